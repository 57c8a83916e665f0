package com.gardevia.iconic;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void printsTheTooltipsOfTheExamplePacksItems(@TempDir Path output) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Main.main(new String[] {output.toString(), "example", "minecraft:nether_star", "minecraft:stone"});
        } finally {
            System.setOut(out);
        }
        // The mod's own six textures come again from IconHandler, so each keeps its later code.
        assertEquals(List.of("Nether Star {iconic:icons \\u000b}", "{iconic:icons \\u000a} Dropped by the Wither",
                "{iconic:icons \\u000a} Never burns", "{minecraft:five the star of a fallen boss}", "item.minecraft.stone"),
                printed.toString(UTF_8).lines().toList());
        assertTrue(Files.isRegularFile(output.resolve("assets/iconic/font/icons.json")));
    }
}

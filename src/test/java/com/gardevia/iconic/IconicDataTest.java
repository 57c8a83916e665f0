package com.gardevia.iconic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IconicDataTest {

    @Test
    void generatesTheIconFontAndItsTranslations(@TempDir Path output) throws Exception {
        Main.generate(output);

        GeneratedFiles.assertIconFont(output.resolve("assets/iconic/font/icons.json"), 6, "iconic:icon/star.png", '\u0005');
        JsonObject lang = GeneratedFiles.read(output.resolve("assets/iconic/lang/en_us.json"));
        assertEquals("\u0002\u0000\u0003", lang.get("icon.brush").getAsString());
        assertFalse(lang.has("icon.brush_overlay"));
    }
}

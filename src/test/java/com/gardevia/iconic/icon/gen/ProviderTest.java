package com.gardevia.iconic.icon.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardevia.iconic.GeneratedFiles;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProviderTest {

    @Test
    void fontProviderWritesItsProvidersInCallOrder(@TempDir Path output) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(output, "test");
        generator.addProvider(new FontProvider(generator, "glyphs") {
            @Override
            public void generateFonts(FontBuilder fontBuilder) {
                fontBuilder.add("test:glyph.png", 8, 7, List.of("a"));
                fontBuilder.add("test:font.ttf", List.of(0.5f, 1f), 11f, 2f, List.of("b", "c"));
                fontBuilder.add(new TreeMap<>(Map.of(" ", 4)));
            }
        });
        generator.run();
        assertEquals(JsonParser.parseString("""
                {"providers": [
                    {"type": "bitmap", "file": "test:glyph.png", "height": 8, "ascent": 7, "chars": ["a"]},
                    {"type": "ttf", "file": "test:font.ttf", "shift": [0.5, 1.0], "size": 11.0, "oversample": 2.0, "skip": "bc"},
                    {"type": "space", "advances": {" ": 4}}]}"""),
                GeneratedFiles.read(output.resolve("assets/test/font/glyphs.json")));
    }

    @Test
    void iconProviderGivesEachIconOneCharAndDrawsOverlaysOverTheirIcon(@TempDir Path output) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(output, "test");
        generator.addProvider(new IconProvider(generator) {
            @Override
            public void generateIcons(IconBuilder iconBuilder) {
                iconBuilder.add("heart");
                iconBuilder.add("brush", "brush_overlay");
                for (int i = 4; i <= 20; i++) iconBuilder.add("icon" + i);
            }
        });
        generator.run();

        JsonObject lang = GeneratedFiles.read(output.resolve("assets/test/lang/en_us.json"));
        assertEquals("\u0002\u0000\u0003", lang.get("icon.brush").getAsString());
        lang.remove("icon.brush");
        assertTrue(lang.entrySet().stream().allMatch(icon -> icon.getValue().getAsString().length() == 1), lang.toString());

        GeneratedFiles.assertIconFont(output.resolve("assets/test/font/default.json"), 20, "test:icon/heart.png", '\u0001');
    }
}

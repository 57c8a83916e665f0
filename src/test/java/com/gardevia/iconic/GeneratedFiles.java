package com.gardevia.iconic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Reads the files that a data generation wrote. */
public class GeneratedFiles {

    public static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /** An icon font: char 0 steps back over the icon, then a bitmap per icon, with one of them on its char. */
    public static void assertIconFont(Path font, int icons, String file, char c) throws IOException {
        JsonArray providers = read(font).getAsJsonArray("providers");
        assertEquals(JsonParser.parseString("""
                {"type": "space", "advances": {"\\u0000": -9}}"""), providers.get(0));
        JsonObject bitmap = JsonParser.parseString("""
                {"type": "bitmap", "height": 9, "ascent": 8}""").getAsJsonObject();
        bitmap.addProperty("file", file);
        JsonArray chars = new JsonArray();
        chars.add(String.valueOf(c));
        bitmap.add("chars", chars);
        assertTrue(providers.contains(bitmap), providers.toString());
        // none for the backspace
        assertEquals(1 + icons, providers.size());
    }
}

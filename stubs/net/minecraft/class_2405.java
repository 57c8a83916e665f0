package net.minecraft;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Stand-in for Minecraft's DataProvider: one step of the data generator. */
public interface class_2405 {

    void method_10319(class_7403 writer) throws IOException;

    String method_10321();

    static void method_10320(class_7403 writer, JsonElement json, Path path) throws IOException {
        // Keeps the JSON keys in insertion order here, unlike Minecraft's DataProvider, which
        // sorts them.
        writer.write(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}

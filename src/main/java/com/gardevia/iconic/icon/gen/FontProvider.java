/*
 * Base provider that writes one font JSON file whose "providers" array a subclass fills through
 * generateFonts. method_10319 passes JsonArray.add as the FontBuilder, so each builder call
 * appends one provider object in call order. It then hands the finished object and the target path
 * to class_2405.method_10320. The path is fixed in the constructor from the generator's mod id and
 * a font name, which is "default" unless one is given. FontBuilder's default methods shape bitmap,
 * ttf and space entries on top of its single abstract add.
 */
package com.gardevia.iconic.icon.gen;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

import org.jetbrains.annotations.ApiStatus;

public abstract class FontProvider implements class_2405 {

    protected final FabricDataGenerator dataGenerator;
    /**
     * Resolved once in the constructor, so every call to method_10319 writes to this same path.
     */
    private final Path fontFile;

    protected FontProvider(FabricDataGenerator dataGenerator) {
        this(dataGenerator, "default");
    }
    protected FontProvider(FabricDataGenerator dataGenerator, String fontName) {
        this.dataGenerator = dataGenerator;
        // For example, mod id "x" with font name "icons" gives assets/x/font/icons.json under
        // method_10313().
        String path = "assets/%s/font/%s.json".formatted(dataGenerator.getModId(), fontName);
        this.fontFile = dataGenerator.method_10313().resolve(path);
    }

    public abstract void generateFonts(FontBuilder fontBuilder);

    @Override
    public String method_10321() {
        return "Font";
    }

    @Override
    public void method_10319(class_7403 filewriter) throws IOException {

        final JsonObject fontEntryJson = new JsonObject();
        final JsonArray providers = new JsonArray();
        // The method reference makes the providers array the FontBuilder, so generateFonts must
        // finish before the array is attached and written.
        generateFonts(providers::add);
        fontEntryJson.add("providers", providers);

        class_2405.method_10320(filewriter, fontEntryJson, fontFile);
    }

    @ApiStatus.NonExtendable
    @FunctionalInterface
    public interface FontBuilder {
        /**
         * The only abstract method. Every default add ends here, so the sink decides where entries
         * go.
         */
        void add(JsonObject providerJson);

        default void add(String file, Integer height, Integer ascent, List<String> chars) {
            JsonObject providerJson = new JsonObject();
            providerJson.addProperty("type", "bitmap");
            providerJson.addProperty("file", file);
            providerJson.addProperty("height", height);
            providerJson.addProperty("ascent", ascent);
            // Gson turns the list into a JSON array of strings, one element per list entry.
            providerJson.add("chars", new Gson().toJsonTree(chars));
            add(providerJson);
        }

        default void add(String file, List<Float> shift, Float size, Float oversample, List<String> chars) {
            JsonObject providerJson = new JsonObject();
            providerJson.addProperty("type", "ttf");
            providerJson.addProperty("file", file);
            providerJson.add("shift", new Gson().toJsonTree(shift));
            providerJson.addProperty("size", size);
            providerJson.addProperty("oversample", oversample);
            // The ttf form takes no chars array. Its strings are joined into one skip string, so
            // ["a","b"] becomes "ab".
            providerJson.addProperty("skip", String.join("", chars));
            add(providerJson);
        }

        default void add(TreeMap<String,Integer> advances) {
            JsonObject providerJson = new JsonObject();
            providerJson.addProperty("type", "space");

            JsonObject advancesJSON = new JsonObject();
            // Advances come from a TreeMap, so they are written in sorted key order.
            for (Map.Entry<String,Integer> entry : advances.entrySet()) {
                advancesJSON.addProperty(entry.getKey(), entry.getValue());
            }

            providerJson.add("advances", advancesJSON);
            add(providerJson);
        }
    }
}

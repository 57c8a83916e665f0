/*
 * Loads per-language item description text from JSON resources into a shared static map whenever
 * resources reload. The reload callback keeps entries under "lang/item_description" whose path
 * ends with the language code plus ".json". It parses each one as a flat JSON object and copies
 * its key/string pairs into the map.
 */
package com.gardevia.iconic.resourceLoaders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gardevia.iconic.Iconic;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

import org.apache.commons.io.IOUtils;

public class InfoDescriptionHandler implements SimpleSynchronousResourceReloadListener {

    /**
     * Filled only by reload; a key's text is overwritten but never removed here, so keys dropped
     * from later files keep their old text.
     */
    public static HashMap<String, String> itemDescriptionTooltips = new HashMap<>();

    @Override
    public class_2960 getFabricId()
    {
        return new class_2960("iconic", "item_description");
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Only files for the client's currently selected language are loaded
        String language = class_310.method_1551().method_1526().method_4669().getCode();
        // With language "en_us", a path ending in "en_us.json" passes the filter, so matching
        // files from any namespace are read.
        Set<class_2960> resources = manager.method_14488("lang/item_description", path -> path.toString().endsWith(language+".json")).keySet();
        for(class_2960 id : resources)
            try (InputStream stream = manager.method_14486(id).get().method_14482()) {
                String rawJSON = IOUtils.toString(stream, StandardCharsets.UTF_8);
                // The root must be an object; an array or primitive root throws and lands in the
                // catch below.
                JsonObject json = new JsonParser().parse(rawJSON).getAsJsonObject();
                for (String key : json.keySet()) {
                    JsonElement element = json.get(key);
                    // A value that cannot be read as a string throws and ends this file early,
                    // keeping pairs already stored; for a key shared across files, the file read
                    // last wins.
                    itemDescriptionTooltips.put(key, element.getAsString());
                }
            } catch (Exception e) {
                // Catching everything logs one bad file and moves on to the remaining files.
                Iconic.LOGGER.error("Error occurred while loading item description json " + id.toString(), e);
            }
    }
}

/*
 * Loads per-language lists of item info lines from JSON resources into a shared static map during
 * resource reload. Each entry under "lang/item_info" whose path ends with the language code plus
 * ".json" is parsed as an object whose values are arrays of strings. Each array becomes a fresh
 * list stored under its key.
 */
package com.gardevia.iconic.resourceLoaders;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gardevia.iconic.Iconic;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

import org.apache.commons.io.IOUtils;

public class InfoTooltipHandler implements SimpleSynchronousResourceReloadListener {

    /**
     * A reload replaces a key's list wholesale rather than appending to it; keys absent from later
     * files are not removed here.
     */
    public static HashMap<String, ArrayList<String>> itemInfoTooltips = new HashMap<>();

    @Override
    public class_2960 getFabricId()
    {
        return new class_2960("iconic", "item_info");
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Only files for the client's currently selected language are loaded
        String language = class_310.method_1551().method_1526().method_4669().getCode();
        Set<class_2960> resources = manager.method_14488("lang/item_info", path -> path.toString().endsWith(language+".json")).keySet();
        for(class_2960 id : resources)
        {
            try (InputStream stream = manager.method_14486(id).get().method_14482()) {
                String rawJSON = IOUtils.toString(stream, StandardCharsets.UTF_8);
                JsonObject json = new JsonParser().parse(rawJSON).getAsJsonObject();
                for (String key : json.keySet()) {
                    // The cast throws for any non-array value, including a JSON null, so such a
                    // key aborts the rest of the file through the catch.
                    JsonArray tooltips = (JsonArray) json.get(key);
                    if(tooltips == null) continue;
                    ArrayList<String> list = new ArrayList<>();
                    // For {"stick": ["Line one", "Line two"]} the list becomes ["Line one", "Line
                    // two"] in array order; an object element throws.
                    tooltips.forEach(e -> list.add(e.getAsString()));
                    itemInfoTooltips.put(key, list);
                }
            } catch (Exception e) {
                // Logged and skipped per file, so a malformed file leaves other files' entries and
                // its own earlier keys in place.
                Iconic.LOGGER.error("Error occurred while loading item info json " + id.toString(), e);
            }
        }
    }
}

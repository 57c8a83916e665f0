package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's LanguageManager: the language code and its translations. */
public class class_1076 {

    public String code = "en_us";
    public final Map<String, String> translations = new HashMap<>();

    public class_1077 method_4669() {
        return new class_1077(code);
    }

    /** Loads lang/<code>.json of every namespace from every pack, bottom to top. */
    public void reload(class_3300 manager) throws IOException {
        translations.clear();
        // Only lang/<code>.json loads here; Minecraft also loads en_us beneath another selected
        // language as a fallback.
        for (class_2960 id : manager.method_14488("lang", id -> id.path().equals("lang/" + code + ".json")).keySet()) {
            for (class_3298 resource : manager.allCopies(id)) {
                try (Reader reader = new InputStreamReader(resource.method_14482(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        }
    }
}

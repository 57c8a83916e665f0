/*
 * Generates the icon font and its translation keys during data generation. The constructor gives
 * each icon name a char in list order, starting at code 1, and stores it in the static mappedIcons
 * map. Both nested providers read that map. FontGeneration writes a space provider for char 0 and
 * one bitmap per icon. LanguageGeneration writes an "icon.<name>" key per icon and folds a
 * matching "_overlay" icon into its base. The providers read what the constructor stored, so an
 * instance must be built before they run.
 */
package com.gardevia.iconic;

import com.gardevia.iconic.icon.gen.FontProvider;
import com.gardevia.iconic.resourceLoaders.IconHandler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

public class IconicData implements DataGeneratorEntrypoint {

    /**
     * Names in code order: the six built-in icons first, then every id from IconHandler.iconIds. A
     * name's index plus one is its char code.
     */
    List<String> icons = new LinkedList<>();
    /**
     * Static so the nested static providers can read it. A repeated name keeps the code of its
     * last position.
     */
    static Map<String, Character> mappedIcons = new HashMap<>();
    /**
     * Yields the char with this code; for example, 3 gives char code 3. Values above 0xFFFF
     * lose their high bits in the cast.
     */
    public static char codeToChar(Integer code) {
        // A negative code prints as eight hex digits, which parse back unsigned to the same bits,
        // so -1 gives char 0xFFFF. A null code throws on unboxing.
        String hexString = Integer.toHexString(code);
        return (char) Integer.parseUnsignedInt(hexString, 16);
    }

    public IconicData() {
        icons.add("info");
        icons.add("brush");
        icons.add("brush_overlay");
        icons.add("anvil");
        icons.add("star");
        icons.add("trophy");
        for (String identifier : IconHandler.iconIds) {
            icons.add(identifier);
        }

        // Codes start at 1 because char 0 is kept for the backspace: info gets 1, brush 2,
        // brush_overlay 3, and the first IconHandler id gets 7.
        for (int i = 0; i < icons.size(); ++i) {
            String icon = icons.get(i);
            char character = codeToChar(i + 1);
            mappedIcons.put(icon, character);
        }
    }

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // The casts select the addProvider overload that takes a factory of the generator.
        fabricDataGenerator.addProvider((Function<FabricDataGenerator, FontGeneration>) FontGeneration::new);
        fabricDataGenerator.addProvider((Function<FabricDataGenerator, LanguageGeneration>) LanguageGeneration::new);
    }

    private static class FontGeneration extends FontProvider {
        protected FontGeneration(FabricDataGenerator dataGenerator) {
            super(dataGenerator, "icons");
        }

        @Override
        public void generateFonts(FontBuilder fontBuilder) {

            TreeMap<String,Integer> backspaceMap = new TreeMap<>();
            // Char 0 advances -9, the same as the bitmap height given to each icon below.
            backspaceMap.put(String.valueOf(codeToChar(0)), -9);
            fontBuilder.add(backspaceMap);

            for (Map.Entry<String,Character> icon : mappedIcons.entrySet()) {
                // Each icon maps to the texture <mod id>:icon/<name>.png, e.g. icon/star.png for
                // star, drawn 9 high with ascent 8 and holding its single char.
                final String file = "%s:icon/%s.png".formatted(dataGenerator.getModId(), icon.getKey());
                final List<String> chars = new LinkedList<>();
                chars.add(String.valueOf(icon.getValue()));
                fontBuilder.add(file, 9, 8, chars);
            }
        }
    }

    private static class LanguageGeneration extends FabricLanguageProvider {
        protected LanguageGeneration(FabricDataGenerator dataGenerator) {
            super(dataGenerator);
        }

        @Override
        public void generateTranslations(TranslationBuilder translationBuilder) {

            // Adding the backspace here makes it part of the loop below, which also writes it as
            // icon.backspace.
            mappedIcons.put("backspace", codeToChar(0));

            for (Map.Entry<String,Character> icon : mappedIcons.entrySet()) {
                String key = "icon." + icon.getKey();
                String value = String.valueOf(icon.getValue());

                // Overlay icons get no key of their own. They only appear inside their base icon's
                // value.
                if (key.endsWith("_overlay")) continue;

                // With brush at 2 and brush_overlay at 3, icon.brush becomes char 2, then char 0,
                // then char 3.
                if (mappedIcons.containsKey(icon.getKey() + "_overlay")) {

                    String backspace = String.valueOf(mappedIcons.get("backspace"));
                    String overlay = String.valueOf(mappedIcons.get(icon.getKey() + "_overlay"));
                    value = value + backspace + overlay;
                }

                translationBuilder.add(key, value);
            }
        }
    }
}

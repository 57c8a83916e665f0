/*
 * Base provider that turns a subclass's icon names into a language provider and a font provider,
 * then registers both with the generator. When method_10319 runs, it calls generateIcons with a
 * builder that gives each added name the next char code from 1 upward; char 0 is the backspace.
 * The two anonymous providers read that local map. The languageProvider and fontProvider fields
 * point at the pair made by the latest run. This provider writes nothing itself; its output comes
 * from the two providers it registers.
 */
package com.gardevia.iconic.icon.gen;

import com.gardevia.iconic.IconicData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

import org.jetbrains.annotations.ApiStatus;

public abstract class IconProvider implements class_2405 {

    protected final FabricDataGenerator dataGenerator;
    public FabricLanguageProvider languageProvider;
    public FontProvider fontProvider;

    public IconProvider(FabricDataGenerator dataGenerator) {
        this.dataGenerator = dataGenerator;
    }

    public abstract void generateIcons(IconBuilder iconBuilder);

    @Override
    public void method_10319(class_7403 writer) {

        // Values are the char of each code, as in IconicData: "backspace" is char 0.
        final Map<String, String> mappedIcons = new HashMap<>();
        mappedIcons.put("backspace", String.valueOf(IconicData.codeToChar(0)));

        // A holder is needed because the lambda cannot reassign a local. The counter advances on
        // every add, even when a repeated name overwrites its earlier code.
        AtomicReference<Integer> code = new AtomicReference<>(1);
        this.generateIcons(icon -> {
            // After add("anvil") then add("brush", "brush_overlay"), anvil is 1, brush 2 and
            // brush_overlay 3.
            mappedIcons.put(icon, String.valueOf(IconicData.codeToChar(code.get())));
            code.getAndSet(code.get() + 1);
        });

        this.languageProvider = new FabricLanguageProvider(dataGenerator) {
            @Override
            public void generateTranslations(TranslationBuilder translationBuilder) {
                for (Map.Entry<String,String> icon : mappedIcons.entrySet()) {
                    String key = "icon." + icon.getKey();
                    String value = icon.getValue();

                    // Overlay entries and the backspace also get keys of their own here. A base
                    // with an overlay becomes its char, then char 0, then the overlay char, e.g.
                    // brush gives 2, 0, 3.
                    if (mappedIcons.containsKey(icon.getKey() + "_overlay")) {
                        value = value + mappedIcons.get("backspace") + mappedIcons.get(icon.getKey() + "_overlay");
                    }

                    translationBuilder.add(key, value);
                }
            }
        };

        this.fontProvider = new FontProvider(dataGenerator) {
            @Override
            public void generateFonts(FontBuilder fontBuilder) {
                // Char 0 advances -9, so an overlay after it is drawn over its icon.
                TreeMap<String,Integer> backspaceMap = new TreeMap<>();
                backspaceMap.put(mappedIcons.get("backspace"), -9);
                fontBuilder.add(backspaceMap);

                for (Map.Entry<String,String> icon : mappedIcons.entrySet()) {
                    // The backspace has no texture, so only the space provider above covers it.
                    if (icon.getKey().equals("backspace")) continue;
                    // Bitmaps are 9 high with ascent 8, one char each, loaded from <mod
                    // id>:icon/<name>.png.
                    final String file = "%s:icon/%s.png".formatted(dataGenerator.getModId(), icon.getKey());
                    final List<String> chars = new LinkedList<>();
                    chars.add(icon.getValue());
                    fontBuilder.add(file, 9, 8, chars);
                }
            }
        };

        // Registration happens while this provider runs, so the two new providers exist only once
        // method_10319 has been called.
        dataGenerator.addProvider(languageProvider);
        dataGenerator.addProvider(fontProvider);
    }

    @Override
    public String method_10321() {
        return "Icon";
    }

    @ApiStatus.NonExtendable
    @FunctionalInterface
    public interface IconBuilder {
        void add(String icon);

        default void add(String icon, String overlay) {
            // Icon first, then overlay, so the overlay takes the code right after its icon.
            this.add(icon);
            this.add(overlay);
        }
    }
}

package com.gardevia.iconic;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardevia.iconic.resourceLoaders.InfoTooltipHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1768;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the loader joins it, on a pack of test files. */
class TooltipTest {

    static final class_1836 NORMAL = () -> false;
    static final class_1836 ADVANCED = () -> true;
    static String log;
    static class_2561 early;

    @BeforeAll
    static void start(@TempDir Path output, @TempDir Path pack) throws Exception {
        Main.start();
        Main.generate(output);
        Map<String, String> files = Map.of(
                "test/lang/en_us.json", """
                        {"item.test.ruby": "Ruby", "item.test.plain": "Plain", "test.use": "Use :star: now",
                         "test.shared": ":star:trophy:", "test.mood": "Mood :(: now",
                         "item.color": "Color: %s", "item.dyed": "Dyed"}""",
                "test/lang/item_info/en_us.json", "{\"test:ruby\": [\"Shiny\", \"H\u00e4rt\"]}",
                "test/lang/item_info/de_de.json", "{\"test:plain\": [\"Glatt\"]}",
                "test/lang/item_description/en_us.json", "{\"test:ruby\": \"A RED G\u00c9M\"}",
                "test/lang/item_description/de_de.json", "{\"test:plain\": \"Ein Stein\"}",
                "a/lang/item_info/en_us.json", "{ broken",
                "b/lang/item_info/en_us.json", "{\"b:good\": [\"Fine\"], \"b:bad\": 5}",
                "c/lang/item_info/en_us.json", "{\"c:item\": [\"Also fine\"]}");
        for (Map.Entry<String, String> file : files.entrySet()) {
            Path path = pack.resolve("assets").resolve(file.getKey());
            Files.createDirectories(path.getParent());
            Files.writeString(path, file.getValue());
        }
        early = class_2561.method_43471("item.test.plain");
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true, UTF_8));
        try {
            Main.reload(Main.modResources(), output, pack);
        } finally {
            System.setErr(err);
        }
        log = logged.toString(UTF_8);
    }

    static class_1799 stack(String path, int maxDamage) {
        return new class_1799(new class_1792(new class_2960("test", path), maxDamage, class_1814.RARE));
    }

    /** Calls a public method that a mixin added to the target's class. */
    static Object call(Object target, String name, Object... args) throws Exception {
        Method method = Arrays.stream(target.getClass().getMethods()).filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        return method.invoke(target, args);
    }

    static List<String> shown(List<class_2561> lines) {
        return lines.stream().map(Main::show).toList();
    }

    @Test
    void tooltipHasTheColouredNameTheInfoLinesAndTheDescription() {
        List<class_2561> lines = stack("ruby", 0).method_7950(null, NORMAL);
        assertEquals(List.of("Ruby", "{iconic:icons \\u0001} Shiny", "{iconic:icons \\u0001} H\u00e4rt", "{minecraft:five a red g\u00e9m}"),
                shown(lines));
        assertTrue(((class_5250) lines.get(0)).style.formattings.contains(class_124.AQUA));
        // only the de_de files list it
        assertEquals(List.of("Plain"), shown(stack("plain", 0).method_7950(null, NORMAL)));
    }

    @Test
    void translationShowsIconTokensAsIconText() {
        assertEquals("Use {iconic:icons \\u0005} now", Main.show(class_2561.method_43471("test.use")));
        assertEquals("{iconic:icons \\u0005}trophy:", Main.show(class_2561.method_43471("test.shared")));
        assertEquals("Mood {iconic:icons icon.(} now", Main.show(class_2561.method_43471("test.mood")));
        // made before the language loaded, and still translated
        assertEquals("Plain", early.getString());
    }

    @Test
    void badItemInfoFilesAreLoggedAndTheRestStillLoads() {
        assertTrue(log.contains("item info json a:lang/item_info/en_us.json"), log);
        assertTrue(log.contains("item info json b:lang/item_info/en_us.json"), log);
        assertEquals(List.of("Fine"), InfoTooltipHandler.itemInfoTooltips.get("b:good"));
        assertEquals(List.of("Also fine"), InfoTooltipHandler.itemInfoTooltips.get("c:item"));
    }

    @Test
    void durabilityAndNbtLines() throws Exception {
        class_1799 sword = stack("sword", 250);
        sword.damage = 50;
        List<class_2561> lines = new ArrayList<>();
        call(sword, "addDurabilityTooltip", lines, false);
        call(sword, "addDurabilityTooltip", lines, true);
        sword.nbt = new class_2487();
        call(sword, "addNBTTooltip", lines, true);
        class_437.shiftDown = true;
        class_437.altDown = true;
        call(sword, "addNBTTooltip", lines, true);
        assertEquals(List.of("Durability: 80%", "Durability: 200 / 250", "Hold Shift for NBT Hold Alt for tags",
                "NBT shown Tags shown", "hmm... oh!"), shown(lines));
    }

    @Test
    void dyeableItemShowsItsColour() throws Exception {
        class DyedItem extends class_1792 implements class_1768 {
            DyedItem() {
                super(new class_2960("test", "cap"), 0, class_1814.COMMON);
            }
        }
        class_1799 cap = new class_1799(new DyedItem());
        cap.nbt = new class_2487().put("display", new class_2487().put("color", 0xFF0000));
        List<class_2561> lines = new ArrayList<>();
        call(cap.method_7909(), "appendTooltip", cap, null, lines, ADVANCED);
        call(cap.method_7909(), "appendTooltip", cap, null, lines, NORMAL);
        assertEquals(List.of("Color: #FF0000", "Dyed"), shown(lines));
        assertTrue(((class_5250) lines.get(1)).style.formattings.containsAll(List.of(class_124.field_1080, class_124.field_1056)));
    }

    @Test
    void itemNameIsItalicWhenRenamed() throws Exception {
        class_1799 ruby = stack("ruby", 0);
        class_5250 name = (class_5250) ((List<?>) call(ruby.method_7909(), "getTooltip", ruby, null, NORMAL)).get(0);
        assertFalse(name.style.formattings.contains(class_124.field_1056));
        ruby.customName = "Gem";
        name = (class_5250) ((List<?>) call(ruby.method_7909(), "getTooltip", ruby, null, NORMAL)).get(0);
        assertEquals("Gem", name.getString());
        assertTrue(name.style.formattings.containsAll(List.of(class_124.AQUA, class_124.field_1056)));
    }
}

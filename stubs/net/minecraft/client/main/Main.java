package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_5250;

/**
 * Stand-in for the game: starts the mod as Fabric would, loads a resource pack, runs the mod's
 * data generation and prints the tooltips of items. Arguments: OUTPUT_DIR PACK_DIR ITEM_ID...
 */
public class Main {

    public static void main(String[] args) throws Exception {
        Path output = Path.of(args[0]);
        Path pack = Path.of(args[1]);
        start();
        reload(modResources(), pack);
        generate(output);
        reload(modResources(), output, pack);
        for (String id : List.of(args).subList(2, args.length)) {
            class_1799 stack = new class_1799(new class_1792(class_2960.method_12829(id), 0, class_1814.COMMON));
            stack.method_7950(null, () -> false).forEach(line -> System.out.println(show(line)));
        }
    }

    /** Calls every client entry point of fabric.mod.json. */
    public static void start() throws ReflectiveOperationException {
        for (String name : ModClassLoader.entrypoints("client")) {
            ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** Runs every data generation entry point of fabric.mod.json into the output folder. */
    public static void generate(Path output) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(output, "iconic");
        for (String name : ModClassLoader.entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) Class.forName(name).getConstructor().newInstance()).onInitializeDataGenerator(generator);
        }
        generator.run();
    }

    /** The folder that holds the mod's own resources. */
    public static Path modResources() throws Exception {
        return Path.of(Main.class.getResource("/fabric.mod.json").toURI()).getParent();
    }

    /** Loads the packs, bottom to top: the language first, then the registered listeners. */
    public static void reload(Path... packs) throws Exception {
        class_3300 manager = new class_3300(List.of(packs));
        class_310.method_1551().method_1526().reload(manager);
        ResourceManagerHelper.get(class_3264.field_14188).reload(manager);
    }

    /** A text as a line: text in a font other than the default as {font text}. */
    public static String show(class_2561 text) {
        return show((class_5250) text, null);
    }

    private static String show(class_5250 text, class_2960 font) {
        class_2960 own = text.style.font != null ? text.style.font : font;
        String content = text.content().chars()
                .mapToObj(c -> c < 0x20 ? "\\u%04x".formatted(c) : String.valueOf((char) c)).collect(Collectors.joining());
        StringBuilder line = new StringBuilder(own == null || content.isEmpty() ? content : "{" + own + " " + content + "}");
        text.siblings.forEach(sibling -> line.append(show((class_5250) sibling, own)));
        return line.toString();
    }
}

package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Stand-in for Minecraft's ResourceManager: pack folders of assets/<namespace>/..., later packs on top. */
public class class_3300 {

    private final List<Path> packs;

    public class_3300(List<Path> packs) {
        this.packs = packs;
    }

    /** Every file under the folder of each namespace whose id passes the filter, from the top pack. */
    public Map<class_2960, class_3298> method_14488(String folder, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new HashMap<>();
        for (Path pack : packs) {
            // A pack without an assets folder throws UncheckedIOException here, unlike Minecraft,
            // which finds nothing in it.
            try (Stream<Path> namespaces = Files.list(pack.resolve("assets"))) {
                for (Path namespace : namespaces.toList()) {
                    if (!Files.isDirectory(namespace.resolve(folder))) continue;
                    try (Stream<Path> files = Files.walk(namespace.resolve(folder))) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            // Ids are built without checking their characters, unlike Minecraft,
                            // which skips invalid paths.
                            class_2960 id = new class_2960(namespace.getFileName().toString(), namespace.relativize(file).toString().replace('\\', '/'));
                            if (filter.test(id)) found.put(id, new class_3298(file));
                        });
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    public Optional<class_3298> method_14486(class_2960 id) {
        List<class_3298> copies = allCopies(id);
        return copies.isEmpty() ? Optional.empty() : Optional.of(copies.get(copies.size() - 1));
    }

    /** Every pack's copy of one resource, bottom to top. */
    public List<class_3298> allCopies(class_2960 id) {
        return packs.stream().map(pack -> pack.resolve("assets").resolve(id.namespace()).resolve(id.path()))
                .filter(Files::isRegularFile).map(class_3298::new).toList();
    }
}

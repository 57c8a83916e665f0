package com.gardevia.iconic.resourceLoaders;

import java.util.TreeSet;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public class IconHandler implements SimpleSynchronousResourceReloadListener {

    /**
     * Names of every texture under textures/icon, for IconicData. Entries build up across
     * reloads; sorted, so the generated codes stay stable.
     */
    public static TreeSet<String> iconIds = new TreeSet<>();

    @Override
    public class_2960 getFabricId() {
        return new class_2960("iconic", "icon");
    }

    @Override
    public void method_14491(class_3300 manager) {
        // For example, "iconic:textures/icon/star.png" gives "star".
        for (class_2960 id : manager.method_14488("textures/icon", path -> path.toString().endsWith(".png")).keySet()) {
            String path = id.toString();
            iconIds.add(path.substring(path.lastIndexOf('/') + 1, path.length() - ".png".length()));
        }
    }
}

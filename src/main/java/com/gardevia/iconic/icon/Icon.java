package com.gardevia.iconic.icon;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;

public class Icon {

    /**
     * The "icon.<name>" translation that IconicData generates, drawn in its font iconic:icons.
     */
    public static class_2561 get(String name) {
        class_2960 id = new class_2960("iconic", "icons");
        return class_2561.method_43471("icon." + name).method_10862(class_2583.field_24360.method_27704(id));
    }
}

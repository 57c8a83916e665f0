package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's Style: a font and formattings. */
public class class_2583 {

    public static final class_2583 field_24360 = new class_2583(null, EnumSet.noneOf(class_124.class));

    // null for the default font
    public final class_2960 font;
    public final EnumSet<class_124> formattings;

    private class_2583(class_2960 font, EnumSet<class_124> formattings) {
        this.font = font;
        this.formattings = formattings;
    }

    public class_2583 method_27704(class_2960 font) {
        return new class_2583(font, formattings);
    }

    /**
     * This only adds the formatting to the set, unlike Minecraft, where a colour replaces the
     * previous colour.
     */
    public class_2583 withFormatting(class_124 formatting) {
        EnumSet<class_124> added = formattings.clone();
        added.add(formatting);
        return new class_2583(font, added);
    }
}

package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Item: its id, max damage and rarity. */
public class class_1792 {

    private final class_6880.class_6883 entry;
    public final int maxDamage;
    public final class_1814 rarity;

    public class_1792(class_2960 id, int maxDamage, class_1814 rarity) {
        this.entry = new class_6880.class_6883(new class_5321(id));
        this.maxDamage = maxDamage;
        this.rarity = rarity;
    }

    public class_6880.class_6883 method_40131() {
        return entry;
    }

    /** Adds the item's own tooltip lines: none for a plain item. */
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }
}

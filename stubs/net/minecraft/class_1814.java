package net.minecraft;

/** Stand-in for Minecraft's Rarity: the colour of an item's name. */
public enum class_1814 {
    COMMON(class_124.WHITE), UNCOMMON(class_124.YELLOW), RARE(class_124.AQUA), EPIC(class_124.LIGHT_PURPLE);

    public final class_124 field_8908;

    class_1814(class_124 formatting) {
        field_8908 = formatting;
    }
}

package net.minecraft;

/** Stand-in for Minecraft's Formatting: gray and italic, and the rarities' colours. */
public enum class_124 {
    field_1080, field_1056, WHITE, YELLOW, AQUA, LIGHT_PURPLE
}

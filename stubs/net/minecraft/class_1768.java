package net.minecraft;

/** Stand-in for Minecraft's DyeableItem. */
public interface class_1768 {
}

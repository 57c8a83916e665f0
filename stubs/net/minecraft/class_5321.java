package net.minecraft;

/** Stand-in for Minecraft's RegistryKey: the id of a registry entry. */
public record class_5321(class_2960 method_29177) {
}

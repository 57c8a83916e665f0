package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity. */
public class class_1657 {

    public class_1937 field_6002;
}

package net.minecraft;

/** Stand-in for Minecraft's TooltipContext. */
public interface class_1836 {

    /** Whether advanced tooltips are on. */
    boolean method_8035();
}

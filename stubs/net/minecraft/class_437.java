package net.minecraft;

/** Stand-in for Minecraft's Screen: which modifier keys are held. */
public class class_437 {

    public static boolean shiftDown;
    public static boolean altDown;

    public static boolean method_25442() {
        return shiftDown;
    }

    public static boolean method_25443() {
        return altDown;
    }
}

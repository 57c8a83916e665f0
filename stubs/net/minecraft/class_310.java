package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: holds the language manager. */
public class class_310 {

    private static final class_310 INSTANCE = new class_310();
    private final class_1076 languageManager = new class_1076();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1076 method_1526() {
        return languageManager;
    }
}

package net.minecraft;

/** Stand-in for Minecraft's Text. */
public interface class_2561 {

    /** Translatable text. */
    static class_5250 method_43471(String key) {
        return new class_5250(key, new Object[0]);
    }

    /** Translatable text with arguments for its %s. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    /** Empty text. */
    static class_5250 method_43473() {
        return new class_5250("", null);
    }

    /** Literal text. */
    static class_2561 method_30163(String text) {
        return new class_5250(text, null);
    }

    /** Its own content followed by its siblings'. */
    String getString();

    class_5250 method_27661();
}

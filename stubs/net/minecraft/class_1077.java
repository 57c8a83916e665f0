package net.minecraft;

/** Stand-in for Minecraft's LanguageDefinition. */
public class class_1077 {

    /**
     * Only the code is kept; Minecraft's also holds region, name and text direction.
     */
    private final String code;

    public class_1077(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

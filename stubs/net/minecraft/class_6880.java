package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry. */
public interface class_6880 {

    /** An entry that knows its key. */
    record class_6883(class_5321 method_40237) {
    }
}

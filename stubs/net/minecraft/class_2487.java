package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's NbtCompound: compounds and ints by key. */
public class class_2487 {

    private final Map<String, Object> values = new HashMap<>();

    public class_2487 put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** Type 10 is a compound, 3 an int, 99 any number. */
    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        return type == 10 ? value instanceof class_2487 : (type == 3 || type == 99) && value instanceof Integer;
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }
}

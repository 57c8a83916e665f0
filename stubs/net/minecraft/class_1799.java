package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ItemStack: an item with damage, NBT and a custom name. */
public class class_1799 {

    private final class_1792 field_8038;
    public int damage;
    public class_2487 nbt;
    public String customName;

    public class_1799(class_1792 item) {
        field_8038 = item;
    }

    /** The custom name, else the translation of "item.<namespace>.<path>". */
    public class_2561 method_7964() {
        if (customName != null) return class_2561.method_30163(customName);
        class_2960 id = field_8038.method_40131().method_40237().method_29177();
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public int method_7936() {
        return field_8038.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public boolean method_7986() {
        // An Unbreakable NBT tag is not checked here, unlike Minecraft, which then reports the
        // stack as not damageable.
        return field_8038.maxDamage > 0;
    }

    public class_1792 method_7909() {
        return field_8038;
    }

    public class_1814 method_7932() {
        return field_8038.rarity;
    }

    public boolean method_7938() {
        return customName != null;
    }

    public int method_30266() {
        return nbt == null ? 0 : nbt.method_10550("HideFlags");
    }

    public static boolean method_30267(int hideFlags, class_5422 section) {
        return (hideFlags & section.flag) == 0;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    /** The tooltip: the name, then the item's own lines. */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> list = new ArrayList<>();
        // Minecraft also colours the name by rarity here and adds more lines.
        list.add(method_7964());
        field_8038.method_7851(this, player == null ? null : player.field_6002, list, context);
        return list;
    }

    public enum class_5422 {
        field_25773(32);

        private final int flag;

        class_5422(int flag) {
            this.flag = flag;
        }
    }
}

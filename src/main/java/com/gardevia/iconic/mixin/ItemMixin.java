/*
 * Gives class_1792 a getTooltip that returns a one-line list holding the stack's name. The name is
 * coloured with method_7932().field_8908 and also gets field_1056 when method_7938 is true.
 */
package com.gardevia.iconic.mixin;

import com.google.common.collect.Lists;
import com.gardevia.iconic.itemInterface.ItemTooltips;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1792.class)
public abstract class ItemMixin implements ItemTooltips {

    public List<class_2561> getTooltip(class_1799 stack, class_1657 player, class_1836 context) {
        List<class_2561> list = Lists.newArrayList();

        // The name is appended to a fresh empty text, so the styling goes on that wrapper and not
        // on the stack's own name object.
        class_5250 name = class_2561.method_43473()
                .method_10852(stack.method_7964())
                .method_27692(stack.method_7932().field_8908);

        if (stack.method_7938()) {
            name.method_27692(class_124.field_1056);
        }

        list.add(name);

        return list;
    }

}

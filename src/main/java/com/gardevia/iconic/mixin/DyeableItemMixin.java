/*
 * Mixes a default appendTooltip into class_1768 that adds one line describing a stack's dye
 * colour. It reads the display compound of the stack's nbt and stops without adding anything when
 * that compound or its colour is missing. Otherwise it appends either the hex colour or a styled
 * dyed label, chosen by the tooltip context.
 */
package com.gardevia.iconic.mixin;

import com.gardevia.iconic.itemInterface.ItemTooltips;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1768;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1768.class)
public interface DyeableItemMixin extends ItemTooltips {

    default void appendTooltip(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Both checks return before anything is added, so a stack with no nbt or no display
        // compound leaves the tooltip unchanged.
        if (stack.method_7969() == null || !stack.method_7969().method_10573("display", 10)) return;
        class_2487 nbtCompound = stack.method_7969().method_10562("display");
        // A display with no colour, as for a custom name alone, is not dyed.
        if (!nbtCompound.method_10573("color", 99)) return;
        int color = nbtCompound.method_10550("color");
        class_5250 dyeableTooltip;
        if (context.method_8035()) {
            // Six uppercase hex digits, zero padded: colour 255 gives #0000FF. Locale.ROOT keeps
            // the output the same in any locale.
            dyeableTooltip = class_2561.method_43469("item.color", String.format(Locale.ROOT, "#%06X", color));
        } else {
            dyeableTooltip = class_2561.method_43471("item.dyed")
                    .method_27695(class_124.field_1080, class_124.field_1056);
        }
        tooltip.add(dyeableTooltip);
    }

}

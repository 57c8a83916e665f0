/*
 * Rewrites the tooltip list that class_1799's getTooltip returns. After the original method
 * finishes, the first line is replaced with a restyled name. Info lines and a description line are
 * then appended for the stack's item. Both are looked up by the string form of the item's registry
 * key, in static maps held by InfoTooltipHandler and InfoDescriptionHandler. The other public
 * helpers each append lines to a list they are given and can be called on their own.
 */
package com.gardevia.iconic.mixin;

import com.gardevia.iconic.resourceLoaders.InfoDescriptionHandler;
import com.gardevia.iconic.resourceLoaders.InfoTooltipHandler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    @Shadow @Final @Deprecated private class_1792 field_8038;

    @Shadow protected abstract class_2561 method_7964();

    @Shadow public abstract boolean method_7985();

    @Shadow public abstract int method_7936();

    @Shadow public abstract int method_7919();

    @Shadow public abstract boolean method_7986();

    @Shadow public abstract class_1792 method_7909();

    @Shadow public abstract class_1814 method_7932();

    @Shadow public abstract boolean method_7938();

    @Shadow public abstract int method_30266();

    @Shadow protected static boolean method_30267(int hideFlags, class_1799.class_5422 tooltipSection) {return false;}

    @Inject(method = "getTooltip(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/client/item/TooltipContext;)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
    private void onGetTooltip(CallbackInfoReturnable<List<class_2561>> cir) {
        final List<class_2561> list = cir.getReturnValue();
        // Replacing index 0 needs the returned list to be mutable and non-empty; an empty list
        // throws IndexOutOfBoundsException.
        list.set(0, nameTooltip());
        // Info lines go in before the description, so the description follows any info lines.
        addInfoTooltips(list);
        addDescriptionTooltip(list);
        cir.setReturnValue(list);
    }

    private void addInfoTooltips(List<class_2561> list) {
        // The item's registry key, as a string, is the lookup key in both handler maps.
        final String identifier = field_8038.method_40131().method_40237().method_29177().toString();
        if (!InfoTooltipHandler.itemInfoTooltips.containsKey(identifier)) return;
        List<String> tooltips = InfoTooltipHandler.itemInfoTooltips.get(identifier);
        // Each stored string becomes one tooltip.info line, in list order.
        for (String infoText : tooltips) {
            class_5250 tooltip = class_2561.method_43469("tooltip.info", infoText);
            list.add(tooltip);
        }
    }

    private void addDescriptionTooltip(List<class_2561> list) {
        final String identifier = field_8038.method_40131().method_40237().method_29177().toString();
        if (!InfoDescriptionHandler.itemDescriptionTooltips.containsKey(identifier)) return;
        String text = InfoDescriptionHandler.itemDescriptionTooltips.get(identifier);
        // The text is lowercased before it fills the tooltip.description key.
        class_5250 tooltip = class_2561.method_43469("tooltip.description", text.toLowerCase());
        class_2960 id = class_2960.method_12829("minecraft:five");
        // The line is restyled from class_2583.field_24360 with the minecraft:five id before it is
        // added.
        tooltip = tooltip.method_27661().method_10862(class_2583.field_24360.method_27704(id));
        list.add(tooltip);
    }

    public class_2561 nameTooltip() {
        // The cast throws ClassCastException if method_7964 returns a text that is not a
        // class_5250.
        final class_5250 name = (class_5250) this.method_7964();
        final class_5250 translatedName = name.method_27692(this.method_7932().field_8908);
        // A renamed item keeps its italic name, as in the tooltip it replaces.
        if (this.method_7938()) translatedName.method_27692(class_124.field_1056);
        return translatedName;
    }

    public void addItemSpecificTooltips(List<class_2561> list, class_1657 player, class_1836 context) {
        final int hideFlags = this.method_30266();
        // The item's own lines are appended only when method_30267 returns true for the
        // field_25773 section of the stack's hide flags. A null player passes a null world.
        if (method_30267(hideFlags, class_1799.class_5422.field_25773)) {
            this.method_7909().method_7851((class_1799) (Object) this, player == null ? null : player.field_6002, list, context);
        }
    }

    public void addDurabilityTooltip(List<class_2561> list, Boolean advanced) {
        // Durability tooltips
        if (!this.method_7986()) return;
        class_5250 durabilityTooltip;

        if (advanced) {
            // Remaining uses out of the maximum: a maximum of 250 with 40 damage gives 210 of 250.
            int durability = this.method_7936() - this.method_7919();
            durabilityTooltip = class_2561.method_43469("tooltip.durability_advanced", durability, this.method_7936());
        } else {
            float rawDamagePercentage = ((float) this.method_7919() / (float) this.method_7936())*100;
            // The damage percent is floored, so the remaining value rounds up. 1 damage of 250 is
            // 0.4 percent, floored to 0 and shown as 100. 40 of 250 shows 84.
            int damagePercentage = (int) Math.floor(rawDamagePercentage);
            durabilityTooltip = class_2561.method_43469("tooltip.durability", 100-damagePercentage);
        }

        list.add(durabilityTooltip);
    }

    public void addNBTTooltip(List<class_2561> list, Boolean advanced) {
        // Nothing is added unless the stack has nbt and the tooltip is advanced. A null advanced
        // throws on unboxing.
        if (!this.method_7985() || !advanced) return;

        // Hidden NBT tooltips
        class_5250 infoTooltip = class_2561.method_43473();

        class_5250 nbtTooltip;
        // Each of the two class_437 checks picks a full or short key and, when true, adds a
        // fragment to the info line.
        if (class_437.method_25442()) {
            nbtTooltip = class_2561.method_43471("tooltip.nbt.full");
            infoTooltip.method_10852(class_2561.method_30163("hmm..."));
        } else {
            nbtTooltip = class_2561.method_43471("tooltip.nbt");
        }

        class_5250 tagsTooltip;
        if (class_437.method_25443()) {
            tagsTooltip = class_2561.method_43471("tooltip.tags.full");
            infoTooltip.method_10852(class_2561.method_30163(" oh!"));
        } else {
            tagsTooltip = class_2561.method_43471("tooltip.tags");
        }

        list.add(nbtTooltip.method_10852(class_2561.method_30163(" ")).method_10852(tagsTooltip));
        // The info line is added only if at least one fragment went in. Both give "hmm... oh!",
        // while neither leaves it empty.
        if (infoTooltip.getString().length() > 1) list.add(infoTooltip);
    }
}

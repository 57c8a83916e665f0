package com.gardevia.iconic.mixin;

import com.gardevia.iconic.icon.Icon;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2561.class)
public interface TranslatedTextIconMixin {

    /**
     * Both translatable overloads pass their result through translatedIcons, so every ":name:" in
     * the resolved string becomes Icon.get(name).
     */
    @Inject(method = "translatable(Ljava/lang/String;)Lnet/minecraft/text/MutableText;", at = @At("RETURN"), cancellable = true)
    private static void iconsInTranslatable(CallbackInfoReturnable<class_5250> cir) {
        cir.setReturnValue(translatedIcons(cir.getReturnValue()));
    }

    @Inject(method = "translatable(Ljava/lang/String;[Ljava/lang/Object;)Lnet/minecraft/text/MutableText;", at = @At("RETURN"), cancellable = true)
    private static void iconsInTranslatableWithArgs(CallbackInfoReturnable<class_5250> cir) {
        cir.setReturnValue(translatedIcons(cir.getReturnValue()));
    }

    private static class_5250 translatedIcons(class_5250 text) {
        String message = text.getString();
        final String resolved = message;
        class_5250 finalText = class_2561.method_43473();
        // Matches the shortest non-space run between two colons; the lookarounds leave the colons
        // unconsumed.
        Pattern pattern = Pattern.compile("(?<=:)\\S+?(?=:)");
        Matcher matcher = pattern.matcher(message);

        while (matcher.find()) {
            String match = matcher.group();
            // Limit 2 splits at the first occurrence only: "Use :star: now" gives "Use " and "
            // now".
            String[] parts = message.split(Pattern.quote(":"+ match +":"), 2);
            // When the token is absent from the remaining text, as when it shares a colon with the
            // one before, it is left as text.
            if (parts.length < 2) continue;
            class_2561 icon = Icon.get(match);

            finalText.method_10852(class_2561.method_30163(parts[0]));
            finalText.method_10852(icon);
            message = parts[1];
        }

        // Appends the text after the last icon.
        if (message.length() > 0) finalText.method_10852(class_2561.method_30163(message));

        // A result with no icon, or an empty one, returns the original text, which still translates
        // when shown. Otherwise a new literal of the resolved string is returned. The cheap check
        // goes first, so text without icons is not resolved again.
        if (message.equals(resolved) || finalText.getString().length() < 1) return text;
        return finalText;
    }

}

package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Minecraft's MutableText: a literal or a translation, a style and siblings. */
public class class_5250 implements class_2561 {

    private final String text;
    // null for a literal
    private final Object[] args;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = class_2583.field_24360;

    class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /** This text alone: a translation shows its key when the language has none. */
    public String content() {
        if (args == null) return text;
        String format = class_310.method_1551().method_1526().translations.getOrDefault(text, text);
        // Java's String.format throws on a bad format here, unlike Minecraft, which parses only %s
        // and %n$s and falls back to the raw text.
        return String.format(format, Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(content());
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text, args).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.withFormatting(formatting));
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) method_27692(formatting);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }
}

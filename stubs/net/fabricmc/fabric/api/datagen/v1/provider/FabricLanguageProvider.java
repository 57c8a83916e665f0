package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

/** Stand-in for Fabric API's language provider: writes assets/<mod id>/lang/en_us.json. */
public abstract class FabricLanguageProvider implements class_2405 {

    protected final FabricDataGenerator dataGenerator;

    protected FabricLanguageProvider(FabricDataGenerator dataGenerator) {
        this.dataGenerator = dataGenerator;
    }

    public abstract void generateTranslations(TranslationBuilder translationBuilder);

    @Override
    public void method_10319(class_7403 writer) throws IOException {
        JsonObject translations = new JsonObject();
        // A repeated key silently replaces the earlier value through JsonObject.addProperty,
        // whereas Fabric API's builder throws on a duplicate key.
        generateTranslations(translations::addProperty);
        String path = "assets/%s/lang/en_us.json".formatted(dataGenerator.getModId());
        class_2405.method_10320(writer, translations, dataGenerator.method_10313().resolve(path));
    }

    @Override
    public String method_10321() {
        return "Language";
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);
    }
}

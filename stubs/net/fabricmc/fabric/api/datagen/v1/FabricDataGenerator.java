package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2405;
import net.minecraft.class_7403;

/** Stand-in for Fabric API's data generator: runs its providers into an output folder. */
public class FabricDataGenerator {

    private final Path output;
    private final String modId;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(Path output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public Path method_10313() {
        return output;
    }

    public <T extends class_2405> T addProvider(Function<FabricDataGenerator, T> factory) {
        T provider = factory.apply(this);
        addProvider(provider);
        return provider;
    }

    public void addProvider(class_2405 provider) {
        providers.add(provider);
    }

    /** Runs the providers in order, also those added while it runs. */
    public void run() throws IOException {
        class_7403 writer = new class_7403();
        for (int i = 0; i < providers.size(); i++) providers.get(i).method_10319(writer);
    }
}

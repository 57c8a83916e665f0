package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for Fabric Loader: the system class loader (-Djava.system.class.loader). It defines the
 * game's, Fabric API's and the mod's classes itself, with the mixins of fabric.mod.json applied.
 */
public class ModClassLoader extends ClassLoader {

    private static final String[] MIXED = {"net.minecraft.", "net.fabricmc.fabric.", "com.gardevia."};
    private boolean started;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** The class names that fabric.mod.json lists under one entry point. */
    public static List<String> entrypoints(String key) {
        List<String> names = new ArrayList<>();
        // Every entry must be a plain string here; Fabric Loader also accepts objects with a value
        // and an adapter, which getAsString rejects.
        for (JsonElement name : modJson().getAsJsonObject("entrypoints").getAsJsonArray(key)) names.add(name.getAsString());
        return names;
    }

    private static JsonObject modJson() {
        // Reads only the first fabric.mod.json on the class path, unlike Fabric Loader, which
        // reads every mod's.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("fabric.mod.json can't be read", e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean mixed = false;
        for (String prefix : MIXED) mixed |= name.startsWith(prefix);
        if (!mixed) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            startMixin();
            bytes = ModMixinService.transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** Starts Mixin with the configs of fabric.mod.json, on the first class that it may change. */
    private synchronized void startMixin() {
        if (started) return;
        started = true;
        MixinBootstrap.init();
        for (JsonElement config : modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // Always CLIENT here, whereas Fabric Loader sets the side from the environment it launches
        // in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin can't be started", e);
        }
    }
}

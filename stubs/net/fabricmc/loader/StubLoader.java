// Stand-in for Fabric Loader: applies the mods' mixins to class-path folders' classes, then calls their entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class StubLoader extends ClassLoader {
    static StubLoader instance;
    private final List<String> entrypoints = new ArrayList<>();
    private IMixinTransformer transformer;
    private boolean started;

    public StubLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    /** Loads the mods, then runs the main of the class args[0] with the other arguments. */
    public static void main(String[] args) throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        StubLoader loader = system instanceof StubLoader own ? own : new StubLoader(system);
        Thread.currentThread().setContextClassLoader(loader);
        loader.start();
        for (String entrypoint : loader.entrypoints) {
            ((ModInitializer) loader.loadClass(entrypoint).getConstructor().newInstance()).onInitialize();
        }
        if (args.length > 0) {
            Method main = loader.loadClass(args[0]).getMethod("main", String[].class);
            main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        }
    }

    private synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        MixinBootstrap.init();
        // The side is always client, whereas Fabric Loader takes the side from its environment.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL url : Collections.list(getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                mod = new JsonParser().parse(reader).getAsJsonObject();
            }
            // Entries are read only as strings, whereas Fabric Loader also accepts objects naming
            // a config and an environment.
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            // Only main entrypoints are read, as class names, whereas Fabric Loader also runs
            // client and server ones.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                entrypoints.add(entrypoint.getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((StubMixinService) MixinService.getService()).createTransformer();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        // Classes in jars stay untransformed here, whereas Fabric Loader applies mixins to them
        // too.
        if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes;
                try (InputStream in = url.openStream()) {
                    start();
                    bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }
}

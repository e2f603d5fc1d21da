// Stand-in for Forge's mod loader, the host's part of the start (shared/design.md, steps 1 to 4): sets the
// side and the game folder, finds and constructs each @Mod class with its own mod event bus, registers the
// mod's @Mod.EventBusSubscriber classes on the bus and side they name, loads the registered configs, then
// fires the mod-bus events in Forge's order (registries, attributes, capabilities, setup, the client's
// registration events, load complete).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public final Map<String, Object> mods = new TreeMap<>();
    public final Map<String, FMLJavaModLoadingContext> contexts = new TreeMap<>();


    public static ModLoader load(Dist dist, Path gameDir) {
        FMLEnvironment.dist = dist;
        FMLPaths.setGameDir(gameDir);
        ((net.minecraftforge.eventbus.EventBus) MinecraftForge.EVENT_BUS).clear();
        ForgeRegistries.clearModded();
        if (dist.isClient()) {
            Minecraft.start();
        }
        ModLoader loader = new ModLoader();
        Map<String, String> modClasses = new TreeMap<>();
        List<String> subscribers = new ArrayList<>();
        scanClassPath(modClasses, subscribers);
        // Mods are constructed in mod id order, as the TreeMap sorts them, where Forge orders them
        // by their declared dependencies.
        modClasses.forEach(loader::construct);
        for (String name : subscribers) {
            Class<?> type = loadClass(name, false);
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            String modId = sub.modid().isEmpty() ? owner(modClasses, name) : sub.modid();
            FMLJavaModLoadingContext context = loader.contexts.get(modId);
            if (context != null && Arrays.asList(sub.value()).contains(dist)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (FMLJavaModLoadingContext context : loader.contexts.values()) {
            // Every config type, SERVER too, is loaded here from the config folder at start; Forge
            // loads SERVER configs per world when its server starts.
            for (ModConfig config : context.configs) {
                config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
            }
        }
        loader.contexts.values().forEach(context -> RegisterEvent.fireAll(context.getModEventBus()));
        loader.postModBus(new EntityAttributeCreationEvent());
        loader.postModBus(new EntityAttributeModificationEvent());
        loader.postModBus(new RegisterCapabilitiesEvent());
        loader.postModBus(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            loader.postModBus(new FMLClientSetupEvent());
            Minecraft.m_91087_().registerClient(loader::postModBus);
        }
        loader.postModBus(new FMLLoadCompleteEvent());
        return loader;
    }

    /** Posts a lifecycle event on every mod's bus, with that mod's loading context active. */
    public void postModBus(Event event) {
        // Each mod's bus gets the event in turn on this thread, in mod id order, where Forge runs
        // parallel-dispatch events such as setup on worker threads.
        for (FMLJavaModLoadingContext context : contexts.values()) {
            ModLoadingContext.CURRENT.set(context);
            try {
                context.getModEventBus().post(event);
            } finally {
                ModLoadingContext.CURRENT.remove();
            }
        }
    }

    /** A subscriber that names no mod belongs to the mod whose package holds it, as it belongs to its mod file in Forge. */
    private static String owner(Map<String, String> modClasses, String className) {
        String best = null;
        int longest = -1;
        for (Map.Entry<String, String> mod : modClasses.entrySet()) {
            String modPackage = mod.getValue().substring(0, mod.getValue().lastIndexOf('.') + 1);
            if (className.startsWith(modPackage) && modPackage.length() > longest) {
                best = mod.getKey();
                longest = modPackage.length();
            }
        }
        return best;
    }

    private void construct(String modId, String className) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        contexts.put(modId, context);
        ModLoadingContext.CURRENT.set(context);
        try {
            Class<?> type = loadClass(className, true);
            Constructor<?> ctor = Arrays.stream(type.getDeclaredConstructors())
                    .filter(c -> c.getParameterCount() == 0 || Arrays.equals(c.getParameterTypes(),
                            new Class<?>[] {FMLJavaModLoadingContext.class}))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No usable constructor in " + className));
            ctor.setAccessible(true);
            mods.put(modId, ctor.getParameterCount() == 0 ? ctor.newInstance() : ctor.newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e.getCause() != null ? e.getCause() : e);
        } finally {
            ModLoadingContext.CURRENT.remove();
        }
    }

    public <T> T extensionPoint(String modId, Class<T> point) {
        java.util.function.Supplier<?> supplier = contexts.get(modId).extensionPoints.get(point);
        return supplier == null ? null : point.cast(supplier.get());
    }

    private static Class<?> loadClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Mods are the class path entries outside the local Maven repository and the stand-ins, as their build puts them. */
    private static void scanClassPath(Map<String, String> modClasses, List<String> subscribers) {
        String stubs = ModLoader.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            Path path = Path.of(entry).toAbsolutePath();
            boolean library = path.toString().contains("/.m2/repository/") && !path.toString().contains("/.m2/repository/pack/");
            if (library || path.toString().equals(Path.of(stubs).toAbsolutePath().toString()) || !Files.exists(path)) {
                continue;
            }
            try {
                if (Files.isDirectory(path)) {
                    try (Stream<Path> files = Files.walk(path)) {
                        for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                            try (InputStream in = Files.newInputStream(file)) {
                                inspect(in, modClasses, subscribers);
                            }
                        }
                    }
                } else if (entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(path.toFile())) {
                        for (var e : (Iterable<java.util.jar.JarEntry>) jar.stream()::iterator) {
                            if (e.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(e)) {
                                    inspect(in, modClasses, subscribers);
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void inspect(InputStream in, Map<String, String> modClasses, List<String> subscribers) throws IOException {
        ClassReader reader = new ClassReader(in);
        String name = reader.getClassName().replace('/', '.');
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (SUBSCRIBER.equals(descriptor)) {
                    subscribers.add(name);
                } else if (MOD.equals(descriptor)) {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String key, Object value) {
                            modClasses.put((String) value, name);
                        }
                    };
                }
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}

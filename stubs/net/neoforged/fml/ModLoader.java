// Stand-in for NeoForge's loader: boots the mods found among the classes beside META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {

    private static IEventBus modBus;

    /**
     * Constructs each @Mod class with the mod bus, registers the @EventBusSubscriber classes of this side,
     * then posts the registration events in the game's order, and on the client RegisterRenderers.
     * The game's registries are global, so a JVM boots once; later calls return the same bus.
     */
    public static synchronized IEventBus load(Dist dist) throws Exception {
        if (modBus != null) return modBus;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
        Set<String> modIds = new HashSet<>();
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) modIds.add(m.group(1));

        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        // All mods share this one bus here, while NeoForge gives each mod its own mod bus.
        IEventBus bus = BusBuilder.builder().build();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (!modIds.contains(mod.value())) throw new IllegalStateException("Mod " + mod.value() + " is not declared in neoforge.mods.toml");
            Language.load(mod.value());
            // Only a public constructor taking just an IEventBus is accepted here, while NeoForge
            // also accepts constructors that take the mod container or the Dist.
            c.getConstructor(IEventBus.class).newInstance(bus);
        }
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(dist)) bus.register(c);
        }
        // Only these four registries get a RegisterEvent here, while NeoForge posts one for every
        // registry.
        bus.post(new RegisterEvent(Registries.BLOCK));
        bus.post(new RegisterEvent(Registries.ITEM));
        bus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE));
        bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        if (dist == Dist.CLIENT) bus.post(new EntityRenderersEvent.RegisterRenderers());
        return modBus = bus;
    }

    private ModLoader() {}
}

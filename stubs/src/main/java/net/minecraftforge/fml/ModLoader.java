// Stand-in for the host's mod loader (FML), run as a client with its integrated server: finds the mod among its
// compiled classes, constructs it, registers its subscribers and fires registration and setup; main prints the result.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /**
     * Always CLIENT in this stub, so server-only subscribers and DistExecutor code never run; FML
     * takes the side from the actual launch.
     */
    public static final Dist DIST = Dist.CLIENT;
    public static final List<String> MOD_IDS = new ArrayList<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static final List<ForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_);
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            List<Class<?>> classes = modClasses();
            // Every mod found shares this one bus here; FML gives each mod container its own mod
            // event bus.
            IEventBus modBus = new EventBus();
            new FMLJavaModLoadingContext(modBus);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                MOD_IDS.add(mod.value());
                Language.load(mod.value());
                type.getDeclaredConstructor().newInstance();
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The modid element is never read here; FML registers a subscriber only for the
                // mod whose id it names.
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(DIST)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
            setup(modBus, new FMLCommonSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
            setup(modBus, new FMLClientSetupEvent());
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    private static void setup(IEventBus modBus, ParallelDispatchEvent event) {
        modBus.post(event);
        event.runWork();
    }

    /** Every class in the folders or jars that hold a META-INF/mods.toml. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        Enumeration<URL> descriptors = loader.getResources("META-INF/mods.toml");
        while (descriptors.hasMoreElements()) {
            URI uri = descriptors.nextElement().toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            Path root = Path.of(uri).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replaceAll("\\.class$", "").replaceAll("[/\\\\]", ".");
                    if (!name.contains("-")) classes.add(Class.forName(name, false, loader));
                }
            }
        }
        return classes;
    }

    public static void main(String[] args) {
        load();
        System.out.println("mods: " + MOD_IDS);
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print("menu types", ForgeRegistries.MENU_TYPES);
        print("creative tabs", Registries.f_279569_);
        NetworkRegistry.getChannels().forEach((name, channel) -> channel.getMessages().forEach(message ->
                System.out.println("channel " + name + " message " + message.index() + ": " + message.type().getSimpleName())));
        KEY_MAPPINGS.forEach(key -> System.out.println("key mapping " + key.getName() + ": " + (char) key.getDefaultKey()));
        for (MenuType<?> type : MenuScreens.boundMenus()) {
            AbstractContainerMenu menu = type.create(0, new Inventory(), new FriendlyByteBuf().m_130064_(BlockPos.f_121853_));
            System.out.println("screen for " + ForgeRegistries.MENU_TYPES.getKey(type) + ": "
                    + MenuScreens.create(menu, new Inventory(), Component.m_237113_("")).getClass().getSimpleName());
        }
        for (CreativeModeTab tab : Registries.f_279569_.getKeys().stream().map(Registries.f_279569_::getValue).toList()) {
            System.out.println("creative tab \"" + tab.getDisplayName().getString() + "\" icon "
                    + ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_()) + ", items "
                    + tab.getDisplayItems().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).toList());
        }
    }

    private static void print(String what, ForgeRegistry<?> registry) {
        System.out.println(what + ": " + registry.getKeys().stream().filter(k -> MOD_IDS.contains(k.namespace())).toList());
    }
}

/*
 * Posts every event in one pass on the calling thread, whereas Forge runs its load stages
 * separately and posts the server start only when a server starts.
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Stand-in for Forge's part in loading a mod, as on a client that opens a world: it reads the mod
 * id from META-INF/mods.toml, scans the class path's directories for class annotations,
 * constructs the @Mod class, fills the registries and posts the setup and server-start events.
 */
public class ForgeLauncher {
	public static void main(String[] args) throws Exception {
		for (Map.Entry<Class<?>, IForgeRegistry<?>> registry : load().entrySet())
			System.out.println(registry.getKey().getSimpleName() + " registry, " + registry.getValue().getKeys().size()
					+ " entries: " + registry.getValue().getKeys());
		NetworkRegistry.CHANNELS.forEach((name, channel) -> System.out.println("Channel " + name + " messages: "
				+ channel.getMessageTypes()));
	}

	/**
	 * Loads the mod on the class path once, and returns the registries it filled, by entry type.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map<Class<?>, IForgeRegistry<?>> load() throws Exception {
		Scanner toml = new Scanner(ForgeLauncher.class.getResourceAsStream("/META-INF/mods.toml"), "UTF-8");
		// Only the first modId is read, whereas Forge loads every mod a mods.toml lists.
		toml.findWithinHorizon("modId\\s*=\\s*\"([^\"]*)\"", 0);
		String modId = toml.match().group(1);
		ModFileScanData scanData = new ModFileScanData();
		// Only directories are scanned, so jars on the class path are skipped, unlike Forge, which
		// scans the mod jar.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			if (new File(entry).isDirectory()) {
				try (Stream<Path> files = Files.walk(Paths.get(entry))) {
					for (Iterator<Path> file = files.filter(path -> path.toString().endsWith(".class")).iterator(); file.hasNext();)
						scan(Files.readAllBytes(file.next()), scanData.getAnnotations());
				}
			}
		ModList.get().addModFile(modId, new ModFileInfo(new ModFile(scanData)));
		IEventBus modEventBus = new EventBus();
		new FMLJavaModLoadingContext(modEventBus);
		for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
				Class<?> modClass = Class.forName(annotation.getClassType().getClassName());
				if (modClass.getAnnotation(Mod.class).value().equals(modId))
					modClass.getConstructor().newInstance();
			}
		Map<Class<?>, IForgeRegistry<?>> registries = new LinkedHashMap<>();
		// Five fresh, empty registries, whereas Forge's hold vanilla entries and cover many more
		// types.
		for (Class type : Arrays.asList(Block.class, Item.class, EntityType.class, Enchantment.class, SoundEvent.class)) {
			ForgeRegistry registry = new ForgeRegistry();
			registries.put(type, registry);
			modEventBus.post(new RegistryEvent.Register(type, registry));
		}
		modEventBus.post(new FMLCommonSetupEvent());
		modEventBus.post(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		return registries;
	}

	private static void scan(byte[] classFile, Set<ModFileScanData.AnnotationData> annotations) {
		new ClassReader(classFile).accept(new ClassVisitor(Opcodes.ASM9) {
			private Type classType;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				classType = Type.getObjectType(name);
			}

			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				if (visible)
					annotations.add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType));
				return null;
			}
		}, ClassReader.SKIP_CODE);
	}
}

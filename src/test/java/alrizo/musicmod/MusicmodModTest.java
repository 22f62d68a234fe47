package alrizo.musicmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;
import standin.ForgeLauncher;

/**
 * The mod's jobs, with the mod loaded once by the launcher, and the elements below found by its
 * scan of the test classes.
 */
public class MusicmodModTest {
	/**
	 * Filled during the one load, and the tests only read it.
	 */
	static final List<String> calls = new ArrayList<>();
	static Map<Class<?>, IForgeRegistry<?>> registries;

	@BeforeClass
	public static void load() throws Exception {
		registries = ForgeLauncher.load();
	}

	static boolean variablesRegistered() {
		// True once a MusicmodModVariables object is a target of the Forge bus. The cast relies on
		// the stub's bus class.
		return ((EventBus) MinecraftForge.EVENT_BUS).getTargets().stream().anyMatch(target -> target instanceof MusicmodModVariables);
	}

	static ResourceLocation name(String path) {
		return new ResourceLocation("musicmod", path);
	}

	@MusicmodModElements.ModElement.Tag
	public static class SampleElement extends MusicmodModElements.ModElement {
		public SampleElement(MusicmodModElements elements) {
			// Sort id 1 is below LaterElement's 2, and the ordering test relies on that.
			super(elements, 1);
			calls.add(getClass().getSimpleName() + " built");
		}

		@Override
		public void initElements() {
			// Records whether the variables holder was already on the Forge bus; the tests expect
			// false here.
			calls.add(getClass().getSimpleName() + " initElements, variables registered " + variablesRegistered());
			elements.getBlocks().add(() -> new Block().setRegistryName(name("sample_block")));
			elements.getItems().add(() -> new Item().setRegistryName(name("sample_item")));
			elements.getEntities().add(() -> new EntityType<Object>().setRegistryName(name("sample_entity")));
			elements.getEnchantments().add(() -> new Enchantment().setRegistryName(name("sample_enchantment")));
			// The two messages are added in this order, and the channel test expects String at id
			// 0 and Integer at id 1.
			elements.addNetworkMessage(String.class, (message, buffer) -> {
			}, buffer -> "", (message, context) -> {
			});
			elements.addNetworkMessage(Integer.class, (message, buffer) -> {
			}, buffer -> 0, (message, context) -> {
			});
		}

		@Override
		public void init(FMLCommonSetupEvent event) {
			calls.add(getClass().getSimpleName() + " init");
		}

		@Override
		public void clientLoad(FMLClientSetupEvent event) {
			calls.add(getClass().getSimpleName() + " clientLoad");
		}

		@Override
		public void serverLoad(FMLServerStartingEvent event) {
			calls.add(getClass().getSimpleName() + " serverLoad");
		}
	}

	/**
	 * Found before or after SampleElement, as the scan's set gives it, but started after it.
	 */
	@MusicmodModElements.ModElement.Tag
	public static class LaterElement extends MusicmodModElements.ModElement {
		public LaterElement(MusicmodModElements elements) {
			super(elements, 2);
		}

		@Override
		public void initElements() {
			calls.add(getClass().getSimpleName() + " initElements, variables registered " + variablesRegistered());
		}
	}

	/**
	 * Tagged, yet the ordering test expects no ChildElement call, because it extends SampleElement
	 * rather than ModElement directly.
	 */
	@MusicmodModElements.ModElement.Tag
	public static class ChildElement extends SampleElement {
		public ChildElement(MusicmodModElements elements) {
			super(elements);
		}
	}

	/**
	 * Has no Tag annotation, so the tests expect its constructor call never to be recorded.
	 */
	public static class UntaggedElement extends MusicmodModElements.ModElement {
		public UntaggedElement(MusicmodModElements elements) {
			super(elements, 0);
			calls.add(getClass().getSimpleName() + " built");
		}
	}

	@Test
	public void loadsTheModWithItsHandlersOnTheModAndForgeBuses() {
		// Expects the MusicmodMod instance to be the first target, since its constructor registers
		// it on the mod bus.
		Object mod = ((EventBus) FMLJavaModLoadingContext.get().getModEventBus()).getTargets().get(0);
		assertTrue(((MusicmodMod) mod).elements.getElements().stream().anyMatch(element -> element instanceof SampleElement));
		assertTrue(((EventBus) MinecraftForge.EVENT_BUS).getTargets().stream().anyMatch(target -> target instanceof MusicmodMod.MusicmodFMLBusEvents));
	}

	@Test
	public void registersTheHundredSoundsUnderTheirKeys() {
		IForgeRegistry<?> sounds = registries.get(SoundEvent.class);
		assertEquals(100, sounds.getKeys().size());
		for (String path : Arrays.asList("guitar_fret1", "guitar_asharpminor_up", "piano_highest", "hihat_kick"))
			assertTrue(path, sounds.getKeys().contains(name(path)));
	}

	@Test
	public void startsOnlyTaggedDirectElementsInSortidOrder() {
		assertTrue(calls.contains("SampleElement built"));
		// indexOf gives -1 for a missing entry, so this fails if LaterElement's line is absent
		// while SampleElement's is present. Both strings carry false because the holder is
		// registered only after initElements has run for every element.
		assertTrue(calls.indexOf("SampleElement initElements, variables registered false")
				< calls.indexOf("LaterElement initElements, variables registered false"));
		assertFalse(calls.stream().anyMatch(call -> call.startsWith("ChildElement") || call.startsWith("UntaggedElement")));
	}

	@Test
	public void registersTheVariablesHolderAfterEveryInitElements() {
		assertTrue(calls.contains("LaterElement initElements, variables registered false"));
		assertTrue(variablesRegistered());
	}

	@Test
	public void registersTheElementsContent() {
		assertTrue(registries.get(Block.class).getKeys().contains(name("sample_block")));
		assertTrue(registries.get(Item.class).getKeys().contains(name("sample_item")));
		assertTrue(registries.get(EntityType.class).getKeys().contains(name("sample_entity")));
		assertTrue(registries.get(Enchantment.class).getKeys().contains(name("sample_enchantment")));
	}

	@Test
	public void registersNetworkMessagesUnderIdsInCallOrder() {
		// The stub channel keeps ids in a TreeMap, so the keys come out ascending as 0, then 1.
		assertEquals(Arrays.asList(0, 1), new ArrayList<>(MusicmodMod.PACKET_HANDLER.getMessageTypes().keySet()));
		assertEquals(Arrays.asList(String.class, Integer.class), new ArrayList<>(MusicmodMod.PACKET_HANDLER.getMessageTypes().values()));
	}

	@Test
	public void passesEachLifecycleEventToTheElementsOnce() {
		for (String hook : Arrays.asList("init", "clientLoad", "serverLoad"))
			assertEquals(hook, 1, Collections.frequency(calls, "SampleElement " + hook));
	}
}

/*
 * Loads the mod by building one MusicmodModElements object, subscribing this instance to the mod
 * bus and a nested listener to the Forge bus, and then passing each event on to the elements. The
 * four registry events hand the suppliers kept by the elements to the matching registry, while
 * sounds go through the elements object's own method. The setup events and the server start are
 * passed to every element in turn. The elements must exist before either bus posts anything, which
 * is why the constructor builds them first.
 */
package alrizo.musicmod;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("musicmod")
public class MusicmodMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The mod's one channel. Client and server speak the same single protocol version.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("musicmod", "musicmod"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public final MusicmodModElements elements;

	public MusicmodMod() {
		// Built before the bus registrations, so the elements are in place when the first registry
		// event arrives.
		elements = new MusicmodModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// Forge posts the server start on its own bus, which a mod bus listener never sees.
		MinecraftForge.EVENT_BUS.register(new MusicmodFMLBusEvents(this));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Each entry is a supplier, so get() runs here, during the registry event, rather than
		// when the supplier was added.
		elements.getBlocks().forEach(block -> event.getRegistry().register(block.get()));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		elements.getItems().forEach(item -> event.getRegistry().register(item.get()));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		elements.getEntities().forEach(entity -> event.getRegistry().register(entity.get()));
	}

	@SubscribeEvent
	public void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		elements.getEnchantments().forEach(enchantment -> event.getRegistry().register(enchantment.get()));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Sounds are not read from a list here, because elements.registerSounds fills the registry
		// itself.
		elements.registerSounds(event);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	/**
	 * Listens on the Forge bus for the mod.
	 */
	public static class MusicmodFMLBusEvents {
		private final MusicmodMod parent;

		MusicmodFMLBusEvents(MusicmodMod parent) {
			this.parent = parent;
		}

		@SubscribeEvent
		public void serverLoad(FMLServerStartingEvent event) {
			parent.elements.getElements().forEach(element -> element.serverLoad(event));
		}
	}
}

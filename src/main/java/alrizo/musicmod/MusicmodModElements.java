/*
 * Collects the mod's content in one place and builds its list of feature classes at load time. The
 * constructor reads the annotation scan data of the "musicmod" mod file and picks classes tagged
 * with ModElement.Tag whose direct superclass is ModElement. It creates each one with this
 * container, sorts them by sortid and calls initElements on each. It then registers a
 * MusicmodModVariables on the Forge event bus. Sound events sit in a static map filled by the
 * instance initializer and are handed to a registry by registerSounds, while addNetworkMessage
 * gives consecutive ids to messages on the shared packet channel.
 */
package alrizo.musicmod;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class MusicmodModElements {
	/**
	 * Filled only by the constructor; after the sort, elements with lower sortid come first, and
	 * every element holds a reference back to this instance.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * These four supplier lists start empty and nothing in this class adds to them. They are
	 * public and also returned as the same live objects by the getters below, so anything that
	 * holds this instance can add to them.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<Supplier<Enchantment>> enchantments = new ArrayList<>();
	/**
	 * Static, yet filled by an instance initializer, so each construction puts the same keys
	 * again. HashMap.put replaces the value for an equal key, so the map keeps one entry per name
	 * while earlier SoundEvent objects are swapped for new ones. The iteration order follows
	 * hashing, not the order of the puts.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();
	{
		// Instance initializers run before the constructor body, so every sound is already in the
		// map before the element scan starts. In each entry the key and the SoundEvent's own
		// location are the same namespace and path, so the name set later by registerSounds
		// matches the event's location.
		sounds.put(new ResourceLocation("musicmod", "guitar_fret1"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fret1")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fret2"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fret2")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fret3"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fret3")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fret4"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fret4")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fret5"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fret5")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fret6"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fret6")));
		sounds.put(new ResourceLocation("musicmod", "guitar_cmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_cmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_cmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_cmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_csharpmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_csharpmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_csharpmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_csharpmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dsharpmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dsharpmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dsharpmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dsharpmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_emajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_emajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_emajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_emajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fsharpmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fsharpmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fsharpmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fsharpmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gsharpmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gsharpmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gsharpmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gsharpmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_amajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_amajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_amajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_amajor_up")));
		// Only the "up" variant of this chord is put here; its "down" partner is added further
		// below. The gap has no effect because the map has no order.
		sounds.put(new ResourceLocation("musicmod", "guitar_asharpmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_asharpmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_bmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_bmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_bmajor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_bmajor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_cminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_cminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_cminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_cminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_csharpminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_csharpminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_csharpminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_csharpminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dsharpminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dsharpminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dsharpminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dsharpminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_eminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_eminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_eminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_eminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fsharpminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fsharpminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fsharpminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fsharpminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gsharpminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gsharpminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gsharpminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gsharpminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_aminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_aminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_aminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_aminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_asharpmajor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_asharpmajor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_asharpminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_asharpminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_asharpminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_asharpminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_bminor_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_bminor_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_bminor_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_bminor_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_cmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_cmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_cmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_cmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_csharpmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_csharpmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_csharpmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_csharpmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dsharpmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dsharpmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_dsharpmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_dsharpmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_emajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_emajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_emajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_emajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fsharpmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fsharpmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_fsharpmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fsharpmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gsharpmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gsharpmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_gsharpmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_gsharpmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_amajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_amajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_amajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_amajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_asharpmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_asharpmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_asharpmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_asharpmajor7_up")));
		sounds.put(new ResourceLocation("musicmod", "guitar_bmajor7_down"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_bmajor7_down")));
		sounds.put(new ResourceLocation("musicmod", "guitar_bmajor7_up"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_bmajor7_up")));
		// Still one entry per name; a repeated name here would silently replace the earlier
		// SoundEvent instead of adding a second one.
		sounds.put(new ResourceLocation("musicmod", "guitar_fretnoise"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_fretnoise")));
		//PIANO
		sounds.put(new ResourceLocation("musicmod", "piano_lower"),
				new SoundEvent(new ResourceLocation("musicmod", "piano_lower")));
		// The instrument groups differ only in the name prefix; each keeps the same four-step set
		// of names (lower, mid, higher, highest).
		sounds.put(new ResourceLocation("musicmod", "piano_mid"),
				new SoundEvent(new ResourceLocation("musicmod", "piano_mid")));
		sounds.put(new ResourceLocation("musicmod", "piano_higher"),
				new SoundEvent(new ResourceLocation("musicmod", "piano_higher")));
		sounds.put(new ResourceLocation("musicmod", "piano_highest"),
				new SoundEvent(new ResourceLocation("musicmod", "piano_highest")));

		//GUITAR

		sounds.put(new ResourceLocation("musicmod", "guitar_lower"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_lower")));
		sounds.put(new ResourceLocation("musicmod", "guitar_mid"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_mid")));
		sounds.put(new ResourceLocation("musicmod", "guitar_higher"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_higher")));
		sounds.put(new ResourceLocation("musicmod", "guitar_highest"),
				new SoundEvent(new ResourceLocation("musicmod", "guitar_highest")));

		//Bass

		sounds.put(new ResourceLocation("musicmod", "bass_lower"),
				new SoundEvent(new ResourceLocation("musicmod", "bass_lower")));
		sounds.put(new ResourceLocation("musicmod", "bass_mid"),
				new SoundEvent(new ResourceLocation("musicmod", "bass_mid")));
		sounds.put(new ResourceLocation("musicmod", "bass_higher"),
				new SoundEvent(new ResourceLocation("musicmod", "bass_higher")));
		sounds.put(new ResourceLocation("musicmod", "bass_highest"),
				new SoundEvent(new ResourceLocation("musicmod", "bass_highest")));

		//drums
		sounds.put(new ResourceLocation("musicmod", "bassdrum"),
				new SoundEvent(new ResourceLocation("musicmod", "bassdrum")));

		sounds.put(new ResourceLocation("musicmod", "closedhihat"),
				new SoundEvent(new ResourceLocation("musicmod", "closedhihat")));

		sounds.put(new ResourceLocation("musicmod", "floortom"),
				new SoundEvent(new ResourceLocation("musicmod", "floortom")));

		sounds.put(new ResourceLocation("musicmod", "openhihat"),
				new SoundEvent(new ResourceLocation("musicmod", "openhihat")));

		sounds.put(new ResourceLocation("musicmod", "ride"),
				new SoundEvent(new ResourceLocation("musicmod", "ride")));

		sounds.put(new ResourceLocation("musicmod", "snare"),
				new SoundEvent(new ResourceLocation("musicmod", "snare")));

		sounds.put(new ResourceLocation("musicmod", "snarecrossstick"),
				new SoundEvent(new ResourceLocation("musicmod", "snarecrossstick")));

		sounds.put(new ResourceLocation("musicmod", "tomtom"),
				new SoundEvent(new ResourceLocation("musicmod", "tomtom")));
		// Last put of the initializer; adding a sound means adding one more entry in this same
		// pattern so registerSounds picks it up.
		sounds.put(new ResourceLocation("musicmod", "hihat_kick"),
				new SoundEvent(new ResourceLocation("musicmod", "hihat_kick")));
	}

	/**
	 * Order matters here: elements must exist and be sorted before initElements runs, and the
	 * variables object is registered only after every element has run initElements.
	 */
	public MusicmodModElements() {
		try {
			// Looks up this mod's own file by the id "musicmod" and reads the annotation data
			// gathered when the file was scanned. If this lookup throws, the catch below skips the
			// whole scan and the element list stays empty.
			ModFileScanData scanData = ModList.get().getModFileById("musicmod").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations()) {
				// Matches by class-name string, so only annotations of exactly ModElement.Tag
				// count, and the tagged class itself is not loaded until the next line.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					// Class.forName loads and initializes the tagged class, so its static
					// initializers run at this point.
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only classes that extend ModElement directly qualify, so a tagged class that
					// extends another subclass of ModElement is skipped. The constructor is found
					// by the runtime class of this container, so an element needs a public
					// constructor whose single parameter is that exact type.
					if (clazz.getSuperclass() == MusicmodModElements.ModElement.class)
						elements.add((ModElement) clazz.getConstructor(getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing constructor or a class that can't be loaded, ends the
			// whole loop at that point. Elements added before it are kept, and the constructor
			// still goes on to sort, initialize and register.
			e.printStackTrace();
		}
		// Collections.sort is stable, so elements with equal sortid keep the order in which the
		// scan data listed them.
		Collections.sort(elements);
		// Each element's initElements runs exactly once, in ascending sortid order, so an element
		// may rely on work done by elements with a lower sortid.
		elements.forEach(ModElement::initElements);
		// The MusicmodModVariables instance gets this container and is subscribed to Forge events
		// only after all elements are initialized.
		MinecraftForge.EVENT_BUS.register(new MusicmodModVariables(this));
	}

	/**
	 * Sets each SoundEvent's registry name to its map key and then registers it with the registry
	 * carried by the event, so it has to be given a SoundEvent register event. Entries are
	 * registered in the map's hash order.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	/**
	 * Next discriminator for the packet channel; it starts at 0 and only ever goes up.
	 */
	private int messageID = 0;

	/**
	 * Registers the message under the current id and then increments it, so the first message gets
	 * 0 and the next gets 1. Ids depend only on call order, so both sides of the connection must
	 * register the same messages in the same order to agree on them.
	 */
	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder,
			Function<PacketBuffer, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		MusicmodMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each getter returns the field itself, not a copy, so changes made through it are seen by
	 * every holder of this container.
	 */
	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	public List<Supplier<Enchantment>> getEnchantments() {
		return enchantments;
	}

	/**
	 * Base type for the mod's feature classes. Subclasses are found through the Tag annotation,
	 * built with the shared container and a sortid, and override only the hooks they need.
	 */
	public static class ModElement implements Comparable<ModElement> {
		/**
		 * Back-reference to the container that created this element, through which a subclass
		 * reaches the shared lists and addNetworkMessage.
		 */
		protected final MusicmodModElements elements;
		/**
		 * Sort key fixed at construction; lower values are initialized earlier.
		 */
		protected final int sortid;

		public ModElement(MusicmodModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Called once by the container's constructor after sorting; the default does nothing.
		 */
		public void initElements() {
		}

		/**
		 * Empty default hooks; a subclass overrides the ones whose events it cares about.
		 */
		public void init(FMLCommonSetupEvent event) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		/**
		 * Forge strips members marked OnlyIn CLIENT when it is not running on a client, so an
		 * override should touch only client-side classes.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Subtracting gives a negative result when this element's sortid is smaller, which
			// sorts in ascending order. For example, sortid 3 against 10 gives -7, so 3 comes
			// first. The difference is exact only while it fits in an int.
			return this.sortid - other.sortid;
		}

		/**
		 * RUNTIME retention keeps the marker in the compiled class. The constructor finds tagged
		 * classes by comparing this annotation's class name in the scan data, not by reflection on
		 * loaded classes.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public static @interface Tag {
		}
	}
}

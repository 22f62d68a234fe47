/*
 * Records message types by index, ignoring the codec and handler Forge uses.
 */
package net.minecraftforge.fml.network.simple;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Stand-in for Forge's SimpleChannel: keeps each message type under its index. Nothing is sent.
 */
public class SimpleChannel {
	private final Map<Integer, Class<?>> messageTypes = new TreeMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
			Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		messageTypes.put(index, messageType);
	}

	public Map<Integer, Class<?>> getMessageTypes() {
		return messageTypes;
	}
}

package net.minecraft.network;

/**
 * Stand-in for Minecraft's PacketBuffer. Nothing is sent here, so it holds no bytes.
 */
public class PacketBuffer {
}

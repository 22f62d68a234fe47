package net.minecraftforge.fml.network;

/**
 * Stand-in for Forge's NetworkEvent. Nothing is received here.
 */
public class NetworkEvent {
	/**
	 * Where a message came from.
	 */
	public static class Context {
	}
}

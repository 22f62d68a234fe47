package net.minecraftforge.eventbus.api;

/**
 * Stand-in for Forge's IEventBus.
 */
public interface IEventBus {
	/**
	 * Adds the public @SubscribeEvent methods of the target as listeners.
	 */
	void register(Object target);

	/**
	 * Calls every listener whose one parameter takes the event.
	 */
	void post(Event event);
}

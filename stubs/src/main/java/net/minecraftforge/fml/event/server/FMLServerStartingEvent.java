package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's FMLServerStartingEvent, posted on the Forge bus.
 */
public class FMLServerStartingEvent extends Event {
}

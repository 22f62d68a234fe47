package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Stand-in for Forge's MinecraftForge: holds the Forge bus, where game events such as the server
 * start are posted.
 */
public class MinecraftForge {
	public static final IEventBus EVENT_BUS = new EventBus();
}

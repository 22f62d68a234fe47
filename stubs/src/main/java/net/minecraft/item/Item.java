package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Stand-in for Minecraft's Item: only a registry entry here.
 */
public class Item extends ForgeRegistryEntry<Item> {
}

package net.minecraft.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Stand-in for Minecraft's Enchantment: only a registry entry here.
 */
public class Enchantment extends ForgeRegistryEntry<Enchantment> {
}

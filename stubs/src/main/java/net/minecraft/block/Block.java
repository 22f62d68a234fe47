package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Stand-in for Minecraft's Block: only a registry entry here.
 */
public class Block extends ForgeRegistryEntry<Block> {
}

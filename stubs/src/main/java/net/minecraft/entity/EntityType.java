package net.minecraft.entity;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Stand-in for Minecraft's EntityType: only a registry entry here.
 */
public class EntityType<T> extends ForgeRegistryEntry<EntityType<?>> {
}

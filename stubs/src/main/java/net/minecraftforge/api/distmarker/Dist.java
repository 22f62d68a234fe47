package net.minecraftforge.api.distmarker;

/**
 * Stand-in for Forge's Dist: the side a piece of code is for.
 */
public enum Dist {
	CLIENT
}

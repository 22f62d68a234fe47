package net.minecraftforge.api.distmarker;

/**
 * Stand-in for Forge's OnlyIn: marks code that Forge strips from the other side. Nothing is
 * stripped here.
 */
public @interface OnlyIn {
	Dist value();
}

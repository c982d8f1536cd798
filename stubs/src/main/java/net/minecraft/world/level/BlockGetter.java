// Stand-in for the host class net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

public interface BlockGetter {}

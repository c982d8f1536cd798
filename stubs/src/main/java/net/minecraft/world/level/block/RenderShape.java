// Stand-in for the host class net.minecraft.world.level.block.RenderShape.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }

// Stand-in for the host class net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {}

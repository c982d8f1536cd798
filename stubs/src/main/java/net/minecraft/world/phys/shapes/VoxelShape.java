// Stand-in for the host class net.minecraft.world.phys.shapes.VoxelShape: one box.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {}

// Stand-in for the host class net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283821_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
}

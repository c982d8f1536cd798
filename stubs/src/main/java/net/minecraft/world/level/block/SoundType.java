// Stand-in for the host class net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_154677_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
}

// Stand-in for the host class net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }

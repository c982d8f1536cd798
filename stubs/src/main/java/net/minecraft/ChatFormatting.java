// Stand-in for the host class net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE
}

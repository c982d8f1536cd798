// Stand-in for the host class net.minecraft.core.registries.Registries.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Holds a registry object where the game holds a key.
 */
public final class Registries {
    public static final ForgeRegistry<CreativeModeTab> f_279569_ = new ForgeRegistry<>();
}

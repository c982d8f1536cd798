// Stand-in for the host class net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12513_ = new SoundEvent(new ResourceLocation("item.totem.use"));
}

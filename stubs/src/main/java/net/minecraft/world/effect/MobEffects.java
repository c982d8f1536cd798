// Stand-in for the host class net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect();
    public static final MobEffect f_19613_ = new MobEffect();
    public static final MobEffect f_19614_ = new MobEffect();
}

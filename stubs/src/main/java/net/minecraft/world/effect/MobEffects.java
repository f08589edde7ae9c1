// Stands in for Minecraft's MobEffects: the effect the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect INVISIBILITY = new MobEffect("invisibility");
}

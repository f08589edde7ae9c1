// Stands in for Minecraft's LivingEntity: its effects and the particles they show, what it holds in each hand, whether it burns.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    public final Set<MobEffect> effects = new LinkedHashSet<>();
    public List<MobEffect> effectParticles = List.of();
    public boolean invisible;
    public ItemStack mainHandItem = new ItemStack(new Item("air"));
    public ItemStack offhandItem;
    public boolean onFire;

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }

    public void updateInvisibilityStatus() {
        effectParticles = List.copyOf(effects);
        setInvisible(hasEffect(MobEffects.INVISIBILITY));
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }
}

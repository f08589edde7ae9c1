package net.vallezo.client.mixin;

import net.vallezo.client.config.VallezoConfig;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    @Inject(method = "updateInvisibilityStatus", at = @At("HEAD"), cancellable = true)
    private void onUpdatePotionVisibility(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // Cancelling skips the whole vanilla update, so the invisibility flag it sets is set here first.
        // The second check only affects entities that have invisibility.
        self.setInvisible(self.hasEffect(MobEffects.INVISIBILITY));
        if (VallezoConfig.INSTANCE.disablePotionSwirls) {
            ci.cancel();
        } else if (VallezoConfig.INSTANCE.disableInvisibilityParticles && self.hasEffect(MobEffects.INVISIBILITY)) {
            ci.cancel();
        }
    }
}

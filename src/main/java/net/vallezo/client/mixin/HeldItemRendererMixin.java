/*
 * Moves and resizes first-person held items from config values, applying a shield offset, totem
 * scaling, or sword scaling plus offset. Each hand's call gets at most one branch, chosen by the
 * item, and other items are left as vanilla draws them.
 */
package net.vallezo.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallezo.client.config.VallezoConfig;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class HeldItemRendererMixin {

    /**
     * Injected after vanilla's pushPose so these translations and scales apply to the pose stack before
     * vanilla draws the item, and its popPose drops them before the other hand is drawn.
     */
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;pushPose()V", shift = At.Shift.AFTER))
    private void modifyItemPosition(AbstractClientPlayer player, float tickDelta, float pitch, InteractionHand hand, float swingProgress, ItemStack item, float equipProgress, PoseStack matrices, SubmitNodeCollector submitNodeCollector, int light, CallbackInfo ci) {
        if (item.is(Items.SHIELD)) {
            // At shieldHeight 0 nothing moves. At 1 the shield drops 0.6 units, and negative
            // values raise it.
            float yOffset = VallezoConfig.INSTANCE.shieldHeight * -0.6f;
            matrices.translate(0.0f, yOffset, 0.0f);
        } else if (item.is(Items.TOTEM_OF_UNDYING)) {
            float scale = VallezoConfig.INSTANCE.totemScale;
            if (scale != 1.0f) {
                // The translate comes before the scale, so the offset is in unscaled units. At
                // scale 0.5 this gives -0.25, lowering the shrunk totem so it sits lower in view.
                float yOffset = (1.0f - scale) * -0.5f;
                matrices.translate(0.0f, yOffset, 0.0f);
                matrices.scale(scale, scale, scale);
            }
        } else if (item.is(ItemTags.SWORDS)) {
            float scale = VallezoConfig.INSTANCE.swordScale;
            float yOffset = VallezoConfig.INSTANCE.swordOffsetY;

            // With both values at their defaults, no transform is pushed at all.
            if (scale != 1.0f || yOffset != 0.0f) {
                // For example, scale 0.5 and offset 0.1 give 0.1 - 0.1 = 0, so the shrink's
                // lowering cancels the configured lift.
                float translateY = yOffset + ((1.0f - scale) * -0.2f);
                matrices.translate(0.0f, translateY, 0.0f);
                matrices.scale(scale, scale, scale);
            }
        }
    }
}

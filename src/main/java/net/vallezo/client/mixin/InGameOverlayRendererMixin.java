/*
 * Changes two first-person screen overlays. The fire overlay is squashed and lowered when
 * fireHeight is below 1, and the underwater overlay is skipped whenever clearWater is set, the
 * same flag the fog hook uses for water.
 */
package net.vallezo.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallezo.client.config.VallezoConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenEffectRenderer.class)
public class InGameOverlayRendererMixin {

    @Inject(method = "renderFire", at = @At("HEAD"))
    private static void lowerFireOverlay(PoseStack matrices, MultiBufferSource bufferSource, TextureAtlasSprite sprite, CallbackInfo ci) {
        float fireHeight = VallezoConfig.INSTANCE.fireHeight;

        // At 1 or above, vanilla's fire overlay is untouched. At 0.5 it shifts down 0.15 and is
        // drawn at half height, applied at method start so vanilla draws with it.
        if (fireHeight < 1.0f) {
            float offsetY = (1.0f - fireHeight) * -0.3f;
            matrices.translate(0.0f, offsetY, 0.0f);
            matrices.scale(1.0f, fireHeight, 1.0f);
        }
    }

    @Inject(method = "renderWater", at = @At("HEAD"), cancellable = true)
    private static void clearUnderwaterOverlay(Minecraft client, PoseStack matrices, MultiBufferSource vertexConsumers, CallbackInfo ci) {
        if (VallezoConfig.INSTANCE.clearWater) {
            // Cancelling at the head means vanilla draws no underwater overlay at all.
            ci.cancel();
        }
    }
}

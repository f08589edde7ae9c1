// Stands in for Minecraft's ScreenEffectRenderer: draws the fire and underwater overlays as posed.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class ScreenEffectRenderer {
    public static void renderFire(PoseStack matrices, MultiBufferSource bufferSource, TextureAtlasSprite sprite) {
        bufferSource.draw("fire", matrices);
    }

    public static void renderWater(Minecraft client, PoseStack matrices, MultiBufferSource vertexConsumers) {
        vertexConsumers.draw("underwater", matrices);
    }
}

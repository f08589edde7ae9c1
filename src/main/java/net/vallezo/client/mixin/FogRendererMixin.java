/*
 * Rewrites the fog distances that vanilla's setupFog has already computed, by hooking its return
 * and editing the returned FogData. In the overworld, nether and end, turning that dimension's fog
 * off in the config pushes all four distances past the view range. Otherwise fogMultiplier scales
 * them, which also covers any other dimension. The clearWater option then overrides the
 * environmental pair while the camera is in water.
 */
package net.vallezo.client.mixin;

import net.vallezo.client.config.VallezoConfig;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public class FogRendererMixin {

    @Inject(method = "setupFog", at = @At("RETURN"), cancellable = true)
    private void modifyFog(Camera camera, int viewDistance, DeltaTracker deltaTracker, float darkness, ClientLevel level, CallbackInfoReturnable<FogData> cir) {
        FogData fogData = cir.getReturnValue();
        Minecraft client = Minecraft.getInstance();

        // Returning here without setReturnValue leaves vanilla's fog as computed.
        if (client.level == null) return;

        String dimension = client.level.dimension().identifier().toString();
        boolean isOverworld = dimension.equals("minecraft:overworld");
        boolean isNether = dimension.equals("minecraft:the_nether");
        boolean isEnd = dimension.equals("minecraft:the_end");

        boolean disable = false;
        if (isOverworld && !VallezoConfig.INSTANCE.overworldFog) disable = true;
        else if (isNether && !VallezoConfig.INSTANCE.netherFog) disable = true;
        else if (isEnd && !VallezoConfig.INSTANCE.endFog) disable = true;

        if (disable) {
            // View distance is converted to blocks at 16 per chunk. For example, 12 chunks gives
            // 192 blocks, so fog starts at 384 and ends at 768, both beyond anything drawn.
            float farPlane = viewDistance * 16.0f;
            fogData.renderDistanceStart = farPlane * 2.0f;
            fogData.renderDistanceEnd = farPlane * 4.0f;
            fogData.environmentalStart = farPlane * 2.0f;
            fogData.environmentalEnd = farPlane * 4.0f;
        } else if (VallezoConfig.INSTANCE.fogMultiplier != 1.0f) {
            fogData.renderDistanceStart *= VallezoConfig.INSTANCE.fogMultiplier;
            fogData.renderDistanceEnd *= VallezoConfig.INSTANCE.fogMultiplier;
            fogData.environmentalStart *= VallezoConfig.INSTANCE.fogMultiplier;
            fogData.environmentalEnd *= VallezoConfig.INSTANCE.fogMultiplier;
        }

        // This runs after both branches, so it wins over them for the environmental values only. A
        // start of -8 means fog is already ramping in at the camera, thinly up to 96 blocks.
        if (camera.getFluidInCamera() == FogType.WATER && VallezoConfig.INSTANCE.clearWater) {
            fogData.environmentalStart = -8.0f;
            fogData.environmentalEnd = 96.0f;
        }

        cir.setReturnValue(fogData);
    }
}

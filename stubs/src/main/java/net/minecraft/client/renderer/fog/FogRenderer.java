// Stands in for Minecraft's FogRenderer, with plain distances of its own: fog over the last chunk of the view distance, and close fog in water or lava.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {
    public FogData setupFog(Camera camera, int viewDistance, DeltaTracker deltaTracker, float darkness, ClientLevel level) {
        FogData fog = new FogData();
        FogType fluid = camera.getFluidInCamera();
        fog.renderDistanceEnd = viewDistance * 16;
        fog.renderDistanceStart = fog.renderDistanceEnd - 16;
        fog.environmentalStart = fluid == FogType.NONE ? fog.renderDistanceStart : 0;
        fog.environmentalEnd = fluid == FogType.NONE ? fog.renderDistanceEnd : fluid == FogType.WATER ? 24 : 1;
        return fog;
    }
}

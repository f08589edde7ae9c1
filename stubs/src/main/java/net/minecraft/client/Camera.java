// Stands in for Minecraft's Camera: the fluid it is in.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;

public class Camera {
    FogType fluid = FogType.NONE;

    public FogType getFluidInCamera() {
        return fluid;
    }
}

// Stands in for Minecraft's FogData: where the fog starts and ends, in blocks.
package net.minecraft.client.renderer.fog;

public class FogData {
    public float renderDistanceStart;
    public float renderDistanceEnd;
    public float environmentalStart;
    public float environmentalEnd;
}

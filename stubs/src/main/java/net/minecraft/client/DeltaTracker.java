// Stands in for Minecraft's DeltaTracker, which the stand-in's renderers do not read.
package net.minecraft.client;

public interface DeltaTracker {
}

// Stands in for Minecraft's ResourceKey: its identifier, as namespace:path.
package net.minecraft.resources;

public record ResourceKey(String identifier) {
}

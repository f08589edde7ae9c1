// Stands in for Minecraft's MobEffect: an effect known by its id.
package net.minecraft.world.effect;

public record MobEffect(String id) {
    @Override
    public String toString() {
        return id;
    }
}

// Stands in for Minecraft's AbstractClientPlayer: the player, a living entity.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

public class AbstractClientPlayer extends LivingEntity {
}

// Stands in for Minecraft's ItemInHandRenderer: draws the held item as posed.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    /**
     * Submits the item unmoved; Minecraft's also applies hand transforms first.
     */
    public void renderArmWithItem(AbstractClientPlayer player, float tickDelta, float pitch, InteractionHand hand, float swingProgress, ItemStack item, float equipProgress, PoseStack matrices, SubmitNodeCollector submitNodeCollector, int light) {
        matrices.pushPose();
        submitNodeCollector.submit("item " + item.item().id(), matrices);
        matrices.popPose();
    }
}

// Stands in for Minecraft's MultiBufferSource: where an overlay is drawn, with its pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

public interface MultiBufferSource {
    void draw(String what, PoseStack pose);
}

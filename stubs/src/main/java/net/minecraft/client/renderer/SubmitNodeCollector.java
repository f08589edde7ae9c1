// Stands in for Minecraft's SubmitNodeCollector: where a held item is drawn, with its pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

public interface SubmitNodeCollector {
    void submit(String what, PoseStack pose);
}

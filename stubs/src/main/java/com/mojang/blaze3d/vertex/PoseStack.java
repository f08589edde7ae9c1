// Stands in for Minecraft's PoseStack: one pose, a translation and a scale, as a renderer leaves it.
package com.mojang.blaze3d.vertex;

import java.util.Arrays;

public class PoseStack {
    private final float[] translation = {0, 0, 0};
    private final float[] scale = {1, 1, 1};

    public void translate(float x, float y, float z) {
        // As with a matrix, a translation is in the units of the scale already applied.
        translation[0] += x * scale[0];
        translation[1] += y * scale[1];
        translation[2] += z * scale[2];
    }

    public void scale(float x, float y, float z) {
        scale[0] *= x;
        scale[1] *= y;
        scale[2] *= z;
    }

    @Override
    public String toString() {
        return "translate " + Arrays.toString(translation) + " scale " + Arrays.toString(scale);
    }
}

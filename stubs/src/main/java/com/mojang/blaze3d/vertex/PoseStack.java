// Stands in for Minecraft's PoseStack: a translation and a scale, saved and restored by push and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class PoseStack {
    private float[] translation = {0, 0, 0};
    private float[] scale = {1, 1, 1};
    private final Deque<float[][]> saved = new ArrayDeque<>();

    public void pushPose() {
        saved.push(new float[][] {translation.clone(), scale.clone()});
    }

    public void popPose() {
        float[][] pose = saved.pop();
        translation = pose[0];
        scale = pose[1];
    }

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

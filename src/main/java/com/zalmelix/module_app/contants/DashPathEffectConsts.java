package com.zalmelix.module_app.contants;

/**
 * Dash patterns that tell report curves apart when they are distinguished by line style instead
 * of colour. Each pattern is {dash length, gap length, phase}.
 */
public class DashPathEffectConsts {
    private static final float[][] DashPathEffects = {
            {10f, 5f, 0f},
            {4f, 4f, 0f},
            {16f, 4f, 0f},
            {2f, 6f, 0f},
            {12f, 8f, 0f},
    };

    /**
     * Tag 0 returns null, a solid line; tags 1 to 5 return the patterns in turn, and larger tags
     * repeat the cycle of solid line and patterns.
     */
    public static float[] getDashPathEffect(int tag) {
        int index = Math.floorMod(tag, DashPathEffects.length + 1);
        if (index == 0) {
            return null;
        }
        return DashPathEffects[index - 1].clone();
    }
}

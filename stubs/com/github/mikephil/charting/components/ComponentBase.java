package com.github.mikephil.charting.components;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: what every chart component has, whether it is shown and its text size.
 */
public abstract class ComponentBase {
    private boolean mEnabled = true;
    private float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** 字号 (dp) */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}

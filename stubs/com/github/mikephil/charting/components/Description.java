package com.github.mikephil.charting.components;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: a text drawn in the lower right corner of a chart.
 */
public class Description extends ComponentBase {
    private String mText = "";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}

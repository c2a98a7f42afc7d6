package com.github.mikephil.charting.data;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: one point (x, y) of a data set.
 */
public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}

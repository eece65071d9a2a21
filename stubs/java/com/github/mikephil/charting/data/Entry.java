package com.github.mikephil.charting.data;

/** Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): one point of a data set. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

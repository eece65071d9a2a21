package com.github.mikephil.charting.components;

/** Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): the horizontal axis, drawn at the top or the bottom. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}

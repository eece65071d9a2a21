package com.github.mikephil.charting.components;

/** Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): a vertical axis, at the left or the right. */
public class YAxis extends AxisBase {
}

package com.github.mikephil.charting.components;

/** Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): the chart's legend; this stand-in draws none. */
public class Legend extends ComponentBase {
}

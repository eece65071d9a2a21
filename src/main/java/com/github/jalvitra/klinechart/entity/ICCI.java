/*
 * Supplies one bar's CCI value for drawing on a chart.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * CCI
 */
public interface ICCI {

    float getCCI();
}

package com.github.jalvitra.klinechart.draw;

/**
 * Overlay drawn on the main chart.
 */
public enum Status {
    MA,
    EMA,
    BOLL,
    BBI,
    NONE
}

/*
 * Supplies the DIF, DEA and MACD values that MACDDraw reads per bar.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * MACD
 */
public interface IMACD {

    float getDea();

    float getDif();

    float getMacd();
}

package com.github.jalvitra.klinechart.entity;

/**
 * RSI for the three configured periods.
 */
public interface IRSI {

    float getRsi();

    float getRsi2();

    float getRsi3();
}

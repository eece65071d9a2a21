package com.github.jalvitra.klinechart.entity;

/**
 * Candle prices and the main-chart overlays (MA, EMA, BOLL, BBI) of one bar.
 */
public interface ICandle {

    float getOpenPrice();

    float getHighPrice();

    float getLowPrice();

    float getClosePrice();

    float getPreClosePrice();

    float getAskPrice();

    float getBidPrice();

    /**
     * MA slots 0 to 7 in the order of the MA configuration, not the named periods.
     */
    float getMA5Price();

    float getMA10Price();

    float getMA20Price();

    float getMA30Price();

    float getMA60Price();

    float getMA120Price();

    float getMA250Price();

    float getMA500Price();

    /**
     * EMA slots 0 to 7 in the order of the EMA configuration.
     */
    float getEMA5Price();

    float getEMA10Price();

    float getEMA20Price();

    float getEMA30Price();

    float getEMA60Price();

    float getEMA120Price();

    float getEMA250Price();

    float getEMA500Price();

    /**
     * BOLL upper, middle and lower bands.
     */
    float getUp();

    float getMb();

    float getDn();

    float getBBI();
}

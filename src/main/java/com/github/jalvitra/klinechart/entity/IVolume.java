package com.github.jalvitra.klinechart.entity;

/**
 * Volume and its averages.
 */
public interface IVolume {

    float getVolume();

    float getMA5Volume();

    float getMA10Volume();
}

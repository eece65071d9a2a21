/*
 * Two float getters that IKLine inherits alongside other indicator interfaces.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * ATR
 */
public interface IATR {

    float getTR();

    float getATR();

}

/*
 * Supplies getMI and getMIA float values, which IKLine also inherits.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * MI
 */
public interface IMI {
    float getMI();

    float getMIA();
}

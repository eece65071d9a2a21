/*
 * Supplies getDDD and getDMA float values, which IKLine also inherits.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * DMA
 */
public interface IDMA {

    float getDDD();

    float getDMA();
}

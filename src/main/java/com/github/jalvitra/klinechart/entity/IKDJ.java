/*
 * Supplies one bar's K, D and J values for a KDJ panel.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * KDJ
 */
public interface IKDJ {

    float getK();

    float getD();

    float getJ();
}

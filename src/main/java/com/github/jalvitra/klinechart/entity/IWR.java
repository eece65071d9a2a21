/*
 * Supplies the Williams %R value that WRDraw plots as its line.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * Williams %R
 */
public interface IWR {

    float getR();
}

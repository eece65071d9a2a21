/*
 * Plots the Williams %R value as a single line through the LinesDraw base.
 */
package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.entity.IWR;

/**
 * Williams %R line.
 */
public class WRDraw extends LinesDraw<IWR> {

    public WRDraw() {
        super("WR(14)", "WR");
    }

    @Override
    protected float[] values(IWR point) {
        return new float[]{point.getR()};
    }
}

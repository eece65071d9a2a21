package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.entity.IRSI;

/**
 * RSI for its three periods.
 */
public class RSIDraw extends LinesDraw<IRSI> {

    public RSIDraw() {
        super("RSI(6,12,24)", "RSI1", "RSI2", "RSI3");
    }

    @Override
    protected float[] values(IRSI point) {
        return new float[]{point.getRsi(), point.getRsi2(), point.getRsi3()};
    }
}

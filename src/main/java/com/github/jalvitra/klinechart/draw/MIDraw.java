/*
 * Plots MI and its average MIA as two lines, handing the values to the LinesDraw base in name
 * order.
 */
package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.entity.IMI;

/**
 * MI and its average.
 */
public class MIDraw extends LinesDraw<IMI> {

    public MIDraw() {
        super("MI(12)", "MI", "MIA");
    }

    @Override
    protected float[] values(IMI point) {
        return new float[]{point.getMI(), point.getMIA()};
    }
}

/*
 * Gives LinesDraw a single line per point, the CCI value, labelled "CCI(14)" until setLabel
 * changes it.
 */
package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.entity.ICCI;

/**
 * CCI line.
 */
public class CCIDraw extends LinesDraw<ICCI> {

    public CCIDraw() {
        super("CCI(14)", "CCI");
    }

    @Override
    protected float[] values(ICCI point) {
        return new float[]{point.getCCI()};
    }
}

/*
 * Gives LinesDraw three lines per point, K, D and J in that order, so colours and legend names
 * follow that order.
 */
package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.entity.IKDJ;

/**
 * KDJ: K, D and J lines.
 */
public class KDJDraw extends LinesDraw<IKDJ> {

    public KDJDraw() {
        super("KDJ(9,3,3)", "K", "D", "J");
    }

    @Override
    protected float[] values(IKDJ point) {
        return new float[]{point.getK(), point.getD(), point.getJ()};
    }
}

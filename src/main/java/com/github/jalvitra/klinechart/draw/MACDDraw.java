/*
 * Draws the MACD panel. The histogram bar is drawn from the zero line to the MACD value, coloured
 * up or down by the value's sign. DIF and DEA are drawn as lines between consecutive points. The
 * max and min are widened to include zero so that the bars' base line always lies inside the
 * range.
 */
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.entity.IMACD;

/**
 * MACD: the histogram in up/down colours from the zero line, with the DIF and DEA lines.
 */
public class MACDDraw extends LinesDraw<IMACD> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mBarWidth;

    public MACDDraw() {
        super("MACD(12,26,9)", "DIF", "DEA", "MACD");
    }

    @Override
    protected float[] values(IMACD point) {
        return new float[]{point.getDif(), point.getDea(), point.getMacd()};
    }

    @Override
    public void drawTranslated(@Nullable IMACD lastPoint, @NonNull IMACD curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        float macd = curPoint.getMacd();
        // The half-width is half of the smaller of the set bar width and the candle width, or half
        // the candle width when the bar width is 0 or less; for example, bar width 10 and candle
        // width 8 give a half-width of 4.
        float half = (mBarWidth > 0 ? Math.min(mBarWidth, view.getCandleWidth()) : view.getCandleWidth()) / 2;
        mBarPaint.setColor(macd >= 0 ? view.getUpColor() : view.getDownColor());
        float zero = view.getChildY(0);
        float y = view.getChildY(macd);
        // The top and bottom are ordered with min and max, so a negative MACD draws downward from
        // the zero line; for example, zero at y=100 and value at y=130 gives a rectangle from 100
        // to 130.
        canvas.drawRect(curX - half, Math.min(zero, y), curX + half, Math.max(zero, y), mBarPaint);
        // On the first point there is no previous point, so the current point stands in and each
        // line segment has zero length.
        float[] last = values(lastPoint == null ? curPoint : lastPoint);
        float[] cur = values(curPoint);
        // Only indices 0 and 1 (DIF and DEA) become lines; index 2, MACD, is shown by the
        // histogram above.
        for (int i = 0; i < 2; i++) {
            if (valid(last[i]) && valid(cur[i])) {
                view.drawChildLine(canvas, mPaints[i], lastX, last[i], curX, cur[i]);
            }
        }
    }

    @Override
    public float getMaxValue(IMACD point) {
        float max = super.getMaxValue(point);
        // If the base max is NaN, MACD decides it; either way the result is at least 0, so a max
        // of -1.5 becomes 0.
        return Float.isNaN(max) ? Math.max(0, point.getMacd()) : Math.max(0, max);
    }

    @Override
    public float getMinValue(IMACD point) {
        float min = super.getMinValue(point);
        // Mirrors the max rule: the result is never above 0, so a min of 0.8 becomes 0 and the
        // zero line stays in view.
        return Float.isNaN(min) ? Math.min(0, point.getMacd()) : Math.min(0, min);
    }

    /** Histogram bar width; 0 follows the candle width. */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }
}

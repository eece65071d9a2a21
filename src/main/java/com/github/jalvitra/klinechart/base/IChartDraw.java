package com.github.jalvitra.klinechart.base;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;

/**
 * One part of the chart (main, volume or an indicator): it draws a point, its legend and tells
 * the view its value range.
 */
public interface IChartDraw<T> {

    /**
     * Draws the segment from the previous point to this one; x values are screen coordinates.
     * The view passes the current point as lastPoint for the first visible point, never null.
     */
    void drawTranslated(@Nullable T lastPoint, @NonNull T curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position);

    /**
     * Draws the legend for the point at position, starting at x on baseline y.
     */
    void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y);

    float getMaxValue(T point);

    float getMinValue(T point);

    /**
     * Formats this part's axis values.
     */
    IValueFormatter getValueFormatter();
}

/*
 * Draws a DMA-style sub-chart with two lines, DDD and AMA (the getDMA value). drawTranslated
 * connects adjacent points for each line. drawText lays out a legend: a period label, then the DDD
 * value, then the AMA value, each placed after the measured width of the text before it.
 * getMaxValue and getMinValue span both values so both lines fit the vertical range. Setters
 * adjust paint colors, widths, text size and the label.
 */
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.IDMA;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;

/**
 * DMA
 */
public class DMADraw implements IChartDraw<IDMA> {

    /**
     * Draws the DDD line and its legend entry.
     */
    private Paint mDIFPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the AMA line (getDMA) and its legend entry.
     */
    private Paint mAMAPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShortPeriod = 10;
    private int mLongPeriod = 50;
    /**
     * Label text printed before the values in the legend; it is not used in any calculation.
     */
    private String mAMAPeriod = "10";

    @Override
    public void drawTranslated(@Nullable IDMA lastPoint, @NonNull IDMA curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Zero is treated as "no value". A segment is drawn only when both ends are non-zero and a
        // previous point exists.
        if (lastPoint != null && lastPoint.getDDD() != 0 && curPoint.getDDD() != 0) {
            view.drawChildLine(canvas, mDIFPaint, lastX, lastPoint.getDDD(), curX, curPoint.getDDD());
        }
        if (lastPoint != null && lastPoint.getDMA() != 0 && curPoint.getDMA() != 0) {
            view.drawChildLine(canvas, mAMAPaint, lastX, lastPoint.getDMA(), curX, curPoint.getDMA());
        }
    }

    @Override
    public float getMaxValue(IDMA point) {
        return Math.max(point.getDDD(), point.getDMA());
    }

    @Override
    public float getMinValue(IDMA point) {
        return Math.min(point.getDDD(), point.getDMA());
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        float textWidth;

        IDMA point = (IDMA) view.getItem(position);

        // The legend appears only when DDD is non-zero. After each piece, x advances by that
        // piece's width, measured with the same paint that drew it, so the next piece starts where
        // it ended.
        if (point.getDDD() != 0) {
            String dddText = mAMAPeriod + "  ";
            canvas.drawText(dddText, x, y, view.getTextPaint());
            textWidth = view.getTextPaint().measureText(dddText);
            x += textWidth;  //x move

            dddText = "DDD:" + view.formatValue(point.getDDD()) + " ";
            canvas.drawText(dddText, x, y, mDIFPaint);
            textWidth = mDIFPaint.measureText(dddText);
            x += textWidth;  //x move

            dddText = "AMA:" + view.formatValue(point.getDMA()) + " ";
            canvas.drawText(dddText, x, y, mAMAPaint);
        }

        point.getDMA();
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new ValueFormatter();
    }

    public DMADraw(BaseKLineChartView view) {

    }

    /**
     * Sets both lines at once. setAMALineWidth and setDIFLineWidth can later override each line on
     * its own.
     */
    public void setLineWidth(float width) {
        mDIFPaint.setStrokeWidth(width);
        mAMAPaint.setStrokeWidth(width);
    }

    public void setShortPeriod(int shortPeriod)
    {
        mShortPeriod = shortPeriod;
    }

    public void setLongPeriod(int longPeriod)
    {
        mLongPeriod = longPeriod;
    }

    public void setAMAPeriod(String period)
    {
        mAMAPeriod = period;
    }

    /**
     * Both paints need the size because each one draws its own part of the legend.
     */
    public void setTextSize(float textSize) {
        mDIFPaint.setTextSize(textSize);
        mAMAPaint.setTextSize(textSize);
    }

    public void setAMALineWidth(float lineWidth) {
        mAMAPaint.setStrokeWidth(lineWidth);
    }

    public void setDIFLineWidth(float lineWidth) {
        mDIFPaint.setStrokeWidth(lineWidth);
    }

    public void setDIFColor(int color) {
        mDIFPaint.setColor(color);
    }

    public void setAMAColor(int color) {
        mAMAPaint.setColor(color);
    }

}

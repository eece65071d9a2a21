/*
 * Draws the volume panel. Each bar rises from the zero level to its volume in the up or down
 * colour, and MA5 and MA10 volume lines join consecutive points. The bar takes its direction from
 * the point's open and close when the point is also an ICandle. One BigValueFormatter is shared by
 * the header text and by getValueFormatter.
 */
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.ICandle;
import com.github.jalvitra.klinechart.entity.IVolume;
import com.github.jalvitra.klinechart.formatter.BigValueFormatter;

/**
 * Volume bars, coloured by the bar's direction, with the MA5 and MA10 volume lines.
 */
public class VolumeDraw implements IChartDraw<IVolume> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMa5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMa10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IValueFormatter mFormatter = new BigValueFormatter();

    @Override
    public void drawTranslated(@Nullable IVolume lastPoint, @NonNull IVolume curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // A point that is not an ICandle has no direction and always takes the up colour; for a
        // candle, close equal to open counts as up.
        boolean up = !(curPoint instanceof ICandle) || ((ICandle) curPoint).getClosePrice() >= ((ICandle) curPoint).getOpenPrice();
        mBarPaint.setColor(up ? view.getUpColor() : view.getDownColor());
        float half = view.getCandleWidth() / 2;
        // The bar spans from the volume's y to the y of 0, which getMinValue keeps as the panel's
        // floor.
        canvas.drawRect(curX - half, view.getVolY(curPoint.getVolume()), curX + half, view.getVolY(0), mBarPaint);
        // No line is drawn for the first point, or where either average is still 0, so unfilled
        // averages do not draw a line down to the baseline.
        if (lastPoint != null && lastPoint.getMA5Volume() != 0 && curPoint.getMA5Volume() != 0) {
            view.drawVolLine(canvas, mMa5Paint, lastX, lastPoint.getMA5Volume(), curX, curPoint.getMA5Volume());
        }
        if (lastPoint != null && lastPoint.getMA10Volume() != 0 && curPoint.getMA10Volume() != 0) {
            view.drawVolLine(canvas, mMa10Paint, lastX, lastPoint.getMA10Volume(), curX, curPoint.getMA10Volume());
        }
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        IVolume point = (IVolume) view.getItem(position);
        // The header texts are laid out left to right, with x advanced by each text's measured
        // width in its own paint.
        String text = "VOL:" + mFormatter.format(point.getVolume(), 0) + "  ";
        canvas.drawText(text, x, y, view.getTextPaint());
        x += view.getTextPaint().measureText(text);
        text = "MA5:" + mFormatter.format(point.getMA5Volume(), 0) + "  ";
        canvas.drawText(text, x, y, mMa5Paint);
        x += mMa5Paint.measureText(text);
        canvas.drawText("MA10:" + mFormatter.format(point.getMA10Volume(), 0), x, y, mMa10Paint);
    }

    @Override
    public float getMaxValue(IVolume point) {
        // The range top covers the bar and both averages, so neither line is clipped above the
        // tallest bar.
        return Math.max(point.getVolume(), Math.max(point.getMA5Volume(), point.getMA10Volume()));
    }

    @Override
    public float getMinValue(IVolume point) {
        // The floor is fixed at 0, so bars always start from the bottom of the panel.
        return 0;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setColors(int ma5Color, int ma10Color) {
        mMa5Paint.setColor(ma5Color);
        mMa10Paint.setColor(ma10Color);
    }

    public void setLineWidth(float width) {
        mMa5Paint.setStrokeWidth(width);
        mMa10Paint.setStrokeWidth(width);
    }

    public void setTextSize(float textSize) {
        mMa5Paint.setTextSize(textSize);
        mMa10Paint.setTextSize(textSize);
    }
}

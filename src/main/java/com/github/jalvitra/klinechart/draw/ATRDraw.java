/*
 * Draws an ATR/TR indicator sub-chart. For each pair of adjacent points, drawTranslated joins the
 * ATR values and the TR values with two separately colored lines. drawText writes a one-line
 * legend for a single position. getMaxValue and getMinValue give the vertical range that both
 * lines must fit in. The setters configure the two paints and the period label used by these
 * calls.
 */
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.IATR;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;

public class ATRDraw implements IChartDraw<IATR> {
    /**
     * Paint for the ATR line and also for the whole legend value text, so the legend takes the ATR
     * color.
     */
    private Paint m_arPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint m_trPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shown as-is at the start of the legend; it is only a label and plays no part in any
     * calculation.
     */
    private String m_strAtrPeriod = "14";

    @Override
    public void drawTranslated(@Nullable IATR lastPoint, @NonNull IATR curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        Log.d("ATRDraw", "Position: " + position + ", lastATR: " + (lastPoint != null ? lastPoint.getATR() : "null") + ", curATR: " + curPoint.getATR() +
                ", lastTR: " + (lastPoint != null ? lastPoint.getTR() : "null") + ", curTR: " + curPoint.getTR());

        // A segment is skipped when the previous value is NaN, so each line starts at the first
        // point with a computed value.
        if (!Float.isNaN(lastPoint.getATR())) {
            view.drawChildLine(canvas, m_arPaint, lastX, lastPoint.getATR(), curX, curPoint.getATR());
        }

        if (!Float.isNaN(lastPoint.getTR())) {
            view.drawChildLine(canvas, m_trPaint, lastX, lastPoint.getTR(), curX, curPoint.getTR());
        }
    }


    @Override
    public float getMaxValue(IATR point) {
        // The larger of the two values is taken so the view's range covers both lines. For
        // example, ATR 2.5 and TR 3.1 give a maximum of 3.1.
        return Math.max(point.getATR(), point.getTR());
    }

    @Override
    public float getMinValue(IATR point) {
        return Math.min(point.getATR(), point.getTR());
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        IATR point = (IATR) view.getItem(position);

        // An ATR of exactly zero suppresses the whole legend, TR included.
        if (point.getATR() != 0) {
            String atrText = m_strAtrPeriod + "  ";
            canvas.drawText(atrText, x, y, view.getTextPaint());

            // The value text starts after the label's measured width. For "14  ", that is the
            // width of four characters in the text paint.
            float textWidth = view.getTextPaint().measureText(atrText);

            canvas.drawText("ATR:" + view.formatValue(point.getATR()) + " TR:" + view.formatValue(point.getTR()), x + textWidth, y, m_arPaint);
        }
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new ValueFormatter();
    }

    public ATRDraw(BaseKLineChartView view) {

    }

    public void setLineWidth(float width) {
        m_arPaint.setStrokeWidth(width);
        m_trPaint.setStrokeWidth(width);
    }

    public void setARTperiod(String period)
    {
        m_strAtrPeriod = period;
    }

    /**
     * Only the ATR paint gets the size, since it draws all legend value text; the TR paint only
     * draws lines.
     */
    public void setTextSize(float textSize) {
        m_arPaint.setTextSize(textSize);
    }

    public void setArtColor(int color) {
        m_arPaint.setColor(color);
    }

    public void setTrColor(int color) {
        m_trPaint.setColor(color);
    }

}

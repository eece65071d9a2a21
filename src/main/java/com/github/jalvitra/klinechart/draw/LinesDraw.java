/*
 * Draws an indicator as several lines from a float array per point that the subclass's values
 * supplies, with one Paint and one legend name per line. drawTranslated joins neighbouring points,
 * drawText writes the legend, and getMaxValue and getMinValue give the view its range. All three
 * filter through valid, so 0, NaN and infinity are left out. values must return as many entries as
 * there are names, because paints, names and values share one index.
 */
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;

/**
 * An indicator drawn as a few lines in the child area, with a legend "LABEL  A:1.00 B:2.00". A
 * value of 0 means not computed yet (the period is still filling), so segments touching it are
 * skipped and it does not widen the range.
 */
public abstract class LinesDraw<T> implements IChartDraw<T> {

    /**
     * Paint at index i belongs to name i; only setColors, setLineWidth and setTextSize style the
     * paints.
     */
    protected final Paint[] mPaints;
    private final String[] mNames;
    private String mLabel;

    protected LinesDraw(String label, String... names) {
        mLabel = label;
        mNames = names;
        // The number of names fixes the line count for the drawer's life; a paint whose colour is
        // never set draws in Paint's default black.
        mPaints = new Paint[names.length];
        for (int i = 0; i < names.length; i++) {
            mPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    /** The line values of one point, in the order of the names. */
    protected abstract float[] values(T point);

    /**
     * Example: 0, NaN and 1f/0 are rejected; 0.5 and -3 pass.
     */
    protected static boolean valid(float value) {
        return value != 0 && !Float.isNaN(value) && !Float.isInfinite(value);
    }

    @Override
    public void drawTranslated(@Nullable T lastPoint, @NonNull T curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // A null lastPoint falls back to curPoint, so the first segment has zero length rather
        // than dereferencing null.
        float[] last = values(lastPoint == null ? curPoint : lastPoint);
        float[] cur = values(curPoint);
        for (int i = 0; i < cur.length; i++) {
            // Each line is checked on its own, so one line can have a gap while the others keep
            // drawing.
            if (valid(last[i]) && valid(cur[i])) {
                view.drawChildLine(canvas, mPaints[i], lastX, last[i], curX, cur[i]);
            }
        }
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The unchecked cast assumes the view's items are T; if they are not, the values call
        // throws ClassCastException.
        @SuppressWarnings("unchecked")
        float[] values = values((T) view.getItem(position));
        // Two spaces separate the label from the values, and x advances by each piece's measured
        // width so the pieces sit side by side.
        String label = mLabel + "  ";
        canvas.drawText(label, x, y, view.getTextPaint());
        x += view.getTextPaint().measureText(label);
        for (int i = 0; i < values.length; i++) {
            // Values that valid rejects, such as 0, are still printed here; only the lines skip
            // them.
            String text = mNames[i] + ":" + view.formatValue(values[i]) + " ";
            canvas.drawText(text, x, y, mPaints[i]);
            x += mPaints[i].measureText(text);
        }
    }

    @Override
    public float getMaxValue(T point) {
        float max = Float.NaN;
        for (float value : values(point)) {
            // max starts as NaN and any comparison with NaN is false, so the first valid value is
            // taken; for {0, 3, 5}, 0 is skipped, then 3, then 5. With no valid value NaN is
            // returned.
            if (valid(value) && !(max >= value)) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public float getMinValue(T point) {
        float min = Float.NaN;
        for (float value : values(point)) {
            // Mirrors getMaxValue: for {5, 0, -2} it takes 5, skips 0, then keeps -2.
            if (valid(value) && !(min <= value)) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on every call.
        return new ValueFormatter();
    }

    /** The legend label, e.g. "KDJ(9,3,3)". */
    public void setLabel(String label) {
        mLabel = label;
    }

    /** Line colours in the order of the names. */
    public void setColors(int... colors) {
        // Extra colours are ignored, and missing ones leave later paints unchanged; for example,
        // setColors(c) on KDJ recolours only K.
        for (int i = 0; i < colors.length && i < mPaints.length; i++) {
            mPaints[i].setColor(colors[i]);
        }
    }

    public void setLineWidth(float width) {
        for (Paint paint : mPaints) {
            paint.setStrokeWidth(width);
        }
    }

    public void setTextSize(float textSize) {
        for (Paint paint : mPaints) {
            paint.setTextSize(textSize);
        }
    }
}

package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): what an axis draws: its line, grid lines and formatted labels. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected int gridColor = Color.LTGRAY;
    protected float gridLineWidth = 1f;
    protected float granularity;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter;
    /** Decimals that the labels need: those of the step between two labels. */
    protected int decimals;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Grid line width in dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Number of labels; force is not used here. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value: the formatter's text, or the value with the decimals of the label step. */
    public String format(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new java.text.DecimalFormat(pattern.toString()).format(value);
    }

    /**
     * The label values between min and max, as the library places them: a step of about
     * (max - min) / labelCount rounded to one significant digit (at least the granularity; a
     * leading digit above 5 goes up to the next power of ten), on the multiples of that step.
     */
    public float[] labelValues(float min, float max) {
        double range = Math.abs(max - min);
        if (range <= 0 || Double.isInfinite(range)) {
            return new float[0];
        }
        double step = oneDigit(range / labelCount);
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        double magnitude = oneDigit(Math.pow(10, (int) Math.log10(step)));
        if ((int) (step / magnitude) > 5) {
            step = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / step) * step;
        double last = Math.nextUp(Math.floor(max / step) * step);
        int n = 0;
        for (double v = first; v <= last; v += step) {
            n++;
        }
        float[] values = new float[n];
        double v = first;
        for (int i = 0; i < n; i++, v += step) {
            values[i] = v == 0.0 ? 0f : (float) v;
        }
        decimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
        return values;
    }

    /** The number rounded to one significant digit (0.483 to 0.5, 48.3 to 50). */
    private static double oneDigit(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0;
        }
        double scale = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * scale) / scale;
    }
}

/*
 * Draws the held LineData. onDraw finds the data's x and y ranges and sizes the plot from padding,
 * extra offsets and the widest left label. It then draws the left-axis grid and labels, the bottom
 * x labels, and each set's path, fill and markers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): a
 * view that holds LineData and draws it: the left axis grid and labels, the x labels, and each
 * data set as a straight-segment line with an optional fill and point markers (a lone point sits
 * mid-axis, as the library widens an empty range by 1 each way). It takes no touch input; the
 * touch, scale and zoom switches are only kept.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * touchEnabled, scaleEnabled, pinchZoom and doubleTapToZoom are only stored, and nothing here
     * reads them. The library's chart drags, scales and zooms by touch and highlights tapped
     * values.
     */
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private float extraRightOffset;
    private float extraBottomOffset;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** Shown when there is no data. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Extra space in dp at the right of the chart. */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    /** Extra space in dp below the chart. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data; the chart shows the no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSets().isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(0xFF999999);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (maxY == minY) {
            maxY += 1f;
            minY -= 1f;
        }
        if (maxX == minX) {
            maxX += 1f;
            minX -= 1f;
        }
        // The y axis keeps a tenth of its range free below and above the data (the library's
        // default spaces); its labels sit on round steps within it.
        float space = (maxY - minY) / 10f;
        minY -= space;
        maxY += space;
        float[] yLabels = axisLeft.labelValues(minY, maxY);
        float left = getPaddingLeft();
        float top = getPaddingTop() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(extraRightOffset);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset);
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
        }
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            float widest = 0;
            for (float value : yLabels) {
                widest = Math.max(widest, paint.measureText(axisLeft.format(value)));
            }
            left += widest + dp(6);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        // This stub draws no legend, description or right axis, though the library draws all three
        // by default. It also draws no x grid lines and no values beside the points, which the
        // library shows by default.
        drawLeftAxis(canvas, yLabels, left, top, right, bottom, minY, maxY);
        drawXLabels(canvas, left, right, bottom, minX, maxX);
        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, left, top, right, bottom, minX, maxX, minY, maxY);
        }
    }

    private void drawLeftAxis(Canvas canvas, float[] labels, float left, float top, float right, float bottom, float minY, float maxY) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float value : labels) {
            float y = bottom - (bottom - top) * (value - minY) / (maxY - minY);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.format(value), left - dp(6), y + paint.getTextSize() / 3f, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
    }

    private void drawXLabels(Canvas canvas, float left, float right, float bottom, float minX, float maxX) {
        // x labels appear only for the BOTTOM position. The library also places them at the top,
        // inside the chart or on both sides, and its default position is TOP.
        if (!xAxis.isEnabled() || xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM) {
            return;
        }
        int count = xAxis.getLabelCount();
        float step = Math.max((maxX - minX) / Math.max(1, count - 1), xAxis.getGranularity());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setColor(xAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float y = bottom + dp(xAxis.getYOffset()) + paint.getTextSize();
        for (float value = minX; value <= maxX + 0.001f; value += step) {
            float x = left + (right - left) * (value - minX) / (maxX - minX);
            canvas.drawText(xAxis.format(value), x, y, paint);
            if (step <= 0) {
                break;
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getGridColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, float left, float top, float right, float bottom,
            float minX, float maxX, float minY, float maxY) {
        if (set.getEntries().isEmpty()) {
            return;
        }
        path.reset();
        float firstX = 0;
        float lastX = 0;
        for (int i = 0; i < set.getEntries().size(); i++) {
            Entry e = set.getEntries().get(i);
            float x = left + (right - left) * (e.getX() - minX) / (maxX - minX);
            float y = bottom - (bottom - top) * (e.getY() - minY) / (maxY - minY);
            if (i == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
        }
        if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
            Path fill = new Path(path);
            fill.lineTo(lastX, bottom);
            fill.lineTo(firstX, bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            paint.setColor(set.getCircleColor());
            for (Entry e : set.getEntries()) {
                canvas.drawCircle(left + (right - left) * (e.getX() - minX) / (maxX - minX),
                        bottom - (bottom - top) * (e.getY() - minY) / (maxY - minY), set.getCircleRadius(), paint);
            }
        }
    }
}

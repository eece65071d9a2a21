/*
 * Maps the float range onto the integer steps of a platform SeekBar: a value becomes (value − min)
 * × 10^scale steps, with at most 100000 steps per unit, and reads back rounded to scale decimal
 * places, so with min 0, max 1.5 and scale 1 the bar has 15 steps and 0.73 reads back as 0.7.
 * Unlike the library, this stub draws no indicator bubble over the thumb; the formatted value goes
 * only to the content description.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for com.warkiz.widget (IndicatorSeekBar; not served by any registry here): a seek bar
 * over a float range (min, max, decimal scale) holding a platform SeekBar. It reports moves to
 * the OnSeekChangeListener, shows the value through the indicator format ("${PROGRESS}" replaced)
 * as its content description, and draws the tick texts under the track at their values.
 */
public class IndicatorSeekBar extends FrameLayout {
    private static final int STEPS_PER_UNIT_CAP = 100000;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar bar;
    private float min;
    private float max = 100f;
    private int scale;
    private String indicatorTextFormat = "${PROGRESS}";
    private float[] tickValues;
    private String[] tickTexts;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tickPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        tickPaint.setColor(0xFF999999);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        updateRange(0f);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setContentDescription(getIndicatorText());
                if (listener != null) {
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this, getProgress(), getProgressFloat(), fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    private int stepsPerUnit() {
        return (int) Math.min(STEPS_PER_UNIT_CAP, Math.pow(10, scale));
    }

    private void updateRange(float value) {
        bar.setMax(Math.max(1, Math.round((max - min) * stepsPerUnit())));
        setProgress(value);
    }

    public void setMin(float min) {
        float value = getProgressFloat();
        this.min = min;
        updateRange(value);
    }

    public void setMax(float max) {
        float value = getProgressFloat();
        this.max = max;
        updateRange(value);
    }

    /** Decimal places of the value. */
    public void setDecimalScale(int scale) {
        float value = getProgressFloat();
        this.scale = Math.max(0, scale);
        updateRange(value);
    }

    public void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        bar.setProgress(Math.round((clamped - min) * stepsPerUnit()));
    }

    public float getProgressFloat() {
        float raw = min + (float) bar.getProgress() / stepsPerUnit();
        return new BigDecimal(raw).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /** The value rounded to a whole number. */
    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        setContentDescription(getIndicatorText());
    }

    /** The indicator format with the current value in place of ${PROGRESS}. */
    public String getIndicatorText() {
        String value = scale == 0 ? String.valueOf(getProgress())
                : new BigDecimal(getProgressFloat()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        return indicatorTextFormat.replace("${PROGRESS}", value);
    }

    /** Values at which tick texts are drawn. */
    public void setTickValues(float[] values) {
        tickValues = values;
        invalidate();
    }

    public void customTickTexts(String[] texts) {
        tickTexts = texts;
        invalidate();
    }

    public void customTickTextsTypeface(Typeface typeface) {
        tickPaint.setTypeface(typeface);
        invalidate();
    }

    /** Whether the user may drag the bar. */
    public void setUserSeekAble(boolean seekable) {
        bar.setEnabled(seekable);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tickTexts != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (int) (tickPaint.getTextSize() * 1.6f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tickValues == null || tickTexts == null || max <= min) {
            return;
        }
        float left = bar.getLeft() + bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getBottom() + tickPaint.getTextSize() * 1.2f;
        for (int i = 0; i < Math.min(tickValues.length, tickTexts.length); i++) {
            float x = left + width * (tickValues[i] - min) / (max - min);
            canvas.drawText(tickTexts[i], x, y, tickPaint);
        }
    }
}

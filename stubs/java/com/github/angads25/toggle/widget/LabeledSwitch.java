/*
 * An on/off switch: a click flips the state through setOn, which repaints, and then tells the
 * listener. onDraw paints the track in the state's colour and the thumb in the other.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

/**
 * Stand-in for com.github.angads25.toggle (not served by any registry here): an on/off switch
 * drawn as a rounded track with a round thumb; a tap flips it and tells the OnToggledListener.
 */
public class LabeledSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private int colorOn = 0xFF2196F3;
    private int colorOff = Color.WHITE;
    private int colorBorder = 0xFF2196F3;
    private OnToggledListener onToggledListener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            setOn(!on);
            if (onToggledListener != null) {
                onToggledListener.onSwitched(this, on);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener listener) {
        onToggledListener = listener;
    }

    /** Track colour while on, and thumb colour while off. */
    public void setColorOn(int color) {
        colorOn = color;
        invalidate();
    }

    /** Track colour while off, and thumb colour while on. */
    public void setColorOff(int color) {
        colorOff = color;
        invalidate();
    }

    public void setColorBorder(int color) {
        colorBorder = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize((int) (52 * dp), widthMeasureSpec), resolveSize((int) (28 * dp), heightMeasureSpec));
    }

    /**
     * Draws no label text, unlike the library's LabeledSwitch, which writes its on and off labels
     * on the track.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float stroke = Math.max(1f, h / 14f);
        float radius = h / 2f;
        rect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? colorOn : colorOff);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(colorBorder);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? colorOff : colorOn);
        float cx = on ? w - radius : radius;
        canvas.drawCircle(cx, h / 2f, radius - stroke * 2, paint);
    }
}

/*
 * A single-line, centred text field that turns off font padding and the extra line-height
 * features, fixes the text locale and direction, and removes all padding. Its onDraw shifts the
 * text vertically so that the glyph box of "0" sits at the centre of the font's line metrics.
 * Every context menu item is consumed without calling super; choosing paste only notifies an
 * optional callback.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import com.hjq.shape.view.ShapeEditText;

import java.util.Locale;

/**
 * <p>自定义输入框</p>
 */
public class PasteShapeEditText extends ShapeEditText {

    public static final String MEASURE_TEXT = "0";
    public final Rect textBounds = new Rect();

    public OnPasteCallback pasteCallback;

    public PasteShapeEditText(Context context) {
        super(context, null);
        applyTextDefaults();
    }

    public PasteShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextDefaults();
    }

    public PasteShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextDefaults();
    }

    /**
     * Returns the gap between the font line's centre and the visible centre of "0". For example,
     * ascent -40 and descent 10 give a container centre of -15, while glyph bounds from top -28 to
     * bottom 0 give -14, so the offset is -1 and drawing moves up 1 px.
     */
    public final int measureTextOffset() {
        Paint paint = getPaint();
        if (paint == null) {
            return 0;
        }
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        paint.getTextBounds(MEASURE_TEXT, 0, 1, textBounds);
        // Uses top and bottom when font padding is included, otherwise ascent and descent, so the
        // centre matches the box the text is actually laid out in. Integer division rounds toward
        // zero.
        final int containerCenter = getIncludeFontPadding() ? (metrics.top + metrics.bottom) / 2 : (metrics.ascent + metrics.descent) / 2;
        final int textCenter = (textBounds.top + textBounds.bottom) / 2;
        return containerCenter - textCenter;
    }

    public final void applyTextDefaults() {
        setIncludeFontPadding(false);
        setElegantTextHeight(false);
        setFallbackLineSpacing(false);
        // This setter exists only from API 35, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setLocalePreferredLineHeightForMinimumUsed(false);
        }
        setTextLocale(Locale.ENGLISH);
        setTextDirection(TEXT_DIRECTION_LTR);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        setPadding(0, 0, 0, 0);
    }

    public void setPasteCallback(OnPasteCallback pasteCallback) {
        this.pasteCallback = pasteCallback;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int offset = measureTextOffset();
        if (offset == 0) {
            super.onDraw(canvas);
            return;
        }
        // save and restore keep the translation from affecting anything drawn after super.onDraw.
        canvas.save();
        canvas.translate(0, offset);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returns true for every id without calling super. Paste therefore inserts nothing on its
        // own, and other menu actions such as cut, copy and select-all are consumed without
        // effect.
        if (id == android.R.id.paste) {
            if (pasteCallback != null) {
                pasteCallback.onPaste();
            }
        }
        return true;
    }

    public interface OnPasteCallback {
        void onPaste();
    }
}

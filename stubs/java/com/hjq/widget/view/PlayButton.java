/** Stand-in for com.hjq.widget (not served by any registry here): a round play button. */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a white play triangle in a translucent circle.
 */
public class PlayButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, size / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        mPath.reset();
        mPath.moveTo(cx - size / 8, cy - size / 5);
        mPath.lineTo(cx + size / 5, cy);
        mPath.lineTo(cx - size / 8, cy + size / 5);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}

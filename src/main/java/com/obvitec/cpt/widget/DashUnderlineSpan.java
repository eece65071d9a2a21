/*
 * Line background span that draws a dashed underline under the text it covers, in the colour of
 * the text's paint. The dash and gap are each two density-scaled pixels, the line sits one dash
 * length below the baseline, and the stroke width comes from an app dimension.
 */
package com.obvitec.cpt.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;

public class DashUnderlineSpan implements LineBackgroundSpan {

    public final Paint paint;//创建画笔
    public final float dashLength ; // 短横线的长度

    public DashUnderlineSpan() {
        // Density comes from the system resources while the stroke width comes from the
        // application instance's resources.
        float density = Resources.getSystem().getDisplayMetrics().density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//ANTI_ALIAS_FLAG 抗锯齿标志
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppApplication.getsInstance().getResources().getDimensionPixelSize(R.dimen.dp_0_5));//设置下划线的宽度
        float interval = density * 2; // 短横线和空隙的长度
        paint.setPathEffect(new DashPathEffect(new float[]{interval, interval}, 0));
        dashLength = interval;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        paint.setColor(p.getColor());
        // Only the span's characters on this line are measured, and the line is drawn from the
        // line's left edge for that width.
        float width = p.measureText(text, start, end);
        c.drawLine(left, baseline + dashLength, left + width, baseline + dashLength, paint);
    }
}

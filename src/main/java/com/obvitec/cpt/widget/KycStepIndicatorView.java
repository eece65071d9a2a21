/*
 * Draws a row of numbered step circles joined by short rounded bars, with a centred label under
 * each circle. The width is split into equal columns, one per label. Steps before currentStep show
 * a check mark, the current step shows its number in a filled circle, and later steps are drawn in
 * the inactive colour. setSteps changes the labels and asks for a new layout, while setCurrentStep
 * only redraws. The measured height covers the circle, a gap and one label line.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;

public class KycStepIndicatorView extends View {

    /**
     * One label per column; setSteps swaps null for an empty array, so onDraw can read its length
     * without a null check.
     */
    public String[] steps = new String[0];
    /**
     * Index of the current step; every lower index counts as done, so a value at or past
     * steps.length marks every step done.
     */
    public int currentStep = 0;

    public int activeColor;
    public int inactiveColor;
    public int subtextColor;
    public int checkColor;

    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Density is read once for dp(); sp() reads scaledDensity again on each call.
     */
    public final float density = getResources().getDisplayMetrics().density;

    public KycStepIndicatorView(Context context) {
        this(context, null);
    }

    public KycStepIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycStepIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activeColor = ContextCompat.getColor(context, R.color.common_text_color);
        inactiveColor = ContextCompat.getColor(context, R.color.background_card_bg);
        subtextColor = ContextCompat.getColor(context, R.color.text_subtext);
        checkColor = ContextCompat.getColor(context, R.color.common_day_white_night_black);
        barPaint.setStyle(Paint.Style.FILL);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setStrokeJoin(Paint.Join.ROUND);
        checkPaint.setColor(checkColor);
        checkPaint.setStrokeWidth(dp(1.6f));
        numberPaint.setColor(checkColor);
        numberPaint.setTextSize(sp(13));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(sp(13));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final float dp(float dp) {
        return dp * density;
    }

    public final float sp(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Only redraws, since the measured height does not depend on which step is current.
     */
    public void setCurrentStep(int step) {
        currentStep = step;
        invalidate();
    }

    public void setSteps(String[] s, int i) {
        // Null becomes an empty array, which makes onDraw return at once; the step index is stored
        // without clamping.
        steps = s == null ? new String[0] : s;
        currentStep = i;
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.length;
        if (count == 0) {
            return;
        }
        float circleRadius = dp(10);
        float circleY = circleRadius;
        // With a width of 300px and three steps, each column is 100px and the circle centres fall
        // at 50, 150 and 250.
        float colWidth = (float) getWidth() / count;
        float connectorGap = dp(4);
        barPaint.setStrokeWidth(dp(2));
        for (int i = 0; i < count - 1; i++) {
            // Bar i runs from the right edge of circle i plus the gap to the left edge of circle
            // i+1 minus the gap. At density 2 (radius 20px, gap 8px) it spans 78 to 122.
            float left = colWidth * (i + 0.5f) + circleRadius + connectorGap;
            float right = colWidth * (i + 1.5f) - circleRadius - connectorGap;
            // A bar turns active once the step it leaves is done.
            barPaint.setColor(i < currentStep ? activeColor : inactiveColor);
            float barHeight = dp(2);
            float barRadius = barHeight / 2f;
            canvas.drawRoundRect(left, circleY - barRadius, right, circleY + barRadius, barRadius,
                    barRadius, barPaint);
        }
        // The label sits below the 20dp circle diameter plus an 8dp gap; the ascent is negative,
        // so subtracting it puts the text's top at that point.
        float labelY = dp(8) + dp(20) - labelPaint.ascent();
        for (int i = 0; i < count; i++) {
            float cx = colWidth * (i + 0.5f);
            boolean done = i < currentStep;
            boolean current = i == currentStep;
            if (done || current) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(activeColor);
                canvas.drawCircle(cx, circleY, circleRadius, circlePaint);
            } else {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(inactiveColor);
                canvas.drawCircle(cx, circleY, circleRadius, circlePaint);
            }
            if (done) {
                // Check mark drawn as two line segments
                float path[] = {
                        cx - circleRadius * 0.34f, circleY + circleRadius * 0.02f,
                        cx - circleRadius * 0.08f, circleY + circleRadius * 0.30f,
                        cx - circleRadius * 0.08f, circleY + circleRadius * 0.30f,
                        cx + circleRadius * 0.38f, circleY - circleRadius * 0.26f,
                };
                canvas.drawLines(path, checkPaint);
            } else {
                // The current step's number uses checkColor to stand out on the filled circle, and
                // later steps use the subtext colour.
                numberPaint.setColor(current ? checkColor : subtextColor);
                // Centres the digit on the circle, e.g. ascent -24 and descent 6 give a baseline
                // of circleY + 9.
                float baseline = circleY - (numberPaint.descent() + numberPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(i + 1), cx, baseline, numberPaint);
            }
            labelPaint.setColor(done || current ? activeColor : subtextColor);
            canvas.drawText(steps[i], cx, labelY, labelPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec size whatever its mode; the height is always computed here
        // and ignores the height spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float labelHeight = labelPaint.descent() - labelPaint.ascent();
        // Same sum as labelY in onDraw: at density 2 with a 35px label line, 40 + 16 + 35 = 91px.
        int height = (int) Math.ceil(dp(20) + dp(8) + labelHeight);
        setMeasuredDimension(width, height);
    }
}

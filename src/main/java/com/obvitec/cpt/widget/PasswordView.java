/*
 * Draws a six-cell code entry box: a rectangle outline split by five vertical lines, with a filled
 * dot in the middle of each of the first filledCount cells. Nothing here reads key input; callers
 * report progress through setFilledCount, which stores the count and redraws the view. Cell size
 * comes from dimension resources. onMeasure sizes the view to exactly six cells wide and one cell
 * high unless it is given an exact size.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvitec.cpt.R;

/**
 * 6格密码输入框
 */
public final class PasswordView extends View {

    public static final int PASSWORD_LENGTH = 6;       // 密码长度
    public static final int CIRCLE_RADIUS = 15;        // 小球半径
    public static final int FILL_COLOR = 0xff666666;   // 小球颜色
    public static final int STROKE_COLOR = 0xffececec; // 边框颜色

    /**
     * onDraw draws one dot per count without checking bounds. A value above 6 draws dots past the
     * outline, and zero or a negative value draws none.
     */
    public int filledCount = 0;                        // 已填写数量，初始为0

    /**
     * Field initializers run after super() and before the constructor body, so getResources
     * already works and the cell size is ready when borderPath is built.
     */
    public final int itemWidth = (int) getResources().getDimension(R.dimen.dp_44);
    public final int itemHeight = (int) getResources().getDimension(R.dimen.dp_41);

    public final Paint strokePaint = new Paint();      // 边框画笔
    public final Path borderPath;                      // 使用该路径绘制边框
    public final Paint fillPaint;                      // 填充小球画笔

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // 边框画笔
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(STROKE_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);

        // 边框路径，用于绘制边框
        borderPath = new Path();
        borderPath.moveTo(0, 0);
        // The outline spans all six cells, PASSWORD_LENGTH * itemWidth wide and one itemHeight
        // tall.
        borderPath.lineTo(itemWidth * PASSWORD_LENGTH, 0);
        borderPath.lineTo(itemWidth * PASSWORD_LENGTH, itemHeight);
        borderPath.lineTo(0, itemHeight);
        borderPath.close();

        // 填充小球画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);

    }

    // 设置密码填写数量
    public void setFilledCount(int count) {
        filledCount = count;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // 绘制边框
        strokePaint.setStrokeWidth(5);
        // The outline's stroke width is set just before drawing because the same paint is reused
        // with a thinner width for the dividers.
        canvas.drawPath(borderPath, strokePaint);

        // 绘制密码之间的分割线
        strokePaint.setStrokeWidth(3);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            // Dividers sit at x = itemWidth * i for i from 1 to 5, which gives six cells of equal
            // width.
            canvas.drawLine(itemWidth * i, 0, itemWidth * i, itemHeight, strokePaint);
        }

        // 填充密码，以CIRCLE_RADIUS为半径绘制小球
        if (filledCount != 0) {
            for (int i = 1; i <= filledCount; i++) {
                // Dot i is centred at itemWidth * i - itemWidth / 2; with itemWidth 132 px, dot 1
                // is at x 66 and dot 2 at x 198, both at half height. CIRCLE_RADIUS is used as raw
                // pixels.
                canvas.drawCircle(itemWidth * i - itemWidth / 2f, itemHeight / 2f,
                        CIRCLE_RADIUS, fillPaint);
            }
        }
    }

    /**
     * 处理控件高度和宽度支持wrap_content属性
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize, heightSize;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // wrap_content (AT_MOST) or UNSPECIFIED becomes an exact width of six cells; an EXACTLY
        // spec from the parent is kept as given.
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            widthSize = PASSWORD_LENGTH * itemWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightSize = itemHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


}

/*
 * Draws a moving highlight across the text by setting a horizontal LinearGradient of text colour,
 * white, text colour as the paint shader and sliding it with a translation matrix. onSizeChanged
 * builds the gradient and matrix once, at the first non-zero width; until then onDraw does no
 * animation. Each later onDraw advances the offset and schedules the next redraw, so the highlight
 * loops for as long as the view is drawn.
 */
package com.obvitec.cpt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字闪光效果
 */
@SuppressLint("AppCompatCustomView")
public class ShineTextView extends TextView {

    public int viewWidth = 0;
    public Matrix shineMatrix;
    public LinearGradient shineGradient;
    // 闪光条往右偏移
    public int shineOffset = 0;

    public ShineTextView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    @Override
    public void onDraw(Canvas canvas){

        super.onDraw(canvas);
        if(shineMatrix != null){
            // Steps by a fifth of the width and wraps once past twice the width; a width of 100
            // gives 20, 40 and so on up to 200, then 220 resets to -100.
            shineOffset += viewWidth / 5;
            if(shineOffset > (2 * viewWidth)){
                shineOffset = -viewWidth;
            }
            // 根据偏移设置矩阵平移
            shineMatrix.setTranslate(shineOffset, 0);
            // 应用偏移
            shineGradient.setLocalMatrix(shineMatrix);
            // 间隔80毫秒重绘
            postInvalidateDelayed(80);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh){

        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only while viewWidth is zero, so the gradient spans the first measured width and
        // later size changes keep it.
        if(viewWidth == 0){
            viewWidth = getMeasuredWidth();
            if(viewWidth > 0){
                Paint paint = getPaint();
                shineGradient = new LinearGradient(0, 0, viewWidth, 0, new int[] {
                        getCurrentTextColor(), 0xffffffff, getCurrentTextColor()
                }, null, Shader.TileMode.CLAMP);
                paint.setShader(shineGradient);
                shineMatrix = new Matrix();
            }
        }
    }
}

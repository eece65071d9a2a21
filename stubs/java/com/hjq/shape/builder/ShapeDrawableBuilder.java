/** Stand-in for com.hjq.shape (not served by any registry here): draws a view's shape background. */
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

/**
 * Fill (plain or gradient), corner radii and stroke (plain or dashed) of a view's background,
 * with other fill and stroke colours while pressed, checked, selected or disabled. Read from the
 * shape_ attributes, changed by the setters, drawn by intoBackground.
 */
public final class ShapeDrawableBuilder {

    private final View mView;
    private int mShape;
    private int mSolidColor;
    private Integer mSolidPressedColor;
    private Integer mSolidCheckedColor;
    private Integer mSolidSelectedColor;
    private Integer mSolidDisabledColor;
    private int[] mSolidGradientColors;
    private int mSolidGradientOrientation;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;
    private int mStrokeColor;
    private Integer mStrokeCheckedColor;
    private Integer mStrokeSelectedColor;
    private int mStrokeSize;
    private int mStrokeDashSize;
    private int mStrokeDashGap;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mShape = a.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE);
        mSolidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        mSolidPressedColor = color(a, R.styleable.ShapeView_shape_solidPressedColor);
        mSolidCheckedColor = color(a, R.styleable.ShapeView_shape_solidCheckedColor);
        mSolidSelectedColor = color(a, R.styleable.ShapeView_shape_solidSelectedColor);
        mSolidDisabledColor = color(a, R.styleable.ShapeView_shape_solidDisabledColor);
        if (a.hasValue(R.styleable.ShapeView_shape_solidGradientStartColor)
                && a.hasValue(R.styleable.ShapeView_shape_solidGradientEndColor)) {
            mSolidGradientColors = new int[] {a.getColor(R.styleable.ShapeView_shape_solidGradientStartColor, 0),
                    a.getColor(R.styleable.ShapeView_shape_solidGradientEndColor, 0)};
        }
        mSolidGradientOrientation = a.getInt(R.styleable.ShapeView_shape_solidGradientOrientation, 0);
        float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
        mTopLeftRadius = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, radius);
        mTopRightRadius = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, radius);
        mBottomLeftRadius = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, radius);
        mBottomRightRadius = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, radius);
        mStrokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        mStrokeCheckedColor = color(a, R.styleable.ShapeView_shape_strokeCheckedColor);
        mStrokeSelectedColor = color(a, R.styleable.ShapeView_shape_strokeSelectedColor);
        mStrokeSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeSize, 0);
        mStrokeDashSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeDashSize, 0);
        mStrokeDashGap = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeDashGap, 0);
        boolean set = false;
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            set |= index != R.styleable.ShapeView_shape_textColor && index != R.styleable.ShapeView_shape_textPressedColor
                    && index != R.styleable.ShapeView_shape_textCheckedColor && index != R.styleable.ShapeView_shape_textSelectedColor
                    && index != R.styleable.ShapeView_shape_textDisabledColor;
        }
        a.recycle();
        // A view with no shape attributes keeps the background its layout gave it.
        if (set) {
            intoBackground();
        }
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    /** Fill while pressed; null uses the normal fill. */
    public ShapeDrawableBuilder setSolidPressedColor(Integer color) {
        mSolidPressedColor = color;
        return this;
    }

    /** Gradient fill; null goes back to the plain fill colour. */
    public ShapeDrawableBuilder setSolidGradientColors(int[] colors) {
        mSolidGradientColors = colors;
        return this;
    }

    /** 0 left to right, 1 top to bottom. */
    public ShapeDrawableBuilder setSolidGradientOrientation(int orientation) {
        mSolidGradientOrientation = orientation;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        mTopLeftRadius = topLeft;
        mTopRightRadius = topRight;
        mBottomLeftRadius = bottomLeft;
        mBottomRightRadius = bottomRight;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    /** Dash length; 0 draws a solid stroke. */
    public ShapeDrawableBuilder setStrokeDashSize(int size) {
        mStrokeDashSize = size;
        return this;
    }

    public ShapeDrawableBuilder setStrokeDashGap(int gap) {
        mStrokeDashGap = gap;
        return this;
    }

    /** Sets the drawable built from the current settings as the view's background. */
    public void intoBackground() {
        // This stub draws only the fill, corners and stroke, while the library can also draw a
        // shadow around the shape.
        mView.setBackground(buildBackgroundDrawable());
    }

    public Drawable buildBackgroundDrawable() {
        GradientDrawable normal = create(mSolidColor, mStrokeColor);
        if (mSolidPressedColor == null && mSolidCheckedColor == null && mSolidSelectedColor == null
                && mSolidDisabledColor == null && mStrokeCheckedColor == null && mStrokeSelectedColor == null) {
            return normal;
        }
        StateListDrawable drawable = new StateListDrawable();
        if (mSolidPressedColor != null) {
            drawable.addState(new int[] {android.R.attr.state_pressed}, create(mSolidPressedColor, mStrokeColor));
        }
        if (mSolidCheckedColor != null || mStrokeCheckedColor != null) {
            drawable.addState(new int[] {android.R.attr.state_checked}, create(
                    mSolidCheckedColor != null ? mSolidCheckedColor : mSolidColor,
                    mStrokeCheckedColor != null ? mStrokeCheckedColor : mStrokeColor));
        }
        if (mSolidSelectedColor != null || mStrokeSelectedColor != null) {
            drawable.addState(new int[] {android.R.attr.state_selected}, create(
                    mSolidSelectedColor != null ? mSolidSelectedColor : mSolidColor,
                    mStrokeSelectedColor != null ? mStrokeSelectedColor : mStrokeColor));
        }
        if (mSolidDisabledColor != null) {
            drawable.addState(new int[] {-android.R.attr.state_enabled}, create(mSolidDisabledColor, mStrokeColor));
        }
        drawable.addState(new int[] {}, normal);
        return drawable;
    }

    private GradientDrawable create(int solidColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        if (mSolidGradientColors != null) {
            drawable.setColors(mSolidGradientColors);
            // This stub turns only orientation 1 into top to bottom and every other value into
            // left to right, while the library offers more gradient directions.
            drawable.setOrientation(mSolidGradientOrientation == 1
                    ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadii(new float[] {mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius});
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, strokeColor, mStrokeDashSize, mStrokeDashGap);
        }
        return drawable;
    }
}

/*
 * Drawable for a TabLayout's selected-tab indicator that draws a rounded rectangle of fixed width,
 * centred horizontally in the bounds TabLayout gives it and spanning their full height. apply
 * installs a new instance and sets the indicator height. Its colour comes only from setTint or
 * setTintList, since the constructor starts it transparent.
 */
package com.obvitec.cpt.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.google.android.material.tabs.TabLayout;

public class FixedWidthTabIndicator extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int width;
    public final float radius;

    public FixedWidthTabIndicator(int width, float radius) {
        this.width = width;
        this.radius = radius;
        // The indicator is invisible until setTint or setTintList sets a colour.
        paint.setColor(Color.TRANSPARENT);
    }

    public static void apply(
            @NonNull TabLayout tabLayout,
            @Px int width,
            @Px int height,
            float radius
    ) {
        tabLayout.setSelectedTabIndicator(new FixedWidthTabIndicator(width, radius));
        // The indicator height is set on the TabLayout, because draw uses the top and bottom of
        // its bounds unchanged.
        tabLayout.setSelectedTabIndicatorHeight(height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();

        if (bounds.isEmpty()) return;

        float centerX = bounds.exactCenterX();

        // For bounds from x=100 to x=300 and width 40, the centre is 200 and the rectangle spans
        // 180 to 220, whatever the tab's own width.
        float left = centerX - width / 2f;
        float right = centerX + width / 2f;
        float top = bounds.top;
        float bottom = bounds.bottom;

        canvas.drawRoundRect(
                left, top, right, bottom,
                radius, radius,
                paint
        );
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setColor replaces the whole ARGB value, so a later setTint overrides an alpha set
        // here.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners and a tint colour with alpha leave
        // pixels partly covered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setTint(int tintColor) {
        paint.setColor(tintColor);
        invalidateSelf();
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        if (tint != null) {
            // Only the list's default colour is used, so colours for selected or pressed states
            // have no effect; a null list leaves the colour unchanged.
            paint.setColor(tint.getDefaultColor());
            invalidateSelf();
        }
    }
}

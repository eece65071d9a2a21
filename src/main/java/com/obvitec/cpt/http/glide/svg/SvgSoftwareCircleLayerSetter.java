/*
 * Adds circular clipping to the software-layer listener. When an SVG is ready, the target image
 * view gets an oval outline and clips to it, and then the parent switches the view to a software
 * layer.
 */
package com.obvitec.cpt.http.glide.svg;

import android.graphics.Outline;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * Draws SVG pictures in software and clips them to a circle (round flags and icons).
 */
public final class SvgSoftwareCircleLayerSetter extends SvgSoftwareLayerSetter {

    /**
     * Keeps no state, so one instance serves every view; it reads the view's current size on each
     * call.
     */
    private static final ViewOutlineProvider CIRCLE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // Largest centered square: a 200 by 100 view gives size 100, left 50 and top 0, so the
            // oval spans 50,0 to 150,100.
            int size = Math.min(view.getWidth(), view.getHeight());
            int left = (view.getWidth() - size) / 2;
            int top = (view.getHeight() - size) / 2;
            outline.setOval(left, top, left + size, top + size);
        }
    };

    @Override
    public boolean onResourceReady(@NonNull PictureDrawable resource, @NonNull Object model,
                                   Target<PictureDrawable> target, @NonNull DataSource dataSource,
                                   boolean isFirstResource) {
        ImageView view = viewOf(target);
        if (view != null) {
            view.setOutlineProvider(CIRCLE);
            view.setClipToOutline(true);
        }
        // Returns the parent's false, so Glide still sets the drawable on the target.
        return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
    }
}

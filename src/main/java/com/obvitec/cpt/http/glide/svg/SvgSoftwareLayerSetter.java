/*
 * Switches the target image view's layer type for SVG requests: software once a picture is ready,
 * none after a failure. Both callbacks return false, so Glide's own handling of the result or the
 * error still runs.
 */
package com.obvitec.cpt.http.glide.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Draws SVG pictures in software: a PictureDrawable cannot be drawn on a hardware layer.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<PictureDrawable> target,
                                boolean isFirstResource) {
        ImageView view = viewOf(target);
        if (view != null) {
            // Drops the software layer so that an error drawable is drawn as usual.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull PictureDrawable resource, @NonNull Object model,
                                   Target<PictureDrawable> target, @NonNull DataSource dataSource,
                                   boolean isFirstResource) {
        ImageView view = viewOf(target);
        if (view != null) {
            // Set before Glide hands the picture to the view, so the picture is drawn on the
            // software layer.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }

    /** The image view the target draws into, or null. */
    @Nullable
    static ImageView viewOf(Target<?> target) {
        // Targets other than ImageViewTarget yield null, and both callbacks then leave the view
        // alone.
        return target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
    }
}

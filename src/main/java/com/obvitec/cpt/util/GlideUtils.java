/*
 * Loads an SVG from a URL into an ImageView through the app's generated Glide API. It decodes to
 * PictureDrawable and attaches a layer-setter listener before the load.
 */
package com.obvitec.cpt.util;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.glide.svg.SvgSoftwareCircleLayerSetter;
import com.obvitec.cpt.http.glide.svg.SvgSoftwareLayerSetter;

public class GlideUtils {
    //加载
    public static void loadSvg(Context context, ImageView imageView, String url) {
        GlideApp.with(context)
                .as(PictureDrawable.class)
                .listener(new SvgSoftwareLayerSetter())
                .load(url)
                .into(imageView);
    }

    public static void loadSvgCircle(Context context, ImageView imageView, String url) {
        // Unlike loadSvg, this scopes the request to the ImageView rather than a Context and uses
        // the circle variant of the listener.
        GlideApp.with(imageView)
                .as(PictureDrawable.class)
                .listener(new SvgSoftwareCircleLayerSetter())
                .load(url)
                .into(imageView);
    }
}

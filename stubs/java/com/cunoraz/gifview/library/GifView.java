package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for com.cunoraz.gifview (not served by any registry here): the view a layout declares; the app sets no GIF on it, so it draws nothing. */
public class GifView extends View {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

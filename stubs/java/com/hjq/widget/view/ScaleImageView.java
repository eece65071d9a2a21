/** Stand-in for com.hjq.widget (not served by any registry here): an image view. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Layouts name this class; it behaves as the AppCompatImageView it extends.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

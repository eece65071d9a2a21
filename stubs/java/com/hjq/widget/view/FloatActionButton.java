/** Stand-in for com.hjq.widget (not served by any registry here): a floating image button. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Layouts name this class; it behaves as the AppCompatImageView it extends.
 */
public class FloatActionButton extends AppCompatImageView {

    public FloatActionButton(Context context) {
        this(context, null);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

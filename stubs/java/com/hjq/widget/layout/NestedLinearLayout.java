/** Stand-in for com.hjq.widget (not served by any registry here): a linear layout. */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Layouts name this class; it behaves as the LinearLayout it extends.
 */
public class NestedLinearLayout extends LinearLayout {

    public NestedLinearLayout(Context context) {
        this(context, null);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

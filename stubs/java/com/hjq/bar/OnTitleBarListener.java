/** Stand-in for com.hjq.bar (not served by any registry here): title bar clicks. */
package com.hjq.bar;

import android.view.View;

/**
 * Clicks on the start, title and end parts of a TitleBar; each is optional.
 */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}

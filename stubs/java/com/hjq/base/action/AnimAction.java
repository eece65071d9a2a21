/** Stand-in for com.hjq.base (not served by any registry here): window animations for dialogs. */
package com.hjq.base.action;

/**
 * Window animation styles a dialog builder can use.
 */
public interface AnimAction {

    /** Grows from the centre, for centred dialogs. */
    int ANIM_SCALE = android.R.style.Animation_Dialog;
}

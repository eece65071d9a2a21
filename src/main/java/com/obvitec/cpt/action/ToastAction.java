/*
 * Default toast methods that screens and fragments mix in, passing text, a string resource or an
 * object's string form to Toaster.
 */
package com.obvitec.cpt.action;

import androidx.annotation.StringRes;

import com.hjq.toast.Toaster;

/**
 * Short messages shown through the app's toast.
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        Toaster.show(text);
    }

    default void toast(@StringRes int id) {
        Toaster.show(id);
    }

    /**
     * String.valueOf shows a null object as the text "null"; a String argument picks the
     * CharSequence overload instead.
     */
    default void toast(Object object) {
        Toaster.show(String.valueOf(object));
    }
}

/*
 * Wraps the pay_password_delete_item layout, whose root is a FrameLayout with no child views
 * bound. bind therefore does no id lookups; it only checks and casts the root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

/** ViewBinding Of R.layout.pay_password_delete_item。 */
public final class PayPasswordDeleteItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_password_delete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding bind(@NonNull View rootView) {
        // Explicit null check, so a null view fails here with the message "rootView" rather than
        // later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class throws ClassCastException here.
        FrameLayout root = (FrameLayout) rootView;

        return new PayPasswordDeleteItemBinding(root);
    }

    public PayPasswordDeleteItemBinding(@NonNull FrameLayout rootView) {
        this.rootLayout = rootView;
    }

    /**
     * Same instance as getRoot, exposed as FrameLayout.
     */
    @NonNull
    public FrameLayout getPayPasswordDeleteRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

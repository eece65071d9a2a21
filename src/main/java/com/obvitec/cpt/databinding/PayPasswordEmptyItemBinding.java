/*
 * Wraps an inflated pay_password_empty_item view so callers can hold it through the ViewBinding
 * interface. The layout exposes no child views, so the binding keeps only its root. Both inflate
 * overloads end in bind, the one place an instance is made from an existing view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

/** A view binding for the `pay_password_empty_item` layout. */
public final class PayPasswordEmptyItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PayPasswordEmptyItemBinding(
            @NonNull View rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // the parent, and attachment is left to the next step; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pay_password_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PayPasswordEmptyItemBinding(rootView);
    }
}

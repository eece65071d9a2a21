/*
 * Binds the pay_password_normal_item layout, whose root is itself a text view, so no child lookup
 * is needed. inflate creates the view and hands it to bind, which casts the root and stores it in
 * both fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

/** A view binding for the `pay_password_normal_item` layout. */
public final class PayPasswordNormalItemBinding implements ViewBinding {
    /**
     * When built through bind, first and second are one and the same view object, because bind
     * passes the root for both, so text set through either field shows in the same view.
     */
    @NonNull
    public final AppCompatTextView first;

    @NonNull
    public final AppCompatTextView second;

    public PayPasswordNormalItemBinding(
            @NonNull AppCompatTextView first,
            @NonNull AppCompatTextView second
    ) {
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return first;
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // with attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.pay_password_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordNormalItemBinding bind(@NonNull View rootView) {
        // Rejects null with the message rootView before the cast below can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the only bound text view.
        AppCompatTextView first = (AppCompatTextView) rootView;

        return new PayPasswordNormalItemBinding(
                first,
                first
        );
    }
}

/*
 * Binds the picker_item layout, whose root is itself a text view, so no child lookup is needed.
 * inflate creates the view and passes it to bind, which casts the root and stores it in both
 * fields.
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

/** A view binding for the `picker_item` layout. */
public final class PickerItemBinding implements ViewBinding {
    /**
     * When built through bind, first and second refer to the same view object, since bind passes
     * the root for both.
     */
    @NonNull
    public final AppCompatTextView first;

    @NonNull
    public final AppCompatTextView second;

    public PickerItemBinding(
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
    public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerItemBinding bind(@NonNull View rootView) {
        // Rejects null with the message rootView before the cast can run; a non-null root of
        // another type fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the only bound text view.
        AppCompatTextView first = (AppCompatTextView) rootView;

        return new PickerItemBinding(
                first,
                first
        );
    }
}

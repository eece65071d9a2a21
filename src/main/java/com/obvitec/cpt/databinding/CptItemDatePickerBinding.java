/*
 * Wraps the date picker item, whose whole layout is one AppCompatTextView acting as both root and
 * date label; getDateTextView and getRoot return that same view.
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

public final class CptItemDatePickerBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView dateLabelView;

    @NonNull
    public static CptItemDatePickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemDatePickerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is used only for layout params; the view is added below when attachToParent
        // is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.cpt_item_date_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CptItemDatePickerBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView dateLabelView) {
        this.rootView = rootView;
        this.dateLabelView = dateLabelView;
    }

    @NonNull
    public static CptItemDatePickerBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with the message "rootView"; a root that is not
        // an AppCompatTextView fails the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
        // The one view is passed twice, so both fields point at it.
        return new CptItemDatePickerBinding(appCompatTextView, appCompatTextView);
    }

    @NonNull
    public AppCompatTextView getDateTextView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

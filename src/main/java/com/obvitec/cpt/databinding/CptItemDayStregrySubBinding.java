/*
 * Binds the cpt_item_day_stregry_sub layout, a LinearLayout root containing one
 * AppCompatCheckedTextView. inflate inflates the layout and passes it to bind, which requires the
 * tvCheck child and throws if it is missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemDayStregrySubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckedTextView checkView;

    @NonNull
    public static CptItemDayStregrySubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemDayStregrySubBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent only provides layout params here; the view is added below when attachToParent
        // is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.cpt_item_day_stregry_sub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CptItemDayStregrySubBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckedTextView checkView) {
        this.rootView = rootView;
        this.checkView = checkView;
    }

    @NonNull
    public static CptItemDayStregrySubBinding bind(@NonNull View view) {
        // With a single lookup, id can only be tvCheck when the exception below is thrown.
        int id = R.id.tvCheck;
        AppCompatCheckedTextView appCompatCheckedTextView = ViewBindings.findChildViewById(view, id);
        if (appCompatCheckedTextView != null) {
            // The root must be a LinearLayout; any other class makes this cast throw.
            return new CptItemDayStregrySubBinding((LinearLayout) view, appCompatCheckedTextView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

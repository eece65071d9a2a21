/*
 * Wraps the inflated account option layout, whose root is itself a single TextView, so one view
 * serves as both the root and the option label. Callers get an instance from inflate or bind and
 * then read the label through either field or through getOptionTextView.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptItemCreatePromotionAccountOptionBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView optionLabelView;

    @NonNull
    public static CptItemCreatePromotionAccountOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemCreatePromotionAccountOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, and the view
        // is added separately below; passing true for attachToParent requires a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.cpt_item_create_promotion_account_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CptItemCreatePromotionAccountOptionBinding(@NonNull TextView rootView, @NonNull TextView optionLabelView) {
        this.rootView = rootView;
        this.optionLabelView = optionLabelView;
    }

    @NonNull
    public static CptItemCreatePromotionAccountOptionBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) view;
        return new CptItemCreatePromotionAccountOptionBinding(textView, textView);
    }

    @NonNull
    public TextView getOptionTextView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds the cpt_item_choose_language layout: a LinearLayout root with a divider view, a remark
 * ImageView and a title TextView. bind looks the three IDs up in that order, stops at the first
 * absent one and throws a NullPointerException with its resource name. Otherwise it returns a
 * binding whose final fields all point at live views. Both inflate overloads end in bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemChooseLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView remark;

    @NonNull
    public final TextView title;

    @NonNull
    public static CptItemChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemChooseLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No cast is needed because the divider is kept as a plain View, so any view type at
            // divider_line is accepted.
            View dividerLine = ViewBindings.findChildViewById(rootView, R.id.divider_line);
            if (dividerLine == null) {
                id = R.id.divider_line;
                break missingId;
            }

            // Uses the same item_remark and item_title IDs as the currency row binding; each
            // binding searches only beneath its own root, so the shared IDs do not clash.
            ImageView remark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_remark);
            if (remark == null) {
                id = R.id.item_remark;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
            if (title == null) {
                id = R.id.item_title;
                break missingId;
            }

            return new CptItemChooseLanguageBinding((LinearLayout) rootView, dividerLine, remark,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemChooseLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerLine, @NonNull ImageView remark, @NonNull TextView title) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.remark = remark;
        this.title = title;
    }

    /**
     * Typed accessor for the same root that getRoot returns as a plain View.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

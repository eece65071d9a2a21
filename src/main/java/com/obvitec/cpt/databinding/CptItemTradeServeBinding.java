/*
 * Gives typed, final references to the views of the trade serve item layout. The inflate overloads
 * create the layout's root and hand it to bind. bind looks up the divider, remark icon and title
 * in that order and either builds the instance or throws a NullPointerException naming the first
 * id not found.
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

public final class CptItemTradeServeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView remarkIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public static CptItemTradeServeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching is done separately below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_item_trade_serve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemTradeServeBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // Lookup order decides which id the error names when several are absent. dividerLine
            // is kept as a plain View, so a view of any type under this id satisfies it.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.item_remark;
            ImageView remarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (remarkIcon == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found, so a wrong
            // root type surfaces as ClassCastException rather than as the missing-id error.
            return new CptItemTradeServeBinding((LinearLayout) rootView, dividerLine, remarkIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CptItemTradeServeBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
            @NonNull ImageView remarkIcon, @NonNull TextView title) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.remarkIcon = remarkIcon;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

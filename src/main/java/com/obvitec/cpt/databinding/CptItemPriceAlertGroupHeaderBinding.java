/*
 * Binds the price alert group header layout: a ShapeLinearLayout root holding a check box and name
 * and quote texts. inflate creates the view and hands it to bind. bind looks up the three children
 * by id in order and throws, naming the first one missing. The check box and name ids are the same
 * ones the group card binds, but here the check box is typed as a plain CheckBox.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemPriceAlertGroupHeaderBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView quoteText;

    public CptItemPriceAlertGroupHeaderBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull TextView nameText, @NonNull TextView quoteText) {
        // Assigned once. bind calls this only after all three children are found.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.quoteText = quoteText;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same object as getRootLayout, typed as View for ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static CptItemPriceAlertGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPriceAlertGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the view is added to the parent below only on request.
        View view = inflater.inflate(R.layout.cpt_item_price_alert_group_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPriceAlertGroupHeaderBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception names the missing view. For example, if
        // the quote text is absent, the message names tv_price_alert_group_quote.
        int id = R.id.cb_price_alert_group;

        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.tv_price_alert_group_name;

            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.tv_price_alert_group_quote;

                TextView quoteText = ViewBindings.findChildViewById(rootView, id);
                if (quoteText != null) {

                    // ClassCastException results if the root is not a ShapeLinearLayout.
                    return new CptItemPriceAlertGroupHeaderBinding((ShapeLinearLayout) rootView,
                            checkBox, nameText, quoteText);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

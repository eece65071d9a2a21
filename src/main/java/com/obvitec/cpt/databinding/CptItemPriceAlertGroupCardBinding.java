/*
 * Binds the price alert group card layout. It is a ShapeLinearLayout root with a header
 * LinearLayout, a group check box, an expand icon, name, buy, sell and rose texts, a divider, and
 * a LinearLayout for the group's alerts. inflate builds the layout and delegates to bind. bind
 * resolves nine children by id in a fixed order and builds the holder only when all nine are
 * present. Otherwise it throws, naming the first missing id. The alerts container is exposed as a
 * field so callers can fill it with their own views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptItemPriceAlertGroupCardBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final ShapeCheckBox checkBox;

    @NonNull
    public final AppCompatImageView expandIcon;

    @NonNull
    public final LinearLayout alertsLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView buyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView roseText;

    @NonNull
    public final TextView sellText;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    public CptItemPriceAlertGroupCardBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull ShapeCheckBox checkBox, @NonNull AppCompatImageView expandIcon,
            @NonNull LinearLayout alertsLayout, @NonNull LinearLayout headerLayout,
            @NonNull TextView buyText, @NonNull TextView nameText, @NonNull TextView roseText,
            @NonNull TextView sellText, @NonNull View dividerView) {
        // Every field is assigned once. bind calls this only after confirming all nine child views
        // exist.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.expandIcon = expandIcon;
        this.alertsLayout = alertsLayout;
        this.headerLayout = headerLayout;
        this.buyText = buyText;
        this.nameText = nameText;
        this.roseText = roseText;
        this.sellText = sellText;
        this.dividerView = dividerView;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ShapeLinearLayout as getRootLayout, typed as View for the ViewBinding
        // interface.
        return rootLayout;
    }

    @NonNull
    public static CptItemPriceAlertGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPriceAlertGroupCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attachment is done separately below, and
        // only when attachToParent is true.
        View view = inflater.inflate(R.layout.cpt_item_price_alert_group_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPriceAlertGroupCardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception reports whichever view failed
        // first. For example, if the first eight views are found and the divider is not, id holds
        // view_price_alert_group_divider and the message names it.
        int id = R.id.cb_price_alert_group;

        ShapeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.iv_price_alert_group_expand;

            AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon != null) {
                id = R.id.layout_price_alert_group_alerts;

                LinearLayout alertsLayout = ViewBindings.findChildViewById(rootView, id);
                if (alertsLayout != null) {
                    id = R.id.layout_price_alert_group_header;

                    LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = R.id.tv_price_alert_group_buy;

                        TextView buyText = ViewBindings.findChildViewById(rootView, id);
                        if (buyText != null) {
                            id = R.id.tv_price_alert_group_name;

                            TextView nameText = ViewBindings.findChildViewById(rootView, id);
                            if (nameText != null) {
                                id = R.id.tv_price_alert_group_rose;

                                TextView roseText = ViewBindings.findChildViewById(rootView, id);
                                if (roseText != null) {
                                    id = R.id.tv_price_alert_group_sell;

                                    TextView sellText = ViewBindings.findChildViewById(rootView, id);
                                    if (sellText != null) {
                                        id = R.id.view_price_alert_group_divider;

                                        // A plain View lookup, so a view of any type with this id
                                        // is accepted.
                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerView != null) {

                                            // The cast throws ClassCastException if the card's
                                            // root is not a ShapeLinearLayout.
                                            return new CptItemPriceAlertGroupCardBinding((ShapeLinearLayout) rootView,
                                                    checkBox, expandIcon, alertsLayout, headerLayout, buyText,
                                                    nameText, roseText, sellText, dividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

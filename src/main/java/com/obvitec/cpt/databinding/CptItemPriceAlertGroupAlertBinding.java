/*
 * Binds the views of a price alert row layout whose root is a LinearLayout holding a check box, a
 * trend icon, a SwitchButton and title and subtitle texts. Callers can call inflate, which builds
 * the layout and hands it to bind. They can also call bind directly on a view that is already
 * inflated. bind looks up each child by id in a fixed order and returns one holder whose public
 * final fields give direct access to the widgets. The first lookup that finds nothing ends binding
 * with an exception.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.R;

public final class CptItemPriceAlertGroupAlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView trendIcon;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public CptItemPriceAlertGroupAlertBinding(@NonNull LinearLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull AppCompatImageView trendIcon,
            @NonNull SwitchButton switchButton, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        // Each field is assigned exactly once here. Inside this class only bind calls the
        // constructor, and it does so after every view has been found non-null.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.trendIcon = trendIcon;
        this.switchButton = switchButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View to satisfy the ViewBinding
        // interface.
        return rootLayout;
    }

    @NonNull
    public static CptItemPriceAlertGroupAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPriceAlertGroupAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // without attaching the view. The view is then added by hand only when attachToParent is
        // true, so bind receives the same root either way.
        View view = inflater.inflate(R.layout.cpt_item_price_alert_group_alert, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPriceAlertGroupAlertBinding bind(@NonNull View rootView) {
        // id always holds the id looked up most recently, so a failed lookup is named in the
        // exception at the end. For example, if the check box is found but the trend icon is not,
        // the message ends with the trend icon's resource name.
        int id = R.id.cb_price_alert_row;

        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.iv_price_alert_row_trend;

            AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
            if (trendIcon != null) {
                id = R.id.switch_price_alert_row;

                SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
                if (switchButton != null) {
                    id = R.id.tv_price_alert_row_subtitle;

                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.tv_price_alert_row_title;

                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {

                            // The cast throws ClassCastException if the layout's root is not a
                            // LinearLayout.
                            return new CptItemPriceAlertGroupAlertBinding((LinearLayout) rootView,
                                    checkBox, trendIcon, switchButton, subtitleText, titleText);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds a price alert row layout with no selection check box: a LinearLayout root with a trend
 * icon, an AppCompatCheckBox under the switch id, and title and subtitle texts. inflate builds the
 * layout and passes it to bind. bind finds the four children by id in order and returns a holder
 * of final references, or throws naming the first missing id. The ids match those used by the
 * group alert row bindings, minus the row check box.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemPriceAlertRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView trendIcon;

    @NonNull
    public final AppCompatCheckBox switchCheckBox;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public CptItemPriceAlertRowBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView trendIcon, @NonNull AppCompatCheckBox switchCheckBox,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        // Each field is set once. bind calls this only after all four lookups succeed.
        this.rootLayout = rootLayout;
        this.trendIcon = trendIcon;
        this.switchCheckBox = switchCheckBox;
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
        // Returns the LinearLayout root as a View for the ViewBinding interface.
        return rootLayout;
    }

    @NonNull
    public static CptItemPriceAlertRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPriceAlertRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the inflater does not attach. The addView below
        // runs only when attachToParent is true.
        View view = inflater.inflate(R.layout.cpt_item_price_alert_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPriceAlertRowBinding bind(@NonNull View rootView) {
        // Lookups start at the trend icon because this layout has no row check box. id always
        // holds the id of the failed lookup when the exception is thrown.
        int id = R.id.iv_price_alert_row_trend;

        AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
        if (trendIcon != null) {
            id = R.id.switch_price_alert_row;

            AppCompatCheckBox switchCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (switchCheckBox != null) {
                id = R.id.tv_price_alert_row_subtitle;

                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.tv_price_alert_row_title;

                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {

                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new CptItemPriceAlertRowBinding((LinearLayout) rootView, trendIcon,
                                switchCheckBox, subtitleText, titleText);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

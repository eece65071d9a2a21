/*
 * Binds the cpt_activity_create_account_result layout: a LinearLayout root with three key/value
 * TextView pairs (account ID, base currency, business type), a ShapeTextView button and a
 * TitleBar. inflate builds the root and passes it to bind, which fetches the eight children in
 * declaration order. bind returns a binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityCreateAccountResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * accountIdKey through businessTypeValue come in key/value pairs, bound from matching _key and
     * _value IDs.
     */
    @NonNull
    public final TextView accountIdKey;

    @NonNull
    public final TextView accountIdValue;

    @NonNull
    public final TextView baseCurrencyKey;

    @NonNull
    public final TextView baseCurrencyValue;

    @NonNull
    public final TextView businessTypeKey;

    @NonNull
    public final TextView businessTypeValue;

    /**
     * From R.id.recharge_btn, bound as a ShapeTextView.
     */
    @NonNull
    public final ShapeTextView rechargeButton;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Takes views that are already resolved; bind passes them in the field order declared above.
     */
    public CptActivityCreateAccountResultBinding(@NonNull LinearLayout rootView, @NonNull TextView accountIdKey,
            @NonNull TextView accountIdValue, @NonNull TextView baseCurrencyKey,
            @NonNull TextView baseCurrencyValue, @NonNull TextView businessTypeKey,
            @NonNull TextView businessTypeValue, @NonNull ShapeTextView rechargeButton,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.accountIdKey = accountIdKey;
        this.accountIdValue = accountIdValue;
        this.baseCurrencyKey = baseCurrencyKey;
        this.baseCurrencyValue = baseCurrencyValue;
        this.businessTypeKey = businessTypeKey;
        this.businessTypeValue = businessTypeValue;
        this.rechargeButton = rechargeButton;
        this.titleBar = titleBar;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityCreateAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityCreateAccountResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the optional parent only supplies layout params. The view is added
        // to the parent afterwards when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.cpt_activity_create_account_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityCreateAccountResultBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so on failure it holds the ID that came back null. For
        // example, if base_currency_value is missing, the two account_id views and
        // base_currency_key are found first and the message names base_currency_value.
        int id = R.id.account_id_key;
        TextView accountIdKey = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_id_key);
        if (accountIdKey != null) {
            id = R.id.account_id_value;
            TextView accountIdValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_id_value);
            if (accountIdValue != null) {
                id = R.id.base_currency_key;
                TextView baseCurrencyKey = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.base_currency_key);
                if (baseCurrencyKey != null) {
                    id = R.id.base_currency_value;
                    TextView baseCurrencyValue = (TextView) ViewBindings.findChildViewById(rootView,
                            R.id.base_currency_value);
                    if (baseCurrencyValue != null) {
                        id = R.id.business_type_key;
                        TextView businessTypeKey = (TextView) ViewBindings.findChildViewById(rootView,
                                R.id.business_type_key);
                        if (businessTypeKey != null) {
                            id = R.id.business_type_value;
                            TextView businessTypeValue = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.business_type_value);
                            if (businessTypeValue != null) {
                                id = R.id.recharge_btn;
                                ShapeTextView rechargeButton = (ShapeTextView) ViewBindings.findChildViewById(
                                        rootView, R.id.recharge_btn);
                                if (rechargeButton != null) {
                                    id = R.id.titlebar;
                                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView,
                                            R.id.titlebar);
                                    if (titleBar != null) {
                                        // All eight lookups succeeded; the cast needs the root to
                                        // be a LinearLayout, or it throws ClassCastException.
                                        return new CptActivityCreateAccountResultBinding((LinearLayout) rootView,
                                                accountIdKey, accountIdValue, baseCurrencyKey, baseCurrencyValue,
                                                businessTypeKey, businessTypeValue, rechargeButton, titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing int ID into its resource name so the message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

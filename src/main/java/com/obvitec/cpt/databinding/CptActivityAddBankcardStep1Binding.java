/*
 * Binds the cpt_activity_add_bankcard_step1 layout, a LinearLayout root with eight required
 * children: two image icons, a Toolbar and title text, and a layout/value pair each for username
 * and payment currency. inflate builds the tree and hands it to bind, which looks up the eight
 * children in a fixed nested order. The binding is built only when every child is found. The first
 * absent id ends binding with a NullPointerException naming it, so later views are never looked
 * up.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;

public final class CptActivityAddBankcardStep1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView homeCustomerIcon;
    @NonNull
    public final LinearLayout payCurrencyLayout;
    @NonNull
    public final ChooseCommonItemView payCurrencyValue;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout usernameLayout;
    @NonNull
    public final DrawableTextView usernameValue;

    @NonNull
    public static CptActivityAddBankcardStep1Binding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Shorthand for a detached root with no parent layout params; the caller attaches it
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityAddBankcardStep1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false so the parent only shapes the layout params. The optional addView
        // below adds the root to the parent, which requires a non-null parent.
        View view = inflater.inflate(R.layout.cpt_activity_add_bankcard_step1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptActivityAddBankcardStep1Binding bind(
            @NonNull View view
    ) {
        // Eight lookups follow in this order: iv_back, iv_home_customer, pay_currency_ll,
        // pay_currency_value, tb_title, tv_title, username_ll, username_value. viewId always holds
        // the id being sought. For example, if the first six resolve and username_ll is not found,
        // the exception names username_ll.
        int viewId = R.id.iv_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (backButton != null) {
            viewId = R.id.iv_home_customer;
            AppCompatImageView homeCustomerIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
            if (homeCustomerIcon != null) {
                viewId = R.id.pay_currency_ll;
                LinearLayout payCurrencyLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (payCurrencyLayout != null) {
                    viewId = R.id.pay_currency_value;
                    // The cast assumes the view with this id is a ChooseCommonItemView. A
                    // different view type under the same id raises ClassCastException rather than
                    // the missing-view exception.
                    ChooseCommonItemView payCurrencyValue = (ChooseCommonItemView) ViewBindings.findChildViewById(view, viewId);
                    if (payCurrencyValue != null) {
                        viewId = R.id.tb_title;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                        if (toolbar != null) {
                            viewId = R.id.tv_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (titleText != null) {
                                viewId = R.id.username_ll;
                                LinearLayout usernameLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                if (usernameLayout != null) {
                                    viewId = R.id.username_value;
                                    DrawableTextView usernameValue = (DrawableTextView) ViewBindings.findChildViewById(view, viewId);
                                    if (usernameValue != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // itself is cast to LinearLayout, so the layout's top
                                        // element must be one.
                                        return new CptActivityAddBankcardStep1Binding((LinearLayout) view, backButton, homeCustomerIcon, payCurrencyLayout, payCurrencyValue, toolbar, titleText, usernameLayout, usernameValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling through any failed check. getResourceName turns the numeric id into
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Stores the nine references unchecked; bind is the path that ensures none of them is null.
     */
    public CptActivityAddBankcardStep1Binding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView homeCustomerIcon,
            @NonNull LinearLayout payCurrencyLayout,
            @NonNull ChooseCommonItemView payCurrencyValue,
            @NonNull Toolbar toolbar,
            @NonNull TextView titleText,
            @NonNull LinearLayout usernameLayout,
            @NonNull DrawableTextView usernameValue
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.homeCustomerIcon = homeCustomerIcon;
        this.payCurrencyLayout = payCurrencyLayout;
        this.payCurrencyValue = payCurrencyValue;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.usernameLayout = usernameLayout;
        this.usernameValue = usernameValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}

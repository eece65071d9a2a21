/*
 * Binds the cpt_activity_create_account_new layout and exposes its LinearLayout root and ten
 * children: three RelativeLayout rows, two arrow ImageViews, two value TextViews, a button, a
 * RecyclerView and a TitleBar. Both inflate overloads end in bind, which resolves the children one
 * after another in a fixed nested order. A binding is built only when every lookup succeeds. The
 * first null stops the remaining lookups and is reported by its resource name in a
 * NullPointerException. Because every field is final and non-null, code holding the binding can
 * use any view without null checks.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityCreateAccountNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * From R.id.account_currency_rl, the first ID bind checks.
     */
    @NonNull
    public final RelativeLayout accountCurrencyLayout;

    @NonNull
    public final ImageView businessTypeArrow;

    /**
     * From R.id.business_type_rl. businessTypeArrow and businessTypeValue are looked up from
     * rootView by their own IDs, not through this layout.
     */
    @NonNull
    public final RelativeLayout businessTypeLayout;

    @NonNull
    public final TextView businessTypeValue;

    /**
     * Bound as an AppCompatButton from R.id.create_account_btn. The other create-account binding
     * reads that ID as a ShapeTextView, so each layout must declare the matching type.
     */
    @NonNull
    public final AppCompatButton createAccountButton;

    /**
     * From R.id.currency_recycler, a plain RecyclerView.
     */
    @NonNull
    public final RecyclerView currencyRecycler;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView tradePlatformArrow;

    /**
     * From R.id.trade_platform_rl. It is paired with tradePlatformArrow and tradePlatformValue,
     * each found by its own ID.
     */
    @NonNull
    public final RelativeLayout tradePlatformLayout;

    @NonNull
    public final TextView tradePlatformValue;

    public CptActivityCreateAccountNewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout accountCurrencyLayout,
            @NonNull ImageView businessTypeArrow, @NonNull RelativeLayout businessTypeLayout,
            @NonNull TextView businessTypeValue, @NonNull AppCompatButton createAccountButton,
            @NonNull RecyclerView currencyRecycler, @NonNull TitleBar titleBar,
            @NonNull ImageView tradePlatformArrow,
            @NonNull RelativeLayout tradePlatformLayout, @NonNull TextView tradePlatformValue) {
        this.rootView = rootView;
        this.accountCurrencyLayout = accountCurrencyLayout;
        this.businessTypeArrow = businessTypeArrow;
        this.businessTypeLayout = businessTypeLayout;
        this.businessTypeValue = businessTypeValue;
        this.createAccountButton = createAccountButton;
        this.currencyRecycler = currencyRecycler;
        this.titleBar = titleBar;
        this.tradePlatformArrow = tradePlatformArrow;
        this.tradePlatformLayout = tradePlatformLayout;
        this.tradePlatformValue = tradePlatformValue;
    }

    /**
     * Returns rootView typed as LinearLayout; getRoot returns the same object as a View for the
     * ViewBinding interface.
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
    public static CptActivityCreateAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityCreateAccountNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the caller's flag controls adding the view
        // below, while a non-null parent still shapes the root's layout params. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.cpt_activity_create_account_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityCreateAccountNewBinding bind(@NonNull View rootView) {
        // Lookups run in this order: account_currency_rl, business_type_arrow, business_type_rl,
        // business_type_value, create_account_btn, currency_recycler, titlebar,
        // trade_platform_arrow, trade_platform_rl, trade_platform_value. id is updated before each
        // one; if currency_recycler is missing, the first five succeed and id is
        // R.id.currency_recycler at the throw.
        int id = R.id.account_currency_rl;
        RelativeLayout accountCurrencyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                R.id.account_currency_rl);
        if (accountCurrencyLayout != null) {
            id = R.id.business_type_arrow;
            ImageView businessTypeArrow = (ImageView) ViewBindings.findChildViewById(rootView,
                    R.id.business_type_arrow);
            if (businessTypeArrow != null) {
                id = R.id.business_type_rl;
                RelativeLayout businessTypeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                        R.id.business_type_rl);
                if (businessTypeLayout != null) {
                    id = R.id.business_type_value;
                    TextView businessTypeValue = (TextView) ViewBindings.findChildViewById(rootView,
                            R.id.business_type_value);
                    if (businessTypeValue != null) {
                        id = R.id.create_account_btn;
                        AppCompatButton createAccountButton = (AppCompatButton) ViewBindings.findChildViewById(
                                rootView, R.id.create_account_btn);
                        if (createAccountButton != null) {
                            id = R.id.currency_recycler;
                            RecyclerView currencyRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                    R.id.currency_recycler);
                            if (currencyRecycler != null) {
                                id = R.id.titlebar;
                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView,
                                        R.id.titlebar);
                                if (titleBar != null) {
                                    id = R.id.trade_platform_arrow;
                                    ImageView tradePlatformArrow = (ImageView) ViewBindings.findChildViewById(
                                            rootView, R.id.trade_platform_arrow);
                                    if (tradePlatformArrow != null) {
                                        id = R.id.trade_platform_rl;
                                        RelativeLayout tradePlatformLayout =
                                                (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                                        R.id.trade_platform_rl);
                                        if (tradePlatformLayout != null) {
                                            id = R.id.trade_platform_value;
                                            TextView tradePlatformValue = (TextView) ViewBindings.findChildViewById(
                                                    rootView, R.id.trade_platform_value);
                                            if (tradePlatformValue != null) {
                                                // Innermost branch, reached only when all ten
                                                // children were found; the root must be a
                                                // LinearLayout for this cast.
                                                return new CptActivityCreateAccountNewBinding(
                                                        (LinearLayout) rootView, accountCurrencyLayout,
                                                        businessTypeArrow, businessTypeLayout, businessTypeValue,
                                                        createAccountButton, currencyRecycler, titleBar,
                                                        tradePlatformArrow, tradePlatformLayout, tradePlatformValue);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; the resource name makes the message show which
        // view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

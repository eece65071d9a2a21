/*
 * Binds the cpt_activity_create_account layout: a LinearLayout root holding two
 * MeasureHeightRecyclerView lists, a ShapeTextView button, a ChooseCommonItemView and a TitleBar.
 * inflate produces the root view and passes it to bind. bind looks up the five children in order
 * and either returns a binding holding all of them or throws, naming the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptActivityCreateAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * From R.id.business_type_recycler; tradePlatformRecycler uses the same
     * MeasureHeightRecyclerView type.
     */
    @NonNull
    public final MeasureHeightRecyclerView businessTypeRecycler;

    /**
     * Bound from R.id.create_account_btn as a ShapeTextView, unlike the AppCompatButton that the
     * create-account-new binding reads from the same ID, so each layout must declare the matching
     * type.
     */
    @NonNull
    public final ShapeTextView createAccountButton;

    @NonNull
    public final ChooseCommonItemView currencyValue;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final MeasureHeightRecyclerView tradePlatformRecycler;

    public CptActivityCreateAccountBinding(@NonNull LinearLayout rootView,
            @NonNull MeasureHeightRecyclerView businessTypeRecycler,
            @NonNull ShapeTextView createAccountButton, @NonNull ChooseCommonItemView currencyValue,
            @NonNull TitleBar titleBar, @NonNull MeasureHeightRecyclerView tradePlatformRecycler) {
        this.rootView = rootView;
        this.businessTypeRecycler = businessTypeRecycler;
        this.createAccountButton = createAccountButton;
        this.currencyValue = currencyValue;
        this.titleBar = titleBar;
        this.tradePlatformRecycler = tradePlatformRecycler;
    }

    /**
     * Same instance as getRoot, typed as LinearLayout.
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
    public static CptActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_activity_create_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityCreateAccountBinding bind(@NonNull View rootView) {
        // Each step records the ID it is about to look up before the lookup, so the throw below
        // reports the failing one; for example, a missing R.id.titlebar leaves id set to that
        // value.
        int id = R.id.business_type_recycler;
        MeasureHeightRecyclerView businessTypeRecycler = (MeasureHeightRecyclerView) ViewBindings.findChildViewById(
                rootView, R.id.business_type_recycler);
        if (businessTypeRecycler != null) {
            id = R.id.create_account_btn;
            ShapeTextView createAccountButton = (ShapeTextView) ViewBindings.findChildViewById(rootView,
                    R.id.create_account_btn);
            if (createAccountButton != null) {
                id = R.id.currency_value;
                ChooseCommonItemView currencyValue = (ChooseCommonItemView) ViewBindings.findChildViewById(rootView,
                        R.id.currency_value);
                if (currencyValue != null) {
                    id = R.id.titlebar;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.titlebar);
                    if (titleBar != null) {
                        id = R.id.trade_platform_recycler;
                        MeasureHeightRecyclerView tradePlatformRecycler =
                                (MeasureHeightRecyclerView) ViewBindings.findChildViewById(rootView,
                                        R.id.trade_platform_recycler);
                        if (tradePlatformRecycler != null) {
                            // Reached only when all five lookups returned non-null; the root cast
                            // requires a LinearLayout root.
                            return new CptActivityCreateAccountBinding((LinearLayout) rootView, businessTypeRecycler,
                                    createAccountButton, currencyValue, titleBar, tradePlatformRecycler);
                        }
                    }
                }
            }
        }
        // Control falls here from whichever nested check failed first, and later IDs are never
        // looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

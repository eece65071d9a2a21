/*
 * Binds the selected_indicator dialog layout: a ShapeLinearLayout root holding buy, mid and sell
 * price buttons, candle, line and line-fill buttons, indicator and quote-settings buttons, and two
 * section titles. inflate creates the tree, attaches it to the parent only on request, and passes
 * the root to bind. bind resolves the ten children by id in a fixed order. It returns a binding
 * that holds them or throws for the first one missing, and the constructor stores what it is given
 * without checks.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * View binding for the corresponding layout file.
 */
public final class CptDialogSelectedIndicatorBinding implements ViewBinding {

    /**
     * Delegates with no parent, so the caller must attach the returned root itself if it is to be
     * shown.
     */
    @NonNull
    public static CptDialogSelectedIndicatorBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDialogSelectedIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. With attachToParent true the parent
        // must be non-null, since addView is then called on it.
        View root = layoutInflater.inflate(R.layout.cpt_dialog_selected_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView btnBuyPrice;
    /**
     * The candle, line and line-fill buttons are typed as ShapeLinearLayout containers rather than
     * text views.
     */
    @NonNull
    public final ShapeLinearLayout btnCandle;
    @NonNull
    public final ShapeTextView btnIndicators;
    @NonNull
    public final ShapeLinearLayout btnLine;
    @NonNull
    public final ShapeLinearLayout btnLineFill;
    @NonNull
    public final ShapeTextView btnMidPrice;
    @NonNull
    public final ShapeTextView btnQuoteSettings;
    @NonNull
    public final ShapeTextView btnSellPrice;
    @NonNull
    public final TextView tvChartTypeTitle;
    @NonNull
    public final TextView tvPriceDisplayTitle;

    public CptDialogSelectedIndicatorBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView btnBuyPrice, @NonNull ShapeLinearLayout btnCandle,
            @NonNull ShapeTextView btnIndicators, @NonNull ShapeLinearLayout btnLine,
            @NonNull ShapeLinearLayout btnLineFill, @NonNull ShapeTextView btnMidPrice,
            @NonNull ShapeTextView btnQuoteSettings, @NonNull ShapeTextView btnSellPrice,
            @NonNull TextView tvChartTypeTitle, @NonNull TextView tvPriceDisplayTitle) {
        this.rootView = rootView;
        this.btnBuyPrice = btnBuyPrice;
        this.btnCandle = btnCandle;
        this.btnIndicators = btnIndicators;
        this.btnLine = btnLine;
        this.btnLineFill = btnLineFill;
        this.btnMidPrice = btnMidPrice;
        this.btnQuoteSettings = btnQuoteSettings;
        this.btnSellPrice = btnSellPrice;
        this.tvChartTypeTitle = tvChartTypeTitle;
        this.tvPriceDisplayTitle = tvPriceDisplayTitle;
    }

    /**
     * Returns the root as ShapeLinearLayout so callers can use it without casting; getRoot returns
     * the same object as a View.
     */
    @NonNull
    public ShapeLinearLayout getRootView() {
        return rootView;
    }


    @NonNull
    public static CptDialogSelectedIndicatorBinding bind(@NonNull View rootView) {
        // The id of the view currently being looked up, reported if it is missing
        int id;
        // Each of the ten searches sets id first, so a break carries the failed id down to the
        // throw. With btnLine and tvChartTypeTitle both absent, only btnLine is reported because
        // the search stops there.
        missingId: {
            id = R.id.btnBuyPrice;
            ShapeTextView btnBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyPrice == null) {
                break missingId;
            }
            id = R.id.btnCandle;
            // findChildViewById returns a generic View type, so the assignment casts it. A
            // btnCandle entry of another type throws ClassCastException here rather than returning
            // null.
            ShapeLinearLayout btnCandle = ViewBindings.findChildViewById(rootView, id);
            if (btnCandle == null) {
                break missingId;
            }
            id = R.id.btnIndicators;
            ShapeTextView btnIndicators = ViewBindings.findChildViewById(rootView, id);
            if (btnIndicators == null) {
                break missingId;
            }
            id = R.id.btnLine;
            ShapeLinearLayout btnLine = ViewBindings.findChildViewById(rootView, id);
            if (btnLine == null) {
                break missingId;
            }
            id = R.id.btnLineFill;
            ShapeLinearLayout btnLineFill = ViewBindings.findChildViewById(rootView, id);
            if (btnLineFill == null) {
                break missingId;
            }
            id = R.id.btnMidPrice;
            ShapeTextView btnMidPrice = ViewBindings.findChildViewById(rootView, id);
            if (btnMidPrice == null) {
                break missingId;
            }
            id = R.id.btnQuoteSettings;
            ShapeTextView btnQuoteSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnQuoteSettings == null) {
                break missingId;
            }
            id = R.id.btnSellPrice;
            ShapeTextView btnSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (btnSellPrice == null) {
                break missingId;
            }
            id = R.id.tvChartTypeTitle;
            TextView tvChartTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChartTypeTitle == null) {
                break missingId;
            }
            id = R.id.tvPriceDisplayTitle;
            TextView tvPriceDisplayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDisplayTitle == null) {
                break missingId;
            }

            // The root is cast without lookup, so a root that is not a ShapeLinearLayout throws
            // ClassCastException.
            return new CptDialogSelectedIndicatorBinding((ShapeLinearLayout) rootView, btnBuyPrice, btnCandle,
                    btnIndicators, btnLine, btnLineFill, btnMidPrice, btnQuoteSettings, btnSellPrice,
                    tvChartTypeTitle, tvPriceDisplayTitle);
        }
        // getResourceName maps the id to its package:type/entry name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Gives typed references to the root and nine child views of the cpt_item_new_quotes_default
 * layout. These include three AppCompatTextView fields, one ShapeTextView and one
 * MiniSparklineView. inflate builds the view tree and passes its root to bind. bind looks up each
 * child in field order, and if all nine are found it returns a binding whose fields stay fixed for
 * its lifetime. If one is absent, bind throws an exception that names it. Because each field is
 * declared with its concrete view class, callers can use that class's methods without casting.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.quote.view.MiniSparklineView;

/**
 * Only bind checks the views; the class itself is a plain holder of final references.
 */
public final class CptItemNewQuotesDefaultBinding implements ViewBinding {

    /**
     * Declared as ShapeLinearLayout, so getRoot gives callers the concrete type; bind's cast
     * requires the layout's top element to be that class.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout itemContentLayout;

    @NonNull
    public final TextView itemIndex;

    @NonNull
    public final AppCompatTextView itemQuotesBuyPrice;

    @NonNull
    public final ImageView itemQuotesMoon;

    @NonNull
    public final TextView itemQuotesName;

    @NonNull
    public final AppCompatTextView itemQuotesSellPrice;

    /**
     * Declared with the project's own view class, so the view under item_quotes_sparkline must be
     * a MiniSparklineView or a subclass, or the lookup's cast fails.
     */
    @NonNull
    public final MiniSparklineView itemQuotesSparkline;

    @NonNull
    public final AppCompatTextView itemQuotesStockCode;

    /**
     * Declared as ShapeTextView, so a plain TextView under this ID would not satisfy the lookup's
     * cast.
     */
    @NonNull
    public final ShapeTextView itemQuotesTodayUpsDowns;

    /**
     * Accepts the views as given; a caller that bypasses bind must make sure that none of them is
     * null.
     */
    public CptItemNewQuotesDefaultBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull LinearLayout itemContentLayout, @NonNull TextView itemIndex,
            @NonNull AppCompatTextView itemQuotesBuyPrice, @NonNull ImageView itemQuotesMoon,
            @NonNull TextView itemQuotesName,
            @NonNull AppCompatTextView itemQuotesSellPrice,
            @NonNull MiniSparklineView itemQuotesSparkline,
            @NonNull AppCompatTextView itemQuotesStockCode,
            @NonNull ShapeTextView itemQuotesTodayUpsDowns) {
        this.rootView = rootView;
        this.itemContentLayout = itemContentLayout;
        this.itemIndex = itemIndex;
        this.itemQuotesBuyPrice = itemQuotesBuyPrice;
        this.itemQuotesMoon = itemQuotesMoon;
        this.itemQuotesName = itemQuotesName;
        this.itemQuotesSellPrice = itemQuotesSellPrice;
        this.itemQuotesSparkline = itemQuotesSparkline;
        this.itemQuotesStockCode = itemQuotesStockCode;
        this.itemQuotesTodayUpsDowns = itemQuotesTodayUpsDowns;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemNewQuotesDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, for when the caller adds the root to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemNewQuotesDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects;
        // the parent only supplies layout params. A true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.cpt_item_new_quotes_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemNewQuotesDefaultBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID whose lookup returned null, and the exception
        // message is built from it.
        int id;
        // The labeled block lets any failed lookup jump to one shared throw. The return inside is
        // reached only when all nine views were found.
        missingId: {
            id = R.id.item_content_layout;
            LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContentLayout == null) {
                break missingId;
            }

            id = R.id.item_index;
            TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
            if (itemIndex == null) {
                break missingId;
            }

            id = R.id.item_quotes_buy_price;
            AppCompatTextView itemQuotesBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesBuyPrice == null) {
                break missingId;
            }

            id = R.id.item_quotes_moon;
            ImageView itemQuotesMoon = ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesMoon == null) {
                break missingId;
            }

            id = R.id.item_quotes_name;
            TextView itemQuotesName = ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesName == null) {
                break missingId;
            }

            id = R.id.item_quotes_sell_price;
            AppCompatTextView itemQuotesSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesSellPrice == null) {
                break missingId;
            }

            id = R.id.item_quotes_sparkline;
            // findChildViewById's generic result is cast to MiniSparklineView here, so a view of
            // another class under this ID throws ClassCastException at this line instead of giving
            // null.
            MiniSparklineView itemQuotesSparkline =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesSparkline == null) {
                break missingId;
            }

            id = R.id.item_quotes_stock_code;
            AppCompatTextView itemQuotesStockCode = ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesStockCode == null) {
                break missingId;
            }

            id = R.id.item_quotes_today_ups_downs;
            ShapeTextView itemQuotesTodayUpsDowns = ViewBindings.findChildViewById(rootView, id);
            if (itemQuotesTodayUpsDowns == null) {
                break missingId;
            }

            // Every lookup has succeeded by now; a rootView that is not a ShapeLinearLayout fails
            // with ClassCastException at this cast.
            return new CptItemNewQuotesDefaultBinding((ShapeLinearLayout) rootView,
                    itemContentLayout, itemIndex,
                    itemQuotesBuyPrice, itemQuotesMoon, itemQuotesName, itemQuotesSellPrice,
                    itemQuotesSparkline, itemQuotesStockCode, itemQuotesTodayUpsDowns);
        }
        // The resource name of the failed ID makes the error message point at the layout entry to
        // restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

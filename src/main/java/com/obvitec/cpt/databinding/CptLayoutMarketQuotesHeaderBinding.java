/*
 * Binds cpt_layout_market_quotes_header: four LinearLayout columns (change, name, price and
 * trend), each paired with a sort ImageView, under a LinearLayout root. Both inflate paths go
 * through bind. bind checks eight ids in order, each container before its own sort icon, and
 * builds the binding only when every one is present. A missing id ends the checks and raises a
 * NullPointerException naming it. The constructor expects its arguments in the same
 * container-then-icon pairs, in the order change, name, price, trend.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptLayoutMarketQuotesHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout marketQuotesHeaderChange;

  @NonNull
  public final ImageView marketQuotesHeaderChangeSort;

  @NonNull
  public final LinearLayout marketQuotesHeaderName;

  @NonNull
  public final ImageView marketQuotesHeaderNameSort;

  @NonNull
  public final LinearLayout marketQuotesHeaderPrice;

  @NonNull
  public final ImageView marketQuotesHeaderPriceSort;

  @NonNull
  public final LinearLayout marketQuotesHeaderTrend;

  @NonNull
  public final ImageView marketQuotesHeaderTrendSort;

  /**
   * Each LinearLayout argument is followed by the ImageView of the same column. Swapping two
   * LinearLayouts or two ImageViews still compiles, so the pairing must be kept by hand.
   */
  public CptLayoutMarketQuotesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marketQuotesHeaderChange,
      @NonNull ImageView marketQuotesHeaderChangeSort,
      @NonNull LinearLayout marketQuotesHeaderName, @NonNull ImageView marketQuotesHeaderNameSort,
      @NonNull LinearLayout marketQuotesHeaderPrice,
      @NonNull ImageView marketQuotesHeaderPriceSort,
      @NonNull LinearLayout marketQuotesHeaderTrend,
      @NonNull ImageView marketQuotesHeaderTrendSort) {
    this.rootView = rootView;
    this.marketQuotesHeaderChange = marketQuotesHeaderChange;
    this.marketQuotesHeaderChangeSort = marketQuotesHeaderChangeSort;
    this.marketQuotesHeaderName = marketQuotesHeaderName;
    this.marketQuotesHeaderNameSort = marketQuotesHeaderNameSort;
    this.marketQuotesHeaderPrice = marketQuotesHeaderPrice;
    this.marketQuotesHeaderPriceSort = marketQuotesHeaderPriceSort;
    this.marketQuotesHeaderTrend = marketQuotesHeaderTrend;
    this.marketQuotesHeaderTrendSort = marketQuotesHeaderTrendSort;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutMarketQuotesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutMarketQuotesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the header's own LinearLayout for bind. Attaching is done afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_layout_market_quotes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutMarketQuotesHeaderBinding bind(@NonNull View rootView) {
    // Breaking out reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.market_quotes_header_change;
      // findChildViewById searches the whole subtree below the root. A sort icon nested inside its
      // column container is therefore still found from rootView.
      LinearLayout marketQuotesHeaderChange = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderChange == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_change_sort;
      // Each icon is checked right after its container, so a missing icon is reported only when
      // its container was found.
      ImageView marketQuotesHeaderChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderChangeSort == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_name;
      LinearLayout marketQuotesHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderName == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_name_sort;
      ImageView marketQuotesHeaderNameSort = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderNameSort == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_price;
      LinearLayout marketQuotesHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderPrice == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_price_sort;
      ImageView marketQuotesHeaderPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderPriceSort == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_trend;
      LinearLayout marketQuotesHeaderTrend = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderTrend == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_trend_sort;
      // If every other id is found but this one is not, seven lookups succeed and the exception
      // names market_quotes_header_trend_sort.
      ImageView marketQuotesHeaderTrendSort = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderTrendSort == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all eight lookups return
      // non-null.
      return new CptLayoutMarketQuotesHeaderBinding((LinearLayout) rootView,
          marketQuotesHeaderChange, marketQuotesHeaderChangeSort, marketQuotesHeaderName,
          marketQuotesHeaderNameSort, marketQuotesHeaderPrice, marketQuotesHeaderPriceSort,
          marketQuotesHeaderTrend, marketQuotesHeaderTrendSort);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

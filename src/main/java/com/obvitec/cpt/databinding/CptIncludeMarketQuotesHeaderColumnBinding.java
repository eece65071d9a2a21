/*
 * Binds an existing cpt_include_market_quotes_header_column tree, exposing its title TextView and
 * sort ImageView under a LinearLayout root. bind finds the title first and then the sort icon, and
 * throws naming the first one that is absent. Instances come only from bind, because the
 * constructor is private.
 */
package com.obvitec.cpt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Holds the views of cpt_include_market_quotes_header_column. Every field is non-null once bind has returned.
 */
public final class CptIncludeMarketQuotesHeaderColumnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView marketQuotesHeaderColumnTitle;

  @NonNull
  public final ImageView marketQuotesHeaderColumnSort;

  private CptIncludeMarketQuotesHeaderColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView marketQuotesHeaderColumnTitle, @NonNull ImageView marketQuotesHeaderColumnSort) {
    this.rootView = rootView;
    this.marketQuotesHeaderColumnTitle = marketQuotesHeaderColumnTitle;
    this.marketQuotesHeaderColumnSort = marketQuotesHeaderColumnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptIncludeMarketQuotesHeaderColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, only market_quotes_header_column_title is reported, because its
      // check runs first.
      id = R.id.market_quotes_header_column_title;
      TextView marketQuotesHeaderColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumnTitle == null) {
        break missingId;
      }

      // An ImageView is required here. A view with this id but of another class throws
      // ClassCastException on assignment instead of being reported missing.
      id = R.id.market_quotes_header_column_sort;
      ImageView marketQuotesHeaderColumnSort = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumnSort == null) {
        break missingId;
      }

      return new CptIncludeMarketQuotesHeaderColumnBinding((LinearLayout) rootView, marketQuotesHeaderColumnTitle, marketQuotesHeaderColumnSort);
    }
    // getResourceName renders the failed id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

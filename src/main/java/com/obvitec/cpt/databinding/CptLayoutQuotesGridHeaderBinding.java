/*
 * Holds typed references to the views of the quotes grid header layout: a LinearLayout root and
 * four columns (name, buy price, sell price, spread). Each column has a header TextView, the
 * LinearLayout that contains it and a sort ImageView. Callers get an instance either from an
 * inflate overload, which inflates the layout and then calls bind, or by passing an already
 * inflated view to bind. bind resolves all twelve child views by id in a fixed order and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptLayoutQuotesGridHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so the layout's root element
   * has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each column adds three consecutive fields: its header text, the layout holding that text, and
   * the sort icon next to it.
   */
  @NonNull
  public final TextView buyPriceGridHeader;

  @NonNull
  public final LinearLayout buyPriceGridHeaderLayout;

  @NonNull
  public final ImageView buyPriceGridSortIcon;

  @NonNull
  public final TextView nameGridHeader;

  @NonNull
  public final LinearLayout nameGridHeaderLayout;

  @NonNull
  public final ImageView nameGridSortIcon;

  @NonNull
  public final TextView sellPriceGridHeader;

  @NonNull
  public final LinearLayout sellPriceGridHeaderLayout;

  @NonNull
  public final ImageView sellPriceGridSortIcon;

  @NonNull
  public final TextView spreadGridHeader;

  @NonNull
  public final LinearLayout spreadGridHeaderLayout;

  @NonNull
  public final ImageView spreadGridSortIcon;

  public CptLayoutQuotesGridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyPriceGridHeader, @NonNull LinearLayout buyPriceGridHeaderLayout,
      @NonNull ImageView buyPriceGridSortIcon, @NonNull TextView nameGridHeader,
      @NonNull LinearLayout nameGridHeaderLayout, @NonNull ImageView nameGridSortIcon,
      @NonNull TextView sellPriceGridHeader, @NonNull LinearLayout sellPriceGridHeaderLayout,
      @NonNull ImageView sellPriceGridSortIcon, @NonNull TextView spreadGridHeader,
      @NonNull LinearLayout spreadGridHeaderLayout, @NonNull ImageView spreadGridSortIcon) {
    this.rootView = rootView;
    this.buyPriceGridHeader = buyPriceGridHeader;
    this.buyPriceGridHeaderLayout = buyPriceGridHeaderLayout;
    this.buyPriceGridSortIcon = buyPriceGridSortIcon;
    this.nameGridHeader = nameGridHeader;
    this.nameGridHeaderLayout = nameGridHeaderLayout;
    this.nameGridSortIcon = nameGridSortIcon;
    this.sellPriceGridHeader = sellPriceGridHeader;
    this.sellPriceGridHeaderLayout = sellPriceGridHeaderLayout;
    this.sellPriceGridSortIcon = sellPriceGridSortIcon;
    this.spreadGridHeader = spreadGridHeader;
    this.spreadGridHeaderLayout = spreadGridHeaderLayout;
    this.spreadGridSortIcon = spreadGridSortIcon;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static CptLayoutQuotesGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutQuotesGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, which lets it build layout params
    // for that parent while leaving attachment to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_layout_quotes_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutQuotesGridHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a failed lookup leaves the block it still
    // identifies the view that was absent.
    int id;
    // Every break missingId skips the return and lands on the throw below; falling through to the
    // return means all twelve views were found.
    missingId: {
      // Lookups go buy price, name, sell price, spread, and only the first absent view is
      // reported: if name_grid_header and spread_grid_sort_icon are both missing, the error names
      // name_grid_header.
      id = R.id.buy_price_grid_header;
      TextView buyPriceGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceGridHeader == null) {
        break missingId;
      }

      id = R.id.buy_price_grid_header_layout;
      LinearLayout buyPriceGridHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceGridHeaderLayout == null) {
        break missingId;
      }

      id = R.id.buy_price_grid_sort_icon;
      ImageView buyPriceGridSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceGridSortIcon == null) {
        break missingId;
      }

      id = R.id.name_grid_header;
      TextView nameGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameGridHeader == null) {
        break missingId;
      }

      id = R.id.name_grid_header_layout;
      LinearLayout nameGridHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameGridHeaderLayout == null) {
        break missingId;
      }

      id = R.id.name_grid_sort_icon;
      ImageView nameGridSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameGridSortIcon == null) {
        break missingId;
      }

      id = R.id.sell_price_grid_header;
      TextView sellPriceGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceGridHeader == null) {
        break missingId;
      }

      id = R.id.sell_price_grid_header_layout;
      LinearLayout sellPriceGridHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceGridHeaderLayout == null) {
        break missingId;
      }

      id = R.id.sell_price_grid_sort_icon;
      ImageView sellPriceGridSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceGridSortIcon == null) {
        break missingId;
      }

      id = R.id.spread_grid_header;
      TextView spreadGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (spreadGridHeader == null) {
        break missingId;
      }

      id = R.id.spread_grid_header_layout;
      LinearLayout spreadGridHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (spreadGridHeaderLayout == null) {
        break missingId;
      }

      id = R.id.spread_grid_sort_icon;
      ImageView spreadGridSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (spreadGridSortIcon == null) {
        break missingId;
      }

      return new CptLayoutQuotesGridHeaderBinding((LinearLayout) rootView, buyPriceGridHeader,
          buyPriceGridHeaderLayout, buyPriceGridSortIcon, nameGridHeader, nameGridHeaderLayout,
          nameGridSortIcon, sellPriceGridHeader, sellPriceGridHeaderLayout, sellPriceGridSortIcon,
          spreadGridHeader, spreadGridHeaderLayout, spreadGridSortIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/buy_price_grid_header instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the quotes header layout: a LinearLayout root and four
 * columns (name, buy price, rose, sell price). Each column has a header text view, its
 * LinearLayout container and a sort ImageView. Three of the headers are DrawableTextView, while
 * the name header is a plain TextView. The inflate overloads inflate the layout and hand the
 * result to bind. bind checks that all twelve children exist before constructing the binding, and
 * otherwise throws with the resource name of the first missing one.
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

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptLayoutQuotesHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The buy price, rose and sell price headers are declared as DrawableTextView, so the view at
   * each of those ids must be that class or a subclass.
   */
  @NonNull
  public final DrawableTextView buyPriceHeader;

  @NonNull
  public final LinearLayout buyPriceHeaderLayout;

  @NonNull
  public final ImageView buyPriceSortIcon;

  /**
   * The name header is the only header declared as a plain TextView.
   */
  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final LinearLayout nameHeaderLayout;

  @NonNull
  public final ImageView nameSortIcon;

  @NonNull
  public final DrawableTextView roseHeader;

  @NonNull
  public final LinearLayout roseHeaderLayout;

  @NonNull
  public final ImageView roseSortIcon;

  @NonNull
  public final DrawableTextView sellPriceHeader;

  @NonNull
  public final LinearLayout sellPriceHeaderLayout;

  @NonNull
  public final ImageView sellPriceSortIcon;

  public CptLayoutQuotesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView buyPriceHeader, @NonNull LinearLayout buyPriceHeaderLayout,
      @NonNull ImageView buyPriceSortIcon, @NonNull TextView nameHeader,
      @NonNull LinearLayout nameHeaderLayout, @NonNull ImageView nameSortIcon,
      @NonNull DrawableTextView roseHeader, @NonNull LinearLayout roseHeaderLayout,
      @NonNull ImageView roseSortIcon, @NonNull DrawableTextView sellPriceHeader,
      @NonNull LinearLayout sellPriceHeaderLayout, @NonNull ImageView sellPriceSortIcon) {
    this.rootView = rootView;
    this.buyPriceHeader = buyPriceHeader;
    this.buyPriceHeaderLayout = buyPriceHeaderLayout;
    this.buyPriceSortIcon = buyPriceSortIcon;
    this.nameHeader = nameHeader;
    this.nameHeaderLayout = nameHeaderLayout;
    this.nameSortIcon = nameSortIcon;
    this.roseHeader = roseHeader;
    this.roseHeaderLayout = roseHeaderLayout;
    this.roseSortIcon = roseSortIcon;
    this.sellPriceHeader = sellPriceHeader;
    this.sellPriceHeaderLayout = sellPriceHeaderLayout;
    this.sellPriceSortIcon = sellPriceSortIcon;
  }

  /**
   * Same object as getRoot, exposed with its concrete LinearLayout type.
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
   * Convenience overload: no parent and no attachment, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static CptLayoutQuotesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutQuotesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root rather
    // than the parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.cpt_layout_quotes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutQuotesHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block reports exactly the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.buy_price_header;
      // The generic lookup result is cast to the declared variable type here, so a view of another
      // class at this id fails with ClassCastException, not with the missing-view error.
      DrawableTextView buyPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceHeader == null) {
        break missingId;
      }

      id = R.id.buy_price_header_layout;
      LinearLayout buyPriceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.buy_price_sort_icon;
      ImageView buyPriceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceSortIcon == null) {
        break missingId;
      }

      id = R.id.name_header;
      TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.name_header_layout;
      LinearLayout nameHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderLayout == null) {
        break missingId;
      }

      id = R.id.name_sort_icon;
      ImageView nameSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameSortIcon == null) {
        break missingId;
      }

      // Order of lookups is buy price, name, rose, sell price; a missing rose_header is reported
      // only if every buy price and name view was found.
      id = R.id.rose_header;
      DrawableTextView roseHeader = ViewBindings.findChildViewById(rootView, id);
      if (roseHeader == null) {
        break missingId;
      }

      id = R.id.rose_header_layout;
      LinearLayout roseHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (roseHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rose_sort_icon;
      ImageView roseSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (roseSortIcon == null) {
        break missingId;
      }

      id = R.id.sell_price_header;
      DrawableTextView sellPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceHeader == null) {
        break missingId;
      }

      id = R.id.sell_price_header_layout;
      LinearLayout sellPriceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.sell_price_sort_icon;
      ImageView sellPriceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceSortIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast still requires rootView itself to
      // be a LinearLayout.
      return new CptLayoutQuotesHeaderBinding((LinearLayout) rootView, buyPriceHeader,
          buyPriceHeaderLayout, buyPriceSortIcon, nameHeader, nameHeaderLayout, nameSortIcon,
          roseHeader, roseHeaderLayout, roseSortIcon, sellPriceHeader, sellPriceHeaderLayout,
          sellPriceSortIcon);
    }
    // Builds the message from the resource name, for example one ending in id/rose_sort_icon when
    // only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

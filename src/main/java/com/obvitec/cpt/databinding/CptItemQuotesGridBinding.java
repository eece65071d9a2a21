/*
 * Binds the cpt_item_quotes_grid layout to eight typed child fields and a ShapeLinearLayout root.
 * Here buy price, sell price and the diancha text are ShapeTextView, while the remaining five
 * children are AppCompatTextView. The item_quotes ids are shared with CptItemQuotesBinding, but
 * the two bindings expect different view classes for some of them. Creation goes through inflate,
 * which calls bind, or through bind alone; either way the result is complete or an exception names
 * the first id that is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemQuotesGridBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView buyPrice;

  @NonNull
  public final ShapeTextView dianchaText;

  @NonNull
  public final AppCompatTextView dianchaTime;

  @NonNull
  public final AppCompatTextView highPrice;

  @NonNull
  public final AppCompatTextView lowPrice;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ShapeTextView sellPrice;

  @NonNull
  public final AppCompatTextView todayUpsDowns;

  /**
   * Copies the arguments into the fields without any checks; bind is the only path shown that
   * verifies each view exists.
   */
  public CptItemQuotesGridBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView buyPrice, @NonNull ShapeTextView dianchaText,
      @NonNull AppCompatTextView dianchaTime, @NonNull AppCompatTextView highPrice,
      @NonNull AppCompatTextView lowPrice, @NonNull AppCompatTextView name,
      @NonNull ShapeTextView sellPrice, @NonNull AppCompatTextView todayUpsDowns) {
    this.rootView = rootView;
    this.buyPrice = buyPrice;
    this.dianchaText = dianchaText;
    this.dianchaTime = dianchaTime;
    this.highPrice = highPrice;
    this.lowPrice = lowPrice;
    this.name = name;
    this.sellPrice = sellPrice;
    this.todayUpsDowns = todayUpsDowns;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemQuotesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemQuotesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the grid item root. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_quotes_grid, parent, false);
    // A null parent with attachToParent set makes this addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemQuotesGridBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so a failed lookup leaves id naming that view when
    // control leaves the block.
    int id;
    missingId: {
      // Example: if item_quotes_high_price is missing, the first three lookups pass, the fourth
      // breaks with id at item_quotes_high_price, and that name appears in the message.
      id = R.id.item_quotes_buy_price;
      ShapeTextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.item_quotes_diancha;
      ShapeTextView dianchaText = ViewBindings.findChildViewById(rootView, id);
      if (dianchaText == null) {
        break missingId;
      }

      id = R.id.item_quotes_diancha_time;
      AppCompatTextView dianchaTime = ViewBindings.findChildViewById(rootView, id);
      if (dianchaTime == null) {
        break missingId;
      }

      id = R.id.item_quotes_high_price;
      AppCompatTextView highPrice = ViewBindings.findChildViewById(rootView, id);
      if (highPrice == null) {
        break missingId;
      }

      id = R.id.item_quotes_low_price;
      AppCompatTextView lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.item_quotes_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_quotes_sell_price;
      ShapeTextView sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.item_quotes_today_ups_downs;
      AppCompatTextView todayUpsDowns = ViewBindings.findChildViewById(rootView, id);
      if (todayUpsDowns == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeLinearLayout; any other root class throws
      // ClassCastException here.
      return new CptItemQuotesGridBinding((ShapeLinearLayout) rootView, buyPrice, dianchaText,
          dianchaTime, highPrice, lowPrice, name, sellPrice, todayUpsDowns);
    }
    // Resolves the numeric id to its resource name before building the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

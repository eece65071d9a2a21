/*
 * Gives typed access to the twelve named child views of the cpt_item_quotes layout and to its
 * ShapeLinearLayout root, so callers look them up only once. Instances come from inflate, which
 * builds the view tree and passes it to bind, or from bind called directly on a tree that already
 * exists. bind looks up every id in a fixed order among the root's descendants. It either returns
 * a binding with all fields filled or throws for the first id it cannot find, so a returned
 * binding never holds a null view.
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

public final class CptItemQuotesBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView buyPrice;

  @NonNull
  public final AppCompatTextView dianchaText;

  @NonNull
  public final AppCompatTextView dianchaExtraText;

  @NonNull
  public final LinearLayout dianchaLayout;

  @NonNull
  public final AppCompatTextView dianchaTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView moonIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView sellPrice;

  @NonNull
  public final AppCompatTextView stockCode;

  @NonNull
  public final LinearLayout stockInfoLayout;

  @NonNull
  public final ShapeTextView todayUpsDowns;

  public CptItemQuotesBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView buyPrice, @NonNull AppCompatTextView dianchaText,
      @NonNull AppCompatTextView dianchaExtraText, @NonNull LinearLayout dianchaLayout,
      @NonNull AppCompatTextView dianchaTime, @NonNull ImageView icon, @NonNull ImageView moonIcon,
      @NonNull TextView name, @NonNull AppCompatTextView sellPrice,
      @NonNull AppCompatTextView stockCode, @NonNull LinearLayout stockInfoLayout,
      @NonNull ShapeTextView todayUpsDowns) {
    this.rootView = rootView;
    this.buyPrice = buyPrice;
    this.dianchaText = dianchaText;
    this.dianchaExtraText = dianchaExtraText;
    this.dianchaLayout = dianchaLayout;
    this.dianchaTime = dianchaTime;
    this.icon = icon;
    this.moonIcon = moonIcon;
    this.name = name;
    this.sellPrice = sellPrice;
    this.stockCode = stockCode;
    this.stockInfoLayout = stockInfoLayout;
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
  public static CptItemQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here. The parent is used only for layout params, and
    // inflate with attachment would return the parent rather than the item root that bind needs.
    View root = inflater.inflate(R.layout.cpt_item_quotes, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemQuotesBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently. When a lookup fails, the break leaves it set to the
    // missing view's id so the throw below can name it.
    int id;
    // Any break skips the return at the end of this block and falls through to the exception.
    missingId: {
      // Lookups stop at the first failure. For example, if buy price and item_quotes_diancha
      // resolve but item_quotes_diancha1 does not, the third check breaks with id set to
      // item_quotes_diancha1, and the later ids are never checked.
      id = R.id.item_quotes_buy_price;
      AppCompatTextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.item_quotes_diancha;
      AppCompatTextView dianchaText = ViewBindings.findChildViewById(rootView, id);
      if (dianchaText == null) {
        break missingId;
      }

      id = R.id.item_quotes_diancha1;
      AppCompatTextView dianchaExtraText = ViewBindings.findChildViewById(rootView, id);
      if (dianchaExtraText == null) {
        break missingId;
      }

      id = R.id.item_quotes_diancha_layout;
      LinearLayout dianchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (dianchaLayout == null) {
        break missingId;
      }

      id = R.id.item_quotes_diancha_time;
      AppCompatTextView dianchaTime = ViewBindings.findChildViewById(rootView, id);
      if (dianchaTime == null) {
        break missingId;
      }

      id = R.id.item_quotes_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_quotes_moon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = R.id.item_quotes_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_quotes_sell_price;
      AppCompatTextView sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.item_quotes_stock_code;
      AppCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.item_quotes_stock_info_layout;
      LinearLayout stockInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_quotes_today_ups_downs;
      ShapeTextView todayUpsDowns = ViewBindings.findChildViewById(rootView, id);
      if (todayUpsDowns == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout, for example
      // when bind is given a tree inflated from another layout.
      return new CptItemQuotesBinding((ShapeLinearLayout) rootView, buyPrice, dianchaText,
          dianchaExtraText, dianchaLayout, dianchaTime, icon, moonIcon, name, sellPrice, stockCode,
          stockInfoLayout, todayUpsDowns);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

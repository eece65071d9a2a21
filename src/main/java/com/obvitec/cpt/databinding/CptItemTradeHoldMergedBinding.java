/*
 * Connects the views of the cpt_item_trade_hold_merged layout to typed final fields. inflate
 * builds the layout and hands its root to bind, and bind can also be called on an existing root.
 * bind finds seventeen children by id and throws on the first one absent. contentLayout is not
 * looked up; it is the root itself, so contentLayout and rootView always hold the same object.
 * getRoot and getRootLayout both return that root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

/** Binding for merged item child */
public final class CptItemTradeHoldMergedBinding implements ViewBinding {
  /**
   * Always the same object as contentLayout, since bind passes the cast root for both.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView buyHoldPriceAvg;

  @NonNull
  public final View dividerLine;

  /**
   * Filled from the root view itself rather than from a child id, so changing it changes the whole
   * item's root.
   */
  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final TextView holdPriceAvg;

  @NonNull
  public final TextView itemMergedAvgPrice;

  @NonNull
  public final TextView itemMergedBuyAvgPrice;

  @NonNull
  public final ShapeTextView itemMergedCloseAll;

  /**
   * Typed as LinearLayout, so the view under item_merged_container must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout itemMergedContainer;

  @NonNull
  public final TextView itemMergedCount;

  @NonNull
  public final TextView itemMergedHint;

  @NonNull
  public final TextView itemMergedLots;

  @NonNull
  public final TextView itemMergedName;

  @NonNull
  public final TextView itemMergedProfitLabel;

  @NonNull
  public final TextView itemMergedProfitLoss;

  @NonNull
  public final TextView itemMergedSellAvgPrice;

  @NonNull
  public final LinearLayout itemMergedToggle;

  /**
   * Typed as DrawableTextView, so a plain TextView under item_merged_toggle_text would not fit
   * this field.
   */
  @NonNull
  public final DrawableTextView itemMergedToggleText;

  @NonNull
  public final TextView sellHoldPriceAvg;

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static CptItemTradeHoldMergedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off and then adds the root by hand when asked; parent must be non-null
   * in that case, or addView throws.
   */
  @NonNull
  public static CptItemTradeHoldMergedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_trade_hold_merged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still leaves the root added to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Copies references only; contentLayout is expected to be rootView when called from bind.
   */
  public CptItemTradeHoldMergedBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView buyHoldPriceAvg, @NonNull View dividerLine,
      @NonNull ShapeLinearLayout contentLayout, @NonNull TextView holdPriceAvg,
      @NonNull TextView itemMergedAvgPrice, @NonNull TextView itemMergedBuyAvgPrice,
      @NonNull ShapeTextView itemMergedCloseAll, @NonNull LinearLayout itemMergedContainer,
      @NonNull TextView itemMergedCount, @NonNull TextView itemMergedHint,
      @NonNull TextView itemMergedLots, @NonNull TextView itemMergedName,
      @NonNull TextView itemMergedProfitLabel, @NonNull TextView itemMergedProfitLoss,
      @NonNull TextView itemMergedSellAvgPrice, @NonNull LinearLayout itemMergedToggle,
      @NonNull DrawableTextView itemMergedToggleText, @NonNull TextView sellHoldPriceAvg) {
    this.rootView = rootView;
    this.buyHoldPriceAvg = buyHoldPriceAvg;
    this.dividerLine = dividerLine;
    this.contentLayout = contentLayout;
    this.holdPriceAvg = holdPriceAvg;
    this.itemMergedAvgPrice = itemMergedAvgPrice;
    this.itemMergedBuyAvgPrice = itemMergedBuyAvgPrice;
    this.itemMergedCloseAll = itemMergedCloseAll;
    this.itemMergedContainer = itemMergedContainer;
    this.itemMergedCount = itemMergedCount;
    this.itemMergedHint = itemMergedHint;
    this.itemMergedLots = itemMergedLots;
    this.itemMergedName = itemMergedName;
    this.itemMergedProfitLabel = itemMergedProfitLabel;
    this.itemMergedProfitLoss = itemMergedProfitLoss;
    this.itemMergedSellAvgPrice = itemMergedSellAvgPrice;
    this.itemMergedToggle = itemMergedToggle;
    this.itemMergedToggleText = itemMergedToggleText;
    this.sellHoldPriceAvg = sellHoldPriceAvg;
  }

  /**
   * Walks the ids in a fixed order, with id updated before each lookup so the code after the
   * labelled block can name the first one missing. For example, without item_merged_hint the first
   * eight lookups and the cast succeed, the ninth lookup returns null, and the message names
   * item_merged_hint.
   */
  @NonNull
  public static CptItemTradeHoldMergedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches only below rootView and yields null when the id is absent.
      id = R.id.buy_hold_price_avg;
      TextView buyHoldPriceAvg = ViewBindings.findChildViewById(rootView, id);
      if (buyHoldPriceAvg == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a non-ShapeLinearLayout root throws
      // ClassCastException here instead of the missing-view exception.
      ShapeLinearLayout contentLayout = (ShapeLinearLayout) rootView;

      id = R.id.hold_price_avg;
      TextView holdPriceAvg = ViewBindings.findChildViewById(rootView, id);
      if (holdPriceAvg == null) {
        break missingId;
      }

      id = R.id.item_merged_avg_price;
      TextView itemMergedAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedAvgPrice == null) {
        break missingId;
      }

      id = R.id.item_merged_buy_avg_price;
      TextView itemMergedBuyAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedBuyAvgPrice == null) {
        break missingId;
      }

      id = R.id.item_merged_close_all;
      ShapeTextView itemMergedCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedCloseAll == null) {
        break missingId;
      }

      id = R.id.item_merged_container;
      LinearLayout itemMergedContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedContainer == null) {
        break missingId;
      }

      id = R.id.item_merged_count;
      TextView itemMergedCount = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedCount == null) {
        break missingId;
      }

      id = R.id.item_merged_hint;
      TextView itemMergedHint = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedHint == null) {
        break missingId;
      }

      id = R.id.item_merged_lots;
      TextView itemMergedLots = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedLots == null) {
        break missingId;
      }

      id = R.id.item_merged_name;
      TextView itemMergedName = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedName == null) {
        break missingId;
      }

      id = R.id.item_merged_profit_label;
      TextView itemMergedProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedProfitLabel == null) {
        break missingId;
      }

      id = R.id.item_merged_profit_loss;
      TextView itemMergedProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedProfitLoss == null) {
        break missingId;
      }

      id = R.id.item_merged_sell_avg_price;
      TextView itemMergedSellAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedSellAvgPrice == null) {
        break missingId;
      }

      id = R.id.item_merged_toggle;
      LinearLayout itemMergedToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedToggle == null) {
        break missingId;
      }

      id = R.id.item_merged_toggle_text;
      DrawableTextView itemMergedToggleText = ViewBindings.findChildViewById(rootView, id);
      if (itemMergedToggleText == null) {
        break missingId;
      }

      id = R.id.sell_hold_price_avg;
      TextView sellHoldPriceAvg = ViewBindings.findChildViewById(rootView, id);
      if (sellHoldPriceAvg == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in contentLayout.
      return new CptItemTradeHoldMergedBinding((ShapeLinearLayout) rootView, buyHoldPriceAvg,
          dividerLine, contentLayout, holdPriceAvg, itemMergedAvgPrice, itemMergedBuyAvgPrice,
          itemMergedCloseAll, itemMergedContainer, itemMergedCount, itemMergedHint, itemMergedLots,
          itemMergedName, itemMergedProfitLabel, itemMergedProfitLoss, itemMergedSellAvgPrice,
          itemMergedToggle, itemMergedToggleText, sellHoldPriceAvg);
    }
    // getResourceName turns the last assigned id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot and contentLayout, typed so callers need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Connects the views of the cpt_item_trade_hold layout to typed final fields, so callers reach
 * each child directly instead of looking it up. There are two ways in: inflate builds the layout
 * and passes its root to bind, or a caller that already holds a root calls bind itself. bind finds
 * all seventeen children by id and throws if any is absent. When bind returns a binding, every
 * child field holds a found view. getRoot and getRootLayout return the same root object.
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

/** Binding for item child */
public final class CptItemTradeHoldBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so the layout's top view must be a
   * ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  /**
   * Typed as plain View, so any view class carrying the divider_line id is accepted.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final ShapeTextView itemCloseAll;

  @NonNull
  public final ShapeTextView itemClosePart;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView itemCurrentPrice;

  @NonNull
  public final TextView itemDirection;

  @NonNull
  public final TextView itemFee;

  @NonNull
  public final TextView itemInterest;

  @NonNull
  public final TextView itemOpenTime;

  @NonNull
  public final TextView itemProfitLoss;

  @NonNull
  public final TextView itemStopLoss;

  @NonNull
  public final ShapeTextView itemStopPlButton;

  @NonNull
  public final TextView itemStopProfit;

  @NonNull
  public final TextView itemTradingpairDesc;

  @NonNull
  public final TextView itemTradingpairName;

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is left detached
   * for the caller to place.
   */
  @NonNull
  public static CptItemTradeHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters; attaching happens separately
   * below.
   */
  @NonNull
  public static CptItemTradeHoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the view is inflated the same way
    // whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.cpt_item_trade_hold, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  public CptItemTradeHoldBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout detailLayout, @NonNull View dividerLine,
      @NonNull TextView itemAmount, @NonNull ShapeTextView itemCloseAll,
      @NonNull ShapeTextView itemClosePart, @NonNull TextView itemCost,
      @NonNull TextView itemCurrentPrice, @NonNull TextView itemDirection,
      @NonNull TextView itemFee, @NonNull TextView itemInterest, @NonNull TextView itemOpenTime,
      @NonNull TextView itemProfitLoss, @NonNull TextView itemStopLoss,
      @NonNull ShapeTextView itemStopPlButton, @NonNull TextView itemStopProfit,
      @NonNull TextView itemTradingpairDesc, @NonNull TextView itemTradingpairName) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.dividerLine = dividerLine;
    this.itemAmount = itemAmount;
    this.itemCloseAll = itemCloseAll;
    this.itemClosePart = itemClosePart;
    this.itemCost = itemCost;
    this.itemCurrentPrice = itemCurrentPrice;
    this.itemDirection = itemDirection;
    this.itemFee = itemFee;
    this.itemInterest = itemInterest;
    this.itemOpenTime = itemOpenTime;
    this.itemProfitLoss = itemProfitLoss;
    this.itemStopLoss = itemStopLoss;
    this.itemStopPlButton = itemStopPlButton;
    this.itemStopProfit = itemStopProfit;
    this.itemTradingpairDesc = itemTradingpairDesc;
    this.itemTradingpairName = itemTradingpairName;
  }

  /**
   * Looks children up in a fixed order, and the first null result leaves the labelled block with
   * id still holding that child's id. For example, in a layout without item_fee the first eight
   * lookups succeed, and the ninth breaks out and reports item_fee.
   */
  @NonNull
  public static CptItemTradeHoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup because the code after the block reads it to name the view
      // that was not found.
      id = R.id.detail_layout;
      // findChildViewById searches below rootView, never rootView itself, and returns null when
      // nothing matches.
      ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_close_all;
      ShapeTextView itemCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseAll == null) {
        break missingId;
      }

      id = R.id.item_close_part;
      ShapeTextView itemClosePart = ViewBindings.findChildViewById(rootView, id);
      if (itemClosePart == null) {
        break missingId;
      }

      id = R.id.item_cost;
      TextView itemCost = ViewBindings.findChildViewById(rootView, id);
      if (itemCost == null) {
        break missingId;
      }

      id = R.id.item_current_price;
      TextView itemCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentPrice == null) {
        break missingId;
      }

      id = R.id.item_direction;
      TextView itemDirection = ViewBindings.findChildViewById(rootView, id);
      if (itemDirection == null) {
        break missingId;
      }

      id = R.id.item_fee;
      TextView itemFee = ViewBindings.findChildViewById(rootView, id);
      if (itemFee == null) {
        break missingId;
      }

      id = R.id.item_interest;
      TextView itemInterest = ViewBindings.findChildViewById(rootView, id);
      if (itemInterest == null) {
        break missingId;
      }

      id = R.id.item_open_time;
      TextView itemOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenTime == null) {
        break missingId;
      }

      id = R.id.item_profit_loss;
      TextView itemProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitLoss == null) {
        break missingId;
      }

      id = R.id.item_stop_loss;
      TextView itemStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (itemStopLoss == null) {
        break missingId;
      }

      id = R.id.item_stop_pl_button;
      ShapeTextView itemStopPlButton = ViewBindings.findChildViewById(rootView, id);
      if (itemStopPlButton == null) {
        break missingId;
      }

      id = R.id.item_stop_profit;
      TextView itemStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemStopProfit == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_desc;
      TextView itemTradingpairDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingpairDesc == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_name;
      TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingpairName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ShapeLinearLayout.
      return new CptItemTradeHoldBinding((ShapeLinearLayout) rootView, detailLayout, dividerLine,
          itemAmount, itemCloseAll, itemClosePart, itemCost, itemCurrentPrice, itemDirection,
          itemFee, itemInterest, itemOpenTime, itemProfitLoss, itemStopLoss, itemStopPlButton,
          itemStopProfit, itemTradingpairDesc, itemTradingpairName);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed so callers need no cast.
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

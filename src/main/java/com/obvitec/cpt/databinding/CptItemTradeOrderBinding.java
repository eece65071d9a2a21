/*
 * Turns the cpt_item_trade_order layout into a holder object whose final fields point at the row's
 * root and its thirteen required child views. Callers either go through inflate, which builds the
 * view tree from the layout resource and passes its root to bind, or call bind directly on a tree
 * they already have. bind looks up every child by id in a fixed order and builds the holder only
 * when all of them are found. The first missing id stops the lookup with a NullPointerException
 * that names it, so a returned holder never carries a null view.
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
 * Instances hold only view references and no other state; every field is fixed at construction, so
 * a holder stays tied to the one tree it was bound to.
 */
public final class CptItemTradeOrderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's root must be a ShapeLinearLayout
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView itemCurrentPrice;

  @NonNull
  public final ShapeTextView itemDelete;

  @NonNull
  public final TextView itemDirection;

  @NonNull
  public final ShapeTextView itemModify;

  @NonNull
  public final TextView itemOpenTime;

  @NonNull
  public final TextView itemStopLoss;

  @NonNull
  public final TextView itemStopProfit;

  @NonNull
  public final TextView itemTradingpairDesc;

  @NonNull
  public final TextView itemTradingpairName;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each argument
   * was actually found in the tree.
   */
  public CptItemTradeOrderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout detailLayout, @NonNull View dividerLine,
      @NonNull TextView itemAmount, @NonNull TextView itemCost, @NonNull TextView itemCurrentPrice,
      @NonNull ShapeTextView itemDelete, @NonNull TextView itemDirection,
      @NonNull ShapeTextView itemModify, @NonNull TextView itemOpenTime,
      @NonNull TextView itemStopLoss, @NonNull TextView itemStopProfit,
      @NonNull TextView itemTradingpairDesc, @NonNull TextView itemTradingpairName) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.dividerLine = dividerLine;
    this.itemAmount = itemAmount;
    this.itemCost = itemCost;
    this.itemCurrentPrice = itemCurrentPrice;
    this.itemDelete = itemDelete;
    this.itemDirection = itemDirection;
    this.itemModify = itemModify;
    this.itemOpenTime = itemOpenTime;
    this.itemStopLoss = itemStopLoss;
    this.itemStopProfit = itemStopProfit;
    this.itemTradingpairDesc = itemTradingpairDesc;
    this.itemTradingpairName = itemTradingpairName;
  }

  /**
   * Returns the same object that was passed to bind, typed to the concrete root class instead of
   * plain View.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params while the inflater still
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.cpt_item_trade_order, parent, false);
    // Attaching by hand keeps root pointing at the row that bind needs; parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree below rootView once per id, so it can also wrap a row that was inflated
   * earlier without inflating it again.
   */
  @NonNull
  public static CptItemTradeOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below; the return at the end is the only normal exit.
    missingId: {
      id = R.id.detail_layout;
      // The result is cast to the declared local type on assignment, so an id that belongs to a
      // different view class fails with a ClassCastException rather than the missing-view error.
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

      id = R.id.item_delete;
      ShapeTextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_direction;
      TextView itemDirection = ViewBindings.findChildViewById(rootView, id);
      if (itemDirection == null) {
        break missingId;
      }

      id = R.id.item_modify;
      ShapeTextView itemModify = ViewBindings.findChildViewById(rootView, id);
      if (itemModify == null) {
        break missingId;
      }

      id = R.id.item_open_time;
      TextView itemOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenTime == null) {
        break missingId;
      }

      id = R.id.item_stop_loss;
      TextView itemStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (itemStopLoss == null) {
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

      // Reached only after all thirteen lookups have found their view.
      return new CptItemTradeOrderBinding((ShapeLinearLayout) rootView, detailLayout, dividerLine,
          itemAmount, itemCost, itemCurrentPrice, itemDelete, itemDirection, itemModify,
          itemOpenTime, itemStopLoss, itemStopProfit, itemTradingpairDesc, itemTradingpairName);
    }
    // For example, if the layout lacks item_cost, id still holds R.id.item_cost here, and
    // getResourceName turns it into a full name of the form package:id/item_cost for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, the order of the lookups above decides which one is reported,
    // because the first failure ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

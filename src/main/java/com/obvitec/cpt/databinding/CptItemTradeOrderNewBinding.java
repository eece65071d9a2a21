/*
 * Turns the cpt_item_trade_order_new layout into a holder whose final fields point at the row's
 * root and sixteen required child views, among them two plain LinearLayout containers. inflate
 * builds the view tree from the layout resource and passes its root to bind; bind can also be
 * called on a tree that already exists. bind looks up each child by id in a fixed order and builds
 * the holder only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find, so no field of a returned holder is ever null.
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
import com.obvitec.cpt.R;

/**
 * Holds only view references with no further state; the fields are final and cannot be changed to
 * point at another tree after construction.
 */
public final class CptItemTradeOrderNewBinding implements ViewBinding {
  /**
   * bind casts the incoming view to this type, so the layout's root must be a ShapeLinearLayout.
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

  /**
   * This field is typed ShapeTextView here, so the view with id item_direction in this layout must
   * be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeTextView itemDirection;

  @NonNull
  public final ShapeTextView itemModify;

  @NonNull
  public final TextView itemOpenTime;

  @NonNull
  public final TextView itemOpenTimeTop;

  @NonNull
  public final LinearLayout itemOrderButtonLayout;

  @NonNull
  public final TextView itemStopLoss;

  @NonNull
  public final TextView itemStopProfit;

  /**
   * Filled from R.id.item_ticketid, so the field name and the resource id are spelled differently
   * and are not derived from each other.
   */
  @NonNull
  public final TextView itemTicketId;

  @NonNull
  public final TextView itemTradingpairName;

  /**
   * Filled from R.id.line rather than an id matching the field name, so any rename in the layout
   * must be matched in bind.
   */
  @NonNull
  public final LinearLayout lineLayout;

  /**
   * Takes the views as given and checks none of them; bind is the path that guarantees each one
   * came from the tree.
   */
  public CptItemTradeOrderNewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout detailLayout, @NonNull View dividerLine,
      @NonNull TextView itemAmount, @NonNull TextView itemCost, @NonNull TextView itemCurrentPrice,
      @NonNull ShapeTextView itemDelete, @NonNull ShapeTextView itemDirection,
      @NonNull ShapeTextView itemModify, @NonNull TextView itemOpenTime,
      @NonNull TextView itemOpenTimeTop, @NonNull LinearLayout itemOrderButtonLayout,
      @NonNull TextView itemStopLoss, @NonNull TextView itemStopProfit,
      @NonNull TextView itemTicketId, @NonNull TextView itemTradingpairName,
      @NonNull LinearLayout lineLayout) {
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
    this.itemOpenTimeTop = itemOpenTimeTop;
    this.itemOrderButtonLayout = itemOrderButtonLayout;
    this.itemStopLoss = itemStopLoss;
    this.itemStopProfit = itemStopProfit;
    this.itemTicketId = itemTicketId;
    this.itemTradingpairName = itemTradingpairName;
    this.lineLayout = lineLayout;
  }

  /**
   * Returns the object that bind received, typed to the concrete root class.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemTradeOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemTradeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_trade_order_new, parent, false);
    // Adding the view by hand keeps root as the row for bind; a null parent with attachToParent
    // true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call searches the tree under rootView once per id, so it is also the way to wrap a row
   * that was inflated elsewhere.
   */
  @NonNull
  public static CptItemTradeOrderNewBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up, so the message below names the view that caused the break.
    int id;
    // Every break leaves this labeled block, skips the constructor and falls through to the
    // exception; the return at its end is the only normal way out.
    missingId: {
      id = R.id.detail_layout;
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
      ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_open_time_top;
      TextView itemOpenTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenTimeTop == null) {
        break missingId;
      }

      id = R.id.item_order_button_layout;
      // The found view is cast to LinearLayout on assignment; a different view class under this id
      // throws a ClassCastException here instead of the missing-view error.
      LinearLayout itemOrderButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderButtonLayout == null) {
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

      id = R.id.item_ticketid;
      TextView itemTicketId = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketId == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_name;
      TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingpairName == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have found their views.
      return new CptItemTradeOrderNewBinding((ShapeLinearLayout) rootView, detailLayout,
          dividerLine, itemAmount, itemCost, itemCurrentPrice, itemDelete, itemDirection,
          itemModify, itemOpenTime, itemOpenTimeTop, itemOrderButtonLayout, itemStopLoss,
          itemStopProfit, itemTicketId, itemTradingpairName, lineLayout);
    }
    // If item_ticketid were missing, id would still hold R.id.item_ticketid here, and
    // getResourceName would yield a full name of the form package:id/item_ticketid for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, the lookup order above decides which one is reported, since
    // the first failure stops the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the cpt_item_trade_order_v layout into a holder whose final fields point at the row's root
 * and the views it needs. inflate builds the view tree from the layout resource and passes its
 * root to bind, which can also wrap a tree that already exists. bind looks up thirteen children by
 * id in a fixed order; containerLayout is not looked up but is the root itself, so that field and
 * rootView refer to the same object. The first id that cannot be found ends the lookup with a
 * NullPointerException naming it, and no holder is built.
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
 * Holds only view references; since the fields are final, a holder stays bound to one tree for its
 * whole life.
 */
public final class CptItemTradeOrderVBinding implements ViewBinding {
  /**
   * Same object as containerLayout, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  /**
   * Not found by id: bind fills it with the root view, so code that changes it changes the whole
   * row.
   */
  @NonNull
  public final ShapeLinearLayout containerLayout;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView itemCurrentPrice;

  @NonNull
  public final ShapeTextView itemDelete;

  @NonNull
  public final ShapeTextView itemModify;

  @NonNull
  public final TextView itemOpenTime;

  @NonNull
  public final ShapeTextView itemOrderType;

  @NonNull
  public final TextView itemStopLoss;

  @NonNull
  public final TextView itemStopProfit;

  @NonNull
  public final TextView itemTicket;

  @NonNull
  public final TextView itemTradingpairName;

  @NonNull
  public final TextView priceLabel;

  /**
   * Stores the views as given without checks; bind is what ensures each one came from the tree.
   */
  public CptItemTradeOrderVBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout detailLayout, @NonNull ShapeLinearLayout containerLayout,
      @NonNull TextView itemAmount, @NonNull TextView itemCost, @NonNull TextView itemCurrentPrice,
      @NonNull ShapeTextView itemDelete, @NonNull ShapeTextView itemModify,
      @NonNull TextView itemOpenTime, @NonNull ShapeTextView itemOrderType,
      @NonNull TextView itemStopLoss, @NonNull TextView itemStopProfit, @NonNull TextView itemTicket,
      @NonNull TextView itemTradingpairName, @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.containerLayout = containerLayout;
    this.itemAmount = itemAmount;
    this.itemCost = itemCost;
    this.itemCurrentPrice = itemCurrentPrice;
    this.itemDelete = itemDelete;
    this.itemModify = itemModify;
    this.itemOpenTime = itemOpenTime;
    this.itemOrderType = itemOrderType;
    this.itemStopLoss = itemStopLoss;
    this.itemStopProfit = itemStopProfit;
    this.itemTicket = itemTicket;
    this.itemTradingpairName = itemTradingpairName;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the view bind received, the same object held in containerLayout.
    return rootView;
  }

  @NonNull
  public static CptItemTradeOrderVBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemTradeOrderVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_trade_order_v, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must supply one in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemTradeOrderVBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break the message below names the view that was
    // missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception;
    // the return at its end is the only normal exit.
    missingId: {
      id = R.id.detail_layout;
      ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The cast runs only after detail_layout was found: a root that is not a ShapeLinearLayout
      // throws a ClassCastException here, unless detail_layout is also missing, in which case the
      // missing-view error for detail_layout comes first.
      ShapeLinearLayout containerLayout = (ShapeLinearLayout) rootView;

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

      id = R.id.item_order_type;
      // The result is cast to ShapeTextView on assignment, so a plain TextView under
      // item_order_type throws a ClassCastException rather than the missing-view error.
      ShapeTextView itemOrderType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderType == null) {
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

      id = R.id.item_ticket;
      TextView itemTicket = ViewBindings.findChildViewById(rootView, id);
      if (itemTicket == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_name;
      TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingpairName == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      // Filled from R.id.tv_price_label, so the field name and the resource id are spelled
      // differently.
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as containerLayout.
      return new CptItemTradeOrderVBinding((ShapeLinearLayout) rootView, detailLayout,
          containerLayout, itemAmount, itemCost, itemCurrentPrice, itemDelete, itemModify,
          itemOpenTime, itemOrderType, itemStopLoss, itemStopProfit, itemTicket, itemTradingpairName,
          priceLabel);
    }
    // If item_ticket were missing, id would still hold R.id.item_ticket, and getResourceName would
    // turn it into a full name of the form package:id/item_ticket for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

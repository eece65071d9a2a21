/*
 * Turns the cpt_item_trade_order_v_new layout into a holder whose final fields point at the row's
 * root and its required views. inflate builds the view tree from the layout resource and passes
 * its root to bind, which can also be used on an existing tree. bind looks up fourteen children by
 * id in a fixed order, and it fills containerLayout with the root itself, so that field and
 * rootView always hold the same object. If any id is missing, bind throws a NullPointerException
 * naming the first one it could not find and builds no holder.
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
 * Holds only view references; its final fields tie each holder to a single tree.
 */
public final class CptItemTradeOrderVNewBinding implements ViewBinding {
  /**
   * The same object as containerLayout, since bind assigns the cast root to both.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  @NonNull
  public final View dividerLine;

  /**
   * Not looked up by id: bind sets it to the root view, so changes made through it apply to the
   * whole row.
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
   * Stores the views as given and checks none of them; bind is what ensures each one was found in
   * the tree.
   */
  public CptItemTradeOrderVNewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout detailLayout, @NonNull View dividerLine,
      @NonNull ShapeLinearLayout containerLayout, @NonNull TextView itemAmount,
      @NonNull TextView itemCost, @NonNull TextView itemCurrentPrice,
      @NonNull ShapeTextView itemDelete, @NonNull ShapeTextView itemModify,
      @NonNull TextView itemOpenTime, @NonNull ShapeTextView itemOrderType,
      @NonNull TextView itemStopLoss, @NonNull TextView itemStopProfit, @NonNull TextView itemTicket,
      @NonNull TextView itemTradingpairName, @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.dividerLine = dividerLine;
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
    // Returns the view that bind received, also held in containerLayout.
    return rootView;
  }

  @NonNull
  public static CptItemTradeOrderVNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemTradeOrderVNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_trade_order_v_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemTradeOrderVNewBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that the message below can name the missing view.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception;
    // the return at its end is the only normal exit.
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

      // This cast runs after detail_layout and divider_line were found; a root of another class
      // throws a ClassCastException here, unless one of those two ids is missing, in which case
      // that missing-view error is raised first.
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
      // The view is cast to ShapeTextView on assignment, so a different class under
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

      // Reached only when all fourteen lookups have succeeded; the root appears twice, as rootView
      // and as containerLayout.
      return new CptItemTradeOrderVNewBinding((ShapeLinearLayout) rootView, detailLayout,
          dividerLine, containerLayout, itemAmount, itemCost, itemCurrentPrice, itemDelete,
          itemModify, itemOpenTime, itemOrderType, itemStopLoss, itemStopProfit, itemTicket,
          itemTradingpairName, priceLabel);
    }
    // If divider_line were missing, id would still hold R.id.divider_line, and getResourceName
    // would turn it into a full name of the form package:id/divider_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, the lookup order above decides which one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the cpt_item_follower_order layout: a ShapeLinearLayout root with a
 * LinearLayout grid, a direction badge and text views for profit, profit label and symbol. inflate
 * hands the inflated root to bind. bind looks up the five ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class CptItemFollowerOrderBinding implements ViewBinding {
  /**
   * getRoot returns this object. bind casts the root to ShapeLinearLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * This field is bound to R.id.ll_order_grid.
   */
  @NonNull
  public final LinearLayout orderGrid;

  /**
   * This field is bound to R.id.tv_order_dir. It must be a ShapeTextView in the layout, or bind
   * throws a ClassCastException on assignment.
   */
  @NonNull
  public final ShapeTextView dir;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final TextView symbol;

  /**
   * The constructor stores views without checks; bind is what ensures all are non-null.
   */
  public CptItemFollowerOrderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout orderGrid, @NonNull ShapeTextView dir, @NonNull TextView profit,
      @NonNull TextView profitLabel, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.orderGrid = orderGrid;
    this.dir = dir;
    this.profit = profit;
    this.profitLabel = profitLabel;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemFollowerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemFollowerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent serves only for layout params. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_follower_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemFollowerOrderBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run grid, dir, profit, profit label, symbol, and the first miss skips the return.
      // For example, if tv_order_profit and tv_order_symbol are both absent, only tv_order_profit
      // is named.
      id = R.id.ll_order_grid;
      LinearLayout orderGrid = ViewBindings.findChildViewById(rootView, id);
      if (orderGrid == null) {
        break missingId;
      }

      id = R.id.tv_order_dir;
      ShapeTextView dir = ViewBindings.findChildViewById(rootView, id);
      if (dir == null) {
        break missingId;
      }

      id = R.id.tv_order_profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.tv_order_profit_label;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // profit, profitLabel and symbol share the TextView type, so swapping them would compile but
      // bind the wrong views. The argument order must follow the constructor.
      return new CptItemFollowerOrderBinding((ShapeLinearLayout) rootView, orderGrid, dir, profit,
          profitLabel, symbol);
    }
    // getResourceName converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

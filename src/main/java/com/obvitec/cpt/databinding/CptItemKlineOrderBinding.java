/*
 * Connects one order row layout to typed fields so callers read its views without looking them up
 * by id. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Both paths end in bind. bind checks that each of the ten required
 * children is present before it builds the object, so a binding never holds a null field. A caller
 * gets the displayed row through getRoot and fills the row through the public final fields.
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

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.KLineSwipeMenuLayout;

public final class CptItemKlineOrderBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout, and the one getRoot hands back.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView itemCurrentPrice;

  @NonNull
  public final ShapeTextView itemOrderType;

  /**
   * Declared as the app's KLineSwipeMenuLayout, so the child found under item_swipe must be that
   * class or a subclass; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final KLineSwipeMenuLayout itemSwipe;

  @NonNull
  public final TextView itemTicketTime;

  @NonNull
  public final TextView itemTradingpairName;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Stores the arguments without checking them. Only bind guarantees that they are real, non-null
   * children of one inflated layout.
   */
  public CptItemKlineOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAmount,
      @NonNull TextView itemCancel, @NonNull LinearLayout itemContent, @NonNull TextView itemCost,
      @NonNull TextView itemCurrentPrice, @NonNull ShapeTextView itemOrderType,
      @NonNull KLineSwipeMenuLayout itemSwipe, @NonNull TextView itemTicketTime,
      @NonNull TextView itemTradingpairName, @NonNull TextView tvPriceLabel) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemCancel = itemCancel;
    this.itemContent = itemContent;
    this.itemCost = itemCost;
    this.itemCurrentPrice = itemCurrentPrice;
    this.itemOrderType = itemOrderType;
    this.itemSwipe = itemSwipe;
    this.itemTicketTime = itemTicketTime;
    this.itemTradingpairName = itemTradingpairName;
    this.tvPriceLabel = tvPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is requested, so the parent only supplies
    // layout parameters here. The explicit addView below does the attaching, and bind then runs
    // the same way in both cases.
    View root = inflater.inflate(R.layout.cpt_item_kline_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before the search, so id always names the view that just failed. For
    // example, if item_amount is found but item_cancel is not, the block exits with id equal to
    // R.id.item_cancel and the later views are never searched.
    missingId: {
      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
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

      id = R.id.item_order_type;
      ShapeTextView itemOrderType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderType == null) {
        break missingId;
      }

      id = R.id.item_swipe;
      KLineSwipeMenuLayout itemSwipe = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipe == null) {
        break missingId;
      }

      id = R.id.item_ticket_time;
      TextView itemTicketTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketTime == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_name;
      TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingpairName == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      // Every child was found, so this is the only success exit. The cast requires the root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new CptItemKlineOrderBinding((LinearLayout) rootView, itemAmount, itemCancel,
          itemContent, itemCost, itemCurrentPrice, itemOrderType, itemSwipe, itemTicketTime,
          itemTradingpairName, tvPriceLabel);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

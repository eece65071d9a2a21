/*
 * Binds the cpt_popup_comfirm_order layout. The inflate overloads build the view tree and hand it
 * to bind, which finds seventeen required child views by ID and stores them, with the
 * ShapeLinearLayout root, in final fields. Callers then reach the views through these fields
 * rather than by repeated lookups. Lookup order is fixed, and the first absent ID ends binding
 * with an exception, so a binding returned by bind holds no null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * {@link android.view.View} 的视图绑定类 {@link R.layout#cpt_popup_comfirm_order}。
 */
public final class CptPopupComfirmOrderBinding implements ViewBinding {
  /**
   * The inflated root; bind casts its argument to ShapeLinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView orderAmount;

  /**
   * Typed ShapeTextView, not TextView, so the layout must declare a ShapeTextView or a subclass
   * under order_direction; a different type fails the implicit cast inside bind.
   */
  @NonNull
  public final ShapeTextView orderDirection;

  @NonNull
  public final TextView orderExceptMargin;

  /**
   * Bound as ShapeCheckBox from order_no_more_checkbox; bind reads and sets no checked state,
   * which is left to the caller.
   */
  @NonNull
  public final ShapeCheckBox orderNoMoreCheckbox;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceLabel;

  /**
   * Container views bound as LinearLayout; bind only looks them up and sets nothing on them, such
   * as visibility.
   */
  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final TextView orderTradingpairName;

  @NonNull
  public final TextView orderTriggerPrice;

  @NonNull
  public final LinearLayout orderTriggerPriceLayout;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView stopLossPrice;

  @NonNull
  public final TextView stopProfitPrice;

  /**
   * Assigns the root and seventeen views in parameter order without null checks; when called from
   * bind, each view is already known to be non-null.
   */
  public CptPopupComfirmOrderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView orderAmount, @NonNull ShapeTextView orderDirection,
      @NonNull TextView orderExceptMargin, @NonNull ShapeCheckBox orderNoMoreCheckbox,
      @NonNull TextView orderPrice, @NonNull TextView orderPriceLabel,
      @NonNull LinearLayout orderPriceLayout, @NonNull TextView orderTradingpairName,
      @NonNull TextView orderTriggerPrice, @NonNull LinearLayout orderTriggerPriceLayout,
      @NonNull TextView orderType, @NonNull TextView stopLossPrice,
      @NonNull TextView stopProfitPrice) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.orderAmount = orderAmount;
    this.orderDirection = orderDirection;
    this.orderExceptMargin = orderExceptMargin;
    this.orderNoMoreCheckbox = orderNoMoreCheckbox;
    this.orderPrice = orderPrice;
    this.orderPriceLabel = orderPriceLabel;
    this.orderPriceLayout = orderPriceLayout;
    this.orderTradingpairName = orderTradingpairName;
    this.orderTriggerPrice = orderTriggerPrice;
    this.orderTriggerPriceLayout = orderTriggerPriceLayout;
    this.orderType = orderType;
    this.stopLossPrice = stopLossPrice;
    this.stopProfitPrice = stopProfitPrice;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the stored root, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static CptPopupComfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_* attributes yield no
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupComfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build LayoutParams; attachToRoot is false, so
    // attaching happens solely through addView below, and a null parent with attachToParent set to
    // true fails there.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupComfirmOrderBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出，并报告其 ID。
    int id;
    // Each break leaves this block right after id was set, so the code after the block sees the ID
    // that was not found; success returns from inside the block.
    missingId: {
      id = R.id.bottom_close;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID.
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_direction;
      ShapeTextView orderDirection = ViewBindings.findChildViewById(rootView, id);
      if (orderDirection == null) {
        break missingId;
      }

      id = R.id.order_except_margin;
      TextView orderExceptMargin = ViewBindings.findChildViewById(rootView, id);
      if (orderExceptMargin == null) {
        break missingId;
      }

      id = R.id.order_no_more_checkbox;
      ShapeCheckBox orderNoMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (orderNoMoreCheckbox == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      // Example: if order_price_label is absent, the nine lookups above succeed, id is set to
      // R.id.order_price_label, the break skips the remaining seven lookups, and the message names
      // order_price_label.
      id = R.id.order_price_label;
      TextView orderPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLabel == null) {
        break missingId;
      }

      id = R.id.order_price_layout;
      LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_tradingpair_name;
      TextView orderTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (orderTradingpairName == null) {
        break missingId;
      }

      id = R.id.order_trigger_price;
      TextView orderTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderTriggerPrice == null) {
        break missingId;
      }

      id = R.id.order_trigger_price_layout;
      LinearLayout orderTriggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTriggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.stop_loss_price;
      TextView stopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPrice == null) {
        break missingId;
      }

      id = R.id.stop_profit_price;
      TextView stopProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitPrice == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast is where a root of another type
      // fails.
      return new CptPopupComfirmOrderBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, orderAmount, orderDirection,
          orderExceptMargin, orderNoMoreCheckbox, orderPrice, orderPriceLabel, orderPriceLayout,
          orderTradingpairName, orderTriggerPrice, orderTriggerPriceLayout, orderType, stopLossPrice,
          stopProfitPrice);
    }
    // Turns the numeric ID into its resource name (package:id/entry), so the message shows
    // order_price_label rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the type callers must catch to handle an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

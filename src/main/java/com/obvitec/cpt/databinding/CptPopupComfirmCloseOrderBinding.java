/*
 * Gives typed access to the cpt_popup_comfirm_close_order layout: a ShapeLinearLayout root with a
 * close ImageView, a title TextView, cancel and confirm ShapeTextViews, amount, trading-pair and
 * type TextViews, a direction ShapeTextView and a ShapeCheckBox. Whether it is reached through
 * inflate or called directly, bind checks the nine children by ID in sequence. It then either
 * constructs the binding with all of them or throws a NullPointerException naming the first absent
 * ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupComfirmCloseOrderBinding implements ViewBinding {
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

  @NonNull
  public final ShapeTextView orderDirection;

  /**
   * Typed as ShapeCheckBox, so bind's lookup under order_no_more_checkbox assigns into that type
   * and fails with ClassCastException if the view there is of another type.
   */
  @NonNull
  public final ShapeCheckBox orderNoMoreCheckbox;

  @NonNull
  public final TextView orderTradingpairName;

  @NonNull
  public final TextView orderType;

  /**
   * Stores the views unchecked; the arguments follow the same ID-sorted order that bind uses, so a
   * new view must be added in matching positions in the fields, in this signature and in the call
   * at the end of bind.
   */
  public CptPopupComfirmCloseOrderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView orderAmount, @NonNull ShapeTextView orderDirection,
      @NonNull ShapeCheckBox orderNoMoreCheckbox, @NonNull TextView orderTradingpairName,
      @NonNull TextView orderType) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.orderAmount = orderAmount;
    this.orderDirection = orderDirection;
    this.orderNoMoreCheckbox = orderNoMoreCheckbox;
    this.orderTradingpairName = orderTradingpairName;
    this.orderType = orderType;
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
  public static CptPopupComfirmCloseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupComfirmCloseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_close_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupComfirmCloseOrderBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view wins: lookups run from bottom_close to order_type, and each step sets
    // id before searching so the throw can name it.
    missingId: {
      id = R.id.bottom_close;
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

      id = R.id.order_no_more_checkbox;
      ShapeCheckBox orderNoMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (orderNoMoreCheckbox == null) {
        break missingId;
      }

      id = R.id.order_tradingpair_name;
      TextView orderTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (orderTradingpairName == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the root is not a ShapeLinearLayout.
      return new CptPopupComfirmCloseOrderBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, orderAmount, orderDirection,
          orderNoMoreCheckbox, orderTradingpairName, orderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

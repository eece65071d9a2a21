/*
 * Binds the cpt_popup_comfirm_openucard layout. Both inflate overloads create the view tree and
 * pass it to bind, which finds seven required child views by ID and keeps them, with the
 * ShapeLinearLayout root, in final fields. If any ID is absent, bind throws instead of returning a
 * partly filled binding.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * {@link android.view.View} 的视图绑定类 {@link R.layout#cpt_popup_comfirm_openucard}。
 */
public final class CptPopupComfirmOpenucardBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns this instance, and bind casts the view it is given
   * to this type.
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
  public final TextView exchangeRateValue;

  @NonNull
  public final TextView payAmountValue;

  @NonNull
  public final TextView realPayAmountValue;

  /**
   * Stores the views unchecked; bind calls this only after every lookup has returned non-null.
   */
  public CptPopupComfirmOpenucardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView exchangeRateValue, @NonNull TextView payAmountValue,
      @NonNull TextView realPayAmountValue) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exchangeRateValue = exchangeRateValue;
    this.payAmountValue = payAmountValue;
    this.realPayAmountValue = realPayAmountValue;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupComfirmOpenucardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupComfirmOpenucardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's LayoutParams, while attachToRoot stays
    // false so only the addView below attaches it; attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_openucard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupComfirmOpenucardBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出，并报告其 ID。
    int id;
    // The block ends in a return, so the code after it runs only after a break, and id then holds
    // the ID whose lookup failed.
    missingId: {
      id = R.id.bottom_close;
      // Lookups run in this order, so if several IDs are absent only the first is reported; for
      // example, missing both pay_amount_value and real_pay_amount_value names pay_amount_value.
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

      id = R.id.exchange_rate_value;
      TextView exchangeRateValue = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateValue == null) {
        break missingId;
      }

      id = R.id.pay_amount_value;
      TextView payAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (payAmountValue == null) {
        break missingId;
      }

      id = R.id.real_pay_amount_value;
      TextView realPayAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (realPayAmountValue == null) {
        break missingId;
      }

      return new CptPopupComfirmOpenucardBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, exchangeRateValue, payAmountValue,
          realPayAmountValue);
    }
    // Converts the int ID into its full resource name, ending in id/ plus the entry name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

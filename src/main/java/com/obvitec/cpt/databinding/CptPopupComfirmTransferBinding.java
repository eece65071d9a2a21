/*
 * Binds the cpt_popup_comfirm_transfer layout. inflate builds the view tree, optionally attaches
 * it, and calls bind, which finds nineteen required child views by ID and keeps them in final
 * fields next to the ShapeLinearLayout root. Four of the fields are LinearLayout containers and
 * the rest are text or image views. Three field names differ from their IDs, so a layout ID must
 * be matched against the lookup in bind, not against the field name. The first absent ID aborts
 * binding with an exception.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * {@link android.view.View} 的视图绑定类 {@link R.layout#cpt_popup_comfirm_transfer}。
 */
public final class CptPopupComfirmTransferBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to ShapeLinearLayout, so a root of another type fails with
   * ClassCastException.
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
  public final TextView exceptReceive;

  @NonNull
  public final TextView fromAccount;

  @NonNull
  public final TextView fromAmount;

  /**
   * LinearLayout container bound from rate_layout; bind does not change its visibility or
   * contents.
   */
  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateValue;

  @NonNull
  public final TextView realReceive;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final TextView toAccount;

  /**
   * Bound from to_account_id_ll, not from an ID matching the field name; the same holds for
   * toAccountLayout (to_account_ll) and toAccountNameLayout (to_account_name_ll).
   */
  @NonNull
  public final LinearLayout toAccountIdLayout;

  @NonNull
  public final LinearLayout toAccountLayout;

  @NonNull
  public final TextView toAccountName;

  @NonNull
  public final LinearLayout toAccountNameLayout;

  @NonNull
  public final TextView toAmount;

  @NonNull
  public final TextView toAmountId;

  @NonNull
  public final TextView transferFee;

  /**
   * Stores the root and nineteen views unchecked; bind calls it only after each lookup has found
   * its view.
   */
  public CptPopupComfirmTransferBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView exceptReceive, @NonNull TextView fromAccount, @NonNull TextView fromAmount,
      @NonNull LinearLayout rateLayout, @NonNull TextView rateValue, @NonNull TextView realReceive,
      @NonNull TextView targetType, @NonNull TextView toAccount,
      @NonNull LinearLayout toAccountIdLayout, @NonNull LinearLayout toAccountLayout,
      @NonNull TextView toAccountName, @NonNull LinearLayout toAccountNameLayout,
      @NonNull TextView toAmount, @NonNull TextView toAmountId, @NonNull TextView transferFee) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exceptReceive = exceptReceive;
    this.fromAccount = fromAccount;
    this.fromAmount = fromAmount;
    this.rateLayout = rateLayout;
    this.rateValue = rateValue;
    this.realReceive = realReceive;
    this.targetType = targetType;
    this.toAccount = toAccount;
    this.toAccountIdLayout = toAccountIdLayout;
    this.toAccountLayout = toAccountLayout;
    this.toAccountName = toAccountName;
    this.toAccountNameLayout = toAccountNameLayout;
    this.toAmount = toAmount;
    this.toAmountId = toAmountId;
    this.transferFee = transferFee;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupComfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container LayoutParams and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupComfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds the inflater's LayoutParams for the root while attachToRoot stays false, so the
    // addView below is the only attach step and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupComfirmTransferBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出，并报告其 ID。
    int id;
    // Every break directly follows an id assignment, so after the block id names the lookup that
    // failed; a complete pass returns inside the block and skips the throw.
    missingId: {
      id = R.id.bottom_close;
      // findChildViewById looks below rootView; the generic result is cast to the declared field
      // type, so a view of the wrong class throws ClassCastException instead.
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

      id = R.id.except_receive;
      TextView exceptReceive = ViewBindings.findChildViewById(rootView, id);
      if (exceptReceive == null) {
        break missingId;
      }

      id = R.id.from_account;
      TextView fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.from_amount;
      TextView fromAmount = ViewBindings.findChildViewById(rootView, id);
      if (fromAmount == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rate_value;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.real_receive;
      TextView realReceive = ViewBindings.findChildViewById(rootView, id);
      if (realReceive == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      id = R.id.to_account;
      TextView toAccount = ViewBindings.findChildViewById(rootView, id);
      if (toAccount == null) {
        break missingId;
      }

      // Example: with to_account_id_ll absent, the twelve lookups above succeed, id is set to it,
      // the break skips the last six lookups, and the exception names to_account_id_ll.
      id = R.id.to_account_id_ll;
      LinearLayout toAccountIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAccountIdLayout == null) {
        break missingId;
      }

      id = R.id.to_account_ll;
      LinearLayout toAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAccountLayout == null) {
        break missingId;
      }

      id = R.id.to_account_name;
      TextView toAccountName = ViewBindings.findChildViewById(rootView, id);
      if (toAccountName == null) {
        break missingId;
      }

      id = R.id.to_account_name_ll;
      LinearLayout toAccountNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAccountNameLayout == null) {
        break missingId;
      }

      id = R.id.to_amount;
      TextView toAmount = ViewBindings.findChildViewById(rootView, id);
      if (toAmount == null) {
        break missingId;
      }

      id = R.id.to_amount_id;
      TextView toAmountId = ViewBindings.findChildViewById(rootView, id);
      if (toAmountId == null) {
        break missingId;
      }

      id = R.id.transfer_fee;
      TextView transferFee = ViewBindings.findChildViewById(rootView, id);
      if (transferFee == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups have succeeded, passing the views in constructor
      // parameter order.
      return new CptPopupComfirmTransferBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, exceptReceive, fromAccount, fromAmount,
          rateLayout, rateValue, realReceive, targetType, toAccount, toAccountIdLayout,
          toAccountLayout, toAccountName, toAccountNameLayout, toAmount, toAmountId, transferFee);
    }
    // Resolves the ID to its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling an absent view must catch NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

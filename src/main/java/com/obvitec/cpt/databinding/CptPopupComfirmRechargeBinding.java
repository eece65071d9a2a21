/*
 * Binds the cpt_popup_comfirm_recharge layout. inflate creates the view tree, optionally adds it
 * to a parent, and passes it to bind, which resolves twelve required child views by ID into final
 * fields beside the ShapeLinearLayout root. A missing ID stops binding with an exception naming
 * it, so a binding returned by bind has every field set.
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
 * {@link android.view.View} 的视图绑定类 {@link R.layout#cpt_popup_comfirm_recharge}。
 */
public final class CptPopupComfirmRechargeBinding implements ViewBinding {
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
  public final TextView rechargeAccount;

  @NonNull
  public final TextView rechargeAmount;

  /**
   * A LinearLayout container, unlike the TextView fields; bind requires it to be present and only
   * stores it.
   */
  @NonNull
  public final LinearLayout rechargeBankInfo;

  @NonNull
  public final TextView rechargeBankName;

  @NonNull
  public final TextView rechargeBankNo;

  @NonNull
  public final TextView rechargeExchangeRate;

  @NonNull
  public final TextView rechargePayAmount;

  /**
   * Bound from R.id.tip1; it is required like every other field, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView tip1;

  /**
   * Takes the root plus twelve views and stores them as given; bind checks each one for null
   * before calling this.
   */
  public CptPopupComfirmRechargeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView rechargeAccount, @NonNull TextView rechargeAmount,
      @NonNull LinearLayout rechargeBankInfo, @NonNull TextView rechargeBankName,
      @NonNull TextView rechargeBankNo, @NonNull TextView rechargeExchangeRate,
      @NonNull TextView rechargePayAmount, @NonNull TextView tip1) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.rechargeAccount = rechargeAccount;
    this.rechargeAmount = rechargeAmount;
    this.rechargeBankInfo = rechargeBankInfo;
    this.rechargeBankName = rechargeBankName;
    this.rechargeBankNo = rechargeBankNo;
    this.rechargeExchangeRate = rechargeExchangeRate;
    this.rechargePayAmount = rechargePayAmount;
    this.tip1 = tip1;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupComfirmRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller places getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupComfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create the root's LayoutParams from it; with attachToRoot
    // false, only the addView below attaches the view, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, binding runs on the same root, so getRoot() is the view that was
    // added.
    return bind(root);
  }

  @NonNull
  public static CptPopupComfirmRechargeBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出，并报告其 ID。
    int id;
    // id is reassigned before each lookup and never after it, so at a break it holds the failed
    // ID; a full pass returns from inside the block and never reaches the throw.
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

      id = R.id.recharge_account;
      TextView rechargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAccount == null) {
        break missingId;
      }

      id = R.id.recharge_amount;
      TextView rechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.recharge_bank_info;
      // The LinearLayout type here is enforced by an implicit cast of the generic result, so a
      // different view class under recharge_bank_info throws ClassCastException, not the
      // missing-view error.
      LinearLayout rechargeBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBankInfo == null) {
        break missingId;
      }

      id = R.id.recharge_bank_name;
      TextView rechargeBankName = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBankName == null) {
        break missingId;
      }

      id = R.id.recharge_bank_no;
      TextView rechargeBankNo = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBankNo == null) {
        break missingId;
      }

      id = R.id.recharge_exchange_rate;
      TextView rechargeExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rechargeExchangeRate == null) {
        break missingId;
      }

      id = R.id.recharge_pay_amount;
      TextView rechargePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayAmount == null) {
        break missingId;
      }

      // Last lookup; for example, a layout lacking only tip1 passes the eleven checks above and
      // then fails here with a message naming tip1.
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      // The cast of the root to ShapeLinearLayout happens only after all children are found.
      return new CptPopupComfirmRechargeBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, rechargeAccount, rechargeAmount,
          rechargeBankInfo, rechargeBankName, rechargeBankNo, rechargeExchangeRate,
          rechargePayAmount, tip1);
    }
    // Maps the ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the cpt_activity_recharge_result layout, whose root is a
 * RelativeLayout with seventeen required children: action buttons, a status image, a Lottie
 * animation view and the text fields of the recharge details. Either inflate overload builds the
 * tree from that layout resource and hands the root to bind. bind looks up each child by id in a
 * fixed order and creates the binding only when every lookup succeeded; otherwise it throws and
 * names the first id it could not find. The instance is then held by the caller, which reaches
 * every view through its public final fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptActivityRechargeResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  /**
   * Bound to the view with id goon_button.
   */
  @NonNull
  public final ShapeTextView goOnButton;

  /**
   * Bound to the view with id ivStatus.
   */
  @NonNull
  public final ImageView statusImage;

  /**
   * Bound to the view with id loadSuc; typed as LottieAnimationView, so a view of another class
   * with that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadSuccessAnimation;

  /**
   * This field and the next six TextView fields are bound, in order, to the ids
   * recharge_info_account, recharge_info_amount, recharge_info_bank_name, recharge_info_bank_no,
   * recharge_info_orderid, recharge_info_payamount and recharge_info_rate.
   */
  @NonNull
  public final TextView rechargeAccount;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final TextView rechargeBankName;

  @NonNull
  public final TextView rechargeBankNo;

  @NonNull
  public final TextView rechargeOrderId;

  @NonNull
  public final TextView rechargePayAmount;

  @NonNull
  public final TextView rechargeRate;

  /**
   * Bound to the view with id recharge_result_bank_info.
   */
  @NonNull
  public final LinearLayout resultBankInfoLayout;

  @NonNull
  public final ShapeTextView recordsButton;

  @NonNull
  public final DrawableTextView stateView;

  /**
   * Bound to the view with id to_pay.
   */
  @NonNull
  public final ShapeTextView toPayButton;

  /**
   * Only stores what it is given. Its seventeen view parameters follow the same order as the call
   * at the end of bind, and several of them share the types TextView or ShapeTextView, so a
   * reordered argument would still compile and silently swap views.
   */
  public CptActivityRechargeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull TextView countdownTime,
      @NonNull ShapeLinearLayout detailLayout, @NonNull ShapeTextView goOnButton,
      @NonNull ImageView statusImage, @NonNull LottieAnimationView loadSuccessAnimation,
      @NonNull TextView rechargeAccount, @NonNull TextView rechargeAmount,
      @NonNull TextView rechargeBankName, @NonNull TextView rechargeBankNo,
      @NonNull TextView rechargeOrderId, @NonNull TextView rechargePayAmount,
      @NonNull TextView rechargeRate, @NonNull LinearLayout resultBankInfoLayout,
      @NonNull ShapeTextView recordsButton, @NonNull DrawableTextView stateView,
      @NonNull ShapeTextView toPayButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countdownTime = countdownTime;
    this.detailLayout = detailLayout;
    this.goOnButton = goOnButton;
    this.statusImage = statusImage;
    this.loadSuccessAnimation = loadSuccessAnimation;
    this.rechargeAccount = rechargeAccount;
    this.rechargeAmount = rechargeAmount;
    this.rechargeBankName = rechargeBankName;
    this.rechargeBankNo = rechargeBankNo;
    this.rechargeOrderId = rechargeOrderId;
    this.rechargePayAmount = rechargePayAmount;
    this.rechargeRate = rechargeRate;
    this.resultBankInfoLayout = resultBankInfoLayout;
    this.recordsButton = recordsButton;
    this.stateView = stateView;
    this.toPayButton = toPayButton;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, so the returned tree
    // starts at the layout's own root instead of at the parent. Passing true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_activity_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRechargeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with both records_button and to_pay
      // absent, id would hold records_button when the block is left, since it comes first.
      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countdown_time;
      TextView countdownTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.goon_button;
      ShapeTextView goOnButton = ViewBindings.findChildViewById(rootView, id);
      if (goOnButton == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.loadSuc;
      LottieAnimationView loadSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.recharge_info_account;
      TextView rechargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAccount == null) {
        break missingId;
      }

      id = R.id.recharge_info_amount;
      TextView rechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.recharge_info_bank_name;
      TextView rechargeBankName = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBankName == null) {
        break missingId;
      }

      id = R.id.recharge_info_bank_no;
      TextView rechargeBankNo = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBankNo == null) {
        break missingId;
      }

      id = R.id.recharge_info_orderid;
      TextView rechargeOrderId = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOrderId == null) {
        break missingId;
      }

      id = R.id.recharge_info_payamount;
      TextView rechargePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayAmount == null) {
        break missingId;
      }

      id = R.id.recharge_info_rate;
      TextView rechargeRate = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRate == null) {
        break missingId;
      }

      id = R.id.recharge_result_bank_info;
      LinearLayout resultBankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultBankInfoLayout == null) {
        break missingId;
      }

      id = R.id.records_button;
      ShapeTextView recordsButton = ViewBindings.findChildViewById(rootView, id);
      if (recordsButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      DrawableTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.to_pay;
      ShapeTextView toPayButton = ViewBindings.findChildViewById(rootView, id);
      if (toPayButton == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new CptActivityRechargeResultBinding((RelativeLayout) rootView, cancelButton,
          countdownTime, detailLayout, goOnButton, statusImage, loadSuccessAnimation, rechargeAccount,
          rechargeAmount, rechargeBankName, rechargeBankNo, rechargeOrderId, rechargePayAmount,
          rechargeRate, resultBankInfoLayout, recordsButton, stateView, toPayButton);
    }
    // Converts the numeric id into its full resource name, for example com.obvitec.cpt:id/loadSuc
    // if that view is the first one missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

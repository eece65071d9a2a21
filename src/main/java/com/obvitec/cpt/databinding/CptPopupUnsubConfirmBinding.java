/*
 * Gives typed access to the views of the unsubscribe-confirmation popup, whose root is a
 * NestedScrollView. The popup has two buttons, several warning and info boxes, bill and refund
 * cards, a reason selector and the text views inside them. inflate builds the layout and passes
 * its root to bind. bind looks up fifteen children in sequence and throws a NullPointerException
 * naming the first one that is missing. A binding that is returned therefore has every field
 * filled, and getRoot and getRootScrollView both give the scroll view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupUnsubConfirmBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so bind only accepts layouts whose root has that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeLinearLayout boxMonthlyWarn;

  @NonNull
  public final ShapeLinearLayout boxShareInfo;

  @NonNull
  public final ShapeTextView btnUnsubCancel;

  @NonNull
  public final ShapeTextView btnUnsubOk;

  @NonNull
  public final ShapeLinearLayout cardBillInfo;

  @NonNull
  public final ShapeLinearLayout cardRefund;

  @NonNull
  public final ShapeLinearLayout llReasonSelect;

  @NonNull
  public final TextView tvBillPaidFee;

  @NonNull
  public final TextView tvBillUsedDays;

  @NonNull
  public final TextView tvMonthlyWarn;

  @NonNull
  public final TextView tvNocloseWarn;

  @NonNull
  public final TextView tvReasonValue;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvShareInfo;

  @NonNull
  public final TextView tvUnsubTitle;

  /**
   * Stores the sixteen references as given and does no lookup or validation; bind is what
   * guarantees they were all found.
   */
  public CptPopupUnsubConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeLinearLayout boxMonthlyWarn, @NonNull ShapeLinearLayout boxShareInfo,
      @NonNull ShapeTextView btnUnsubCancel, @NonNull ShapeTextView btnUnsubOk,
      @NonNull ShapeLinearLayout cardBillInfo, @NonNull ShapeLinearLayout cardRefund,
      @NonNull ShapeLinearLayout llReasonSelect, @NonNull TextView tvBillPaidFee,
      @NonNull TextView tvBillUsedDays, @NonNull TextView tvMonthlyWarn,
      @NonNull TextView tvNocloseWarn, @NonNull TextView tvReasonValue, @NonNull TextView tvRefund,
      @NonNull TextView tvShareInfo, @NonNull TextView tvUnsubTitle) {
    this.rootView = rootView;
    this.boxMonthlyWarn = boxMonthlyWarn;
    this.boxShareInfo = boxShareInfo;
    this.btnUnsubCancel = btnUnsubCancel;
    this.btnUnsubOk = btnUnsubOk;
    this.cardBillInfo = cardBillInfo;
    this.cardRefund = cardRefund;
    this.llReasonSelect = llReasonSelect;
    this.tvBillPaidFee = tvBillPaidFee;
    this.tvBillUsedDays = tvBillUsedDays;
    this.tvMonthlyWarn = tvMonthlyWarn;
    this.tvNocloseWarn = tvNocloseWarn;
    this.tvReasonValue = tvReasonValue;
    this.tvRefund = tvRefund;
    this.tvShareInfo = tvShareInfo;
    this.tvUnsubTitle = tvUnsubTitle;
  }

  /**
   * Returns the same object as getRoot, kept as NestedScrollView so scroll methods can be called
   * without a cast.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * and the view is not attached; the caller must add getRoot somewhere.
   */
  @NonNull
  public static CptPopupUnsubConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupUnsubConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, because attachToRoot is false.
    // This keeps the returned view as the NestedScrollView root that bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.cpt_popup_unsub_confirm, parent, false);
    // Attaching is done by hand here, and it requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupUnsubConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each of the fifteen steps sets id before its lookup, so a break leaves id pointing at the
    // view that failed. The order runs from box_monthly_warn and box_share_info, through
    // btn_unsub_cancel, btn_unsub_ok, card_bill_info, card_refund and ll_reason_select, to the tv_
    // views ending with tv_unsub_title. For example, if both tv_refund and tv_reason_value are
    // absent, tv_reason_value is reported because it is checked first.
    missingId: {
      id = R.id.box_monthly_warn;
      ShapeLinearLayout boxMonthlyWarn = ViewBindings.findChildViewById(rootView, id);
      if (boxMonthlyWarn == null) {
        break missingId;
      }

      id = R.id.box_share_info;
      ShapeLinearLayout boxShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxShareInfo == null) {
        break missingId;
      }

      id = R.id.btn_unsub_cancel;
      ShapeTextView btnUnsubCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubCancel == null) {
        break missingId;
      }

      id = R.id.btn_unsub_ok;
      ShapeTextView btnUnsubOk = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubOk == null) {
        break missingId;
      }

      id = R.id.card_bill_info;
      ShapeLinearLayout cardBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBillInfo == null) {
        break missingId;
      }

      id = R.id.card_refund;
      ShapeLinearLayout cardRefund = ViewBindings.findChildViewById(rootView, id);
      if (cardRefund == null) {
        break missingId;
      }

      id = R.id.ll_reason_select;
      ShapeLinearLayout llReasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (llReasonSelect == null) {
        break missingId;
      }

      id = R.id.tv_bill_paid_fee;
      TextView tvBillPaidFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBillPaidFee == null) {
        break missingId;
      }

      id = R.id.tv_bill_used_days;
      TextView tvBillUsedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBillUsedDays == null) {
        break missingId;
      }

      id = R.id.tv_monthly_warn;
      TextView tvMonthlyWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyWarn == null) {
        break missingId;
      }

      id = R.id.tv_noclose_warn;
      TextView tvNocloseWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNocloseWarn == null) {
        break missingId;
      }

      id = R.id.tv_reason_value;
      TextView tvReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_share_info;
      TextView tvShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInfo == null) {
        break missingId;
      }

      id = R.id.tv_unsub_title;
      TextView tvUnsubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. A root that is not a NestedScrollView throws
      // ClassCastException here.
      return new CptPopupUnsubConfirmBinding((NestedScrollView) rootView, boxMonthlyWarn,
          boxShareInfo, btnUnsubCancel, btnUnsubOk, cardBillInfo, cardRefund, llReasonSelect,
          tvBillPaidFee, tvBillUsedDays, tvMonthlyWarn, tvNocloseWarn, tvReasonValue, tvRefund,
          tvShareInfo, tvUnsubTitle);
    }
    // The integer ID becomes a readable package:type/name string, so the exception message names
    // the missing view, for example one ending in :id/card_refund.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

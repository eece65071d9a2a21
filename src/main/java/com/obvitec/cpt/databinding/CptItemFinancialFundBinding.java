/*
 * Binds a fund record row that has a ShapeLinearLayout root, holding amount, amount-row, currency,
 * remark, state, time and type-name views. The inflate overloads create the row and delegate to
 * bind. bind resolves the seven children by ID in a fixed order and stops at the first missing
 * one, throwing an exception with that resource's name, so a binding from bind never holds null
 * views.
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

/** CptItemFinancialFund 对应的视图绑定类 */
public final class CptItemFinancialFundBinding implements ViewBinding {
  /** 资金记录项根布局 */
  @NonNull
  public final ShapeLinearLayout rootView;

  /** 金额文本 */
  @NonNull
  public final TextView tvAmount;

  /** 金额行布局 */
  @NonNull
  public final LinearLayout tvAmountRow;

  /** 币种文本 */
  @NonNull
  public final TextView tvCurrency;

  /** 备注文本 */
  @NonNull
  public final TextView tvRemark;

  /** 状态标签 */
  @NonNull
  public final ShapeTextView tvState;

  /** 时间文本 */
  @NonNull
  public final TextView tvTime;

  /** 类型名称文本 */
  @NonNull
  public final TextView tvTypeName;

  /**
   * Stores the root and the seven children exactly as bind passes them; nothing is checked here.
   */
  public CptItemFinancialFundBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull LinearLayout tvAmountRow,
      @NonNull TextView tvCurrency, @NonNull TextView tvRemark,
      @NonNull ShapeTextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountRow = tvAmountRow;
    this.tvCurrency = tvCurrency;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemFinancialFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemFinancialFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the addView call does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_financial_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemFinancialFundBinding bind(@NonNull View rootView) {
    int id;
    // id changes before every lookup, so after a break it still names the view that was null; if
    // item_amount and item_time are both absent, item_amount is the one reported.
    missingId:
    {
      id = R.id.item_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The view with ID item_amount_row must be a LinearLayout; any other type fails with
      // ClassCastException at this assignment.
      id = R.id.item_amount_row;
      LinearLayout tvAmountRow = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRow == null) {
        break missingId;
      }

      id = R.id.item_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.item_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.item_state;
      // The state label must be a ShapeTextView; any other type fails with ClassCastException at
      // this assignment.
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.item_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast fails with ClassCastException unless the layout's
      // root is a ShapeLinearLayout.
      return new CptItemFinancialFundBinding((ShapeLinearLayout) rootView, tvAmount, tvAmountRow,
          tvCurrency, tvRemark, tvState, tvTime, tvTypeName);
    }
    // For example, a missing item_remark gives a message ending in the package name and
    // :id/item_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

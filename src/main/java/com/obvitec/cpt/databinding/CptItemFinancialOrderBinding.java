/*
 * Gives typed access to the fourteen child views of the cpt_item_financial_order layout under a
 * ShapeLinearLayout root. These are text fields, an icon, a status label and a row of three action
 * buttons. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * every id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. Callers can also call bind directly
 * on a root inflated elsewhere.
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

public final class CptItemFinancialOrderBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the given root to ShapeLinearLayout, so any
   * other root type fails with a ClassCastException before the binding is built.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * This field is bound to R.id.item_order_actions and holds the three buttons below as a group.
   */
  @NonNull
  public final LinearLayout orderActions;

  /**
   * btnForce, btnRedeem, btnReinvest and status are typed as ShapeTextView. If the layout declares
   * another view class under their ids, the assignment in bind throws a ClassCastException instead
   * of returning null.
   */
  @NonNull
  public final ShapeTextView btnForce;

  @NonNull
  public final ShapeTextView btnRedeem;

  @NonNull
  public final ShapeTextView btnReinvest;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final TextView expDate;

  /**
   * This field is bound to R.id.item_order_icon; its field name drops the item_order_ prefix, as
   * the other fields here do.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView interestDate;

  @NonNull
  public final TextView name;

  /**
   * This field is bound to R.id.item_order_no.
   */
  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView principal;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ShapeTextView status;

  @NonNull
  public final TextView todayEarnings;

  /**
   * The constructor stores the views as given and checks nothing. bind is the path that guarantees
   * every field is non-null.
   */
  public CptItemFinancialOrderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout orderActions, @NonNull ShapeTextView btnForce,
      @NonNull ShapeTextView btnRedeem, @NonNull ShapeTextView btnReinvest,
      @NonNull TextView earnings, @NonNull TextView expDate, @NonNull ImageView icon,
      @NonNull TextView interestDate, @NonNull TextView name, @NonNull TextView orderNo,
      @NonNull TextView principal, @NonNull TextView rate, @NonNull ShapeTextView status,
      @NonNull TextView todayEarnings) {
    this.rootView = rootView;
    this.orderActions = orderActions;
    this.btnForce = btnForce;
    this.btnRedeem = btnRedeem;
    this.btnReinvest = btnReinvest;
    this.earnings = earnings;
    this.expDate = expDate;
    this.icon = icon;
    this.interestDate = interestDate;
    this.name = name;
    this.orderNo = orderNo;
    this.principal = principal;
    this.rate = rate;
    this.status = status;
    this.todayEarnings = todayEarnings;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemFinancialOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemFinancialOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached, and parent is used only for layout params. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_financial_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemFinancialOrderBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The fourteen lookups run in this order and the first null breaks out of the labeled block,
      // past the return. For example, if item_order_icon and item_order_rate are both absent, the
      // message names item_order_icon because it is checked first.
      id = R.id.item_order_actions;
      LinearLayout orderActions = ViewBindings.findChildViewById(rootView, id);
      if (orderActions == null) {
        break missingId;
      }

      id = R.id.item_order_btn_force;
      ShapeTextView btnForce = ViewBindings.findChildViewById(rootView, id);
      if (btnForce == null) {
        break missingId;
      }

      id = R.id.item_order_btn_redeem;
      ShapeTextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.item_order_btn_reinvest;
      ShapeTextView btnReinvest = ViewBindings.findChildViewById(rootView, id);
      if (btnReinvest == null) {
        break missingId;
      }

      id = R.id.item_order_earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.item_order_exp_date;
      TextView expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      id = R.id.item_order_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_order_interest_date;
      TextView interestDate = ViewBindings.findChildViewById(rootView, id);
      if (interestDate == null) {
        break missingId;
      }

      id = R.id.item_order_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.item_order_principal;
      TextView principal = ViewBindings.findChildViewById(rootView, id);
      if (principal == null) {
        break missingId;
      }

      id = R.id.item_order_rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.item_order_status;
      ShapeTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_order_today_earnings;
      TextView todayEarnings = ViewBindings.findChildViewById(rootView, id);
      if (todayEarnings == null) {
        break missingId;
      }

      // Most arguments are TextViews, so swapping two of them, such as earnings and expDate, would
      // still compile but bind the wrong views. The order must match the constructor's parameters.
      return new CptItemFinancialOrderBinding((ShapeLinearLayout) rootView, orderActions, btnForce,
          btnRedeem, btnReinvest, earnings, expDate, icon, interestDate, name, orderNo, principal,
          rate, status, todayEarnings);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

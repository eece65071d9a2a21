/*
 * Exposes the views of the cpt_activity_select_wallet layout as typed final fields on one object,
 * rooted at a LinearLayout. The inflate overloads create the tree and delegate to bind. bind
 * resolves seven children in a fixed order, then calls the constructor with the root and those
 * children. If any lookup fails, no binding is built and a NullPointerException names the first ID
 * that was not found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivitySelectWalletBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it so a caller can pass it to setContentView or add it
   * to a container.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Two RecyclerView fields come from two different IDs, add_payment_account_recycler and
   * choose_payment_account_recycler, so each resolves to its own list.
   */
  @NonNull
  public final RecyclerView addPaymentAccountRecycler;

  @NonNull
  public final RecyclerView choosePaymentAccountRecycler;

  @NonNull
  public final ShapeTextView itemCurrency;

  @NonNull
  public final ShapeImageView itemCurrencyIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar tbRechargeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument unchecked; a caller that skips bind must supply real, non-null views
   * itself.
   */
  public CptActivitySelectWalletBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView addPaymentAccountRecycler,
      @NonNull RecyclerView choosePaymentAccountRecycler, @NonNull ShapeTextView itemCurrency,
      @NonNull ShapeImageView itemCurrencyIcon, @NonNull AppCompatImageView ivBack,
      @NonNull Toolbar tbRechargeTitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.addPaymentAccountRecycler = addPaymentAccountRecycler;
    this.choosePaymentAccountRecycler = choosePaymentAccountRecycler;
    this.itemCurrency = itemCurrency;
    this.itemCurrencyIcon = itemCurrencyIcon;
    this.ivBack = ivBack;
    this.tbRechargeTitle = tbRechargeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivitySelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens only through the
    // explicit addView, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_select_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySelectWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first null. If add_payment_account_recycler and
    // tv_title are both absent, only add_payment_account_recycler is reported, because it is
    // checked first.
    missingId: {
      id = R.id.add_payment_account_recycler;
      RecyclerView addPaymentAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentAccountRecycler == null) {
        break missingId;
      }

      id = R.id.choose_payment_account_recycler;
      RecyclerView choosePaymentAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentAccountRecycler == null) {
        break missingId;
      }

      id = R.id.item_currency;
      ShapeTextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      // This ID resolves to a ShapeImageView here; the declared class must match the view in this
      // layout, or the assignment throws ClassCastException.
      id = R.id.item_currency_icon;
      ShapeImageView itemCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_recharge_title;
      Toolbar tbRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; argument order must match the constructor's
      // parameter order, since both RecyclerView parameters share a type and a swap would still
      // compile.
      return new CptActivitySelectWalletBinding((LinearLayout) rootView, addPaymentAccountRecycler,
          choosePaymentAccountRecycler, itemCurrency, itemCurrencyIcon, ivBack, tbRechargeTitle,
          tvTitle);
    }
    // id holds the last ID tried, which is the one whose lookup returned null, and getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

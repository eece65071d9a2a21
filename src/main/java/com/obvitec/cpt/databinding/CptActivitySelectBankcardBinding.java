/*
 * Binds the bank card selection layout to typed references: inflate builds the tree from
 * R.layout.cpt_activity_select_bankcard, bind looks up seven required children by id, and the
 * constructor keeps them in public final fields. The first absent id aborts binding with a
 * NullPointerException naming that id, so a returned instance always holds all seven views.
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

public final class CptActivitySelectBankcardBinding implements ViewBinding {
  /**
   * Root of the layout, cast by bind to LinearLayout; the layout's top element must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding itself attaches no adapter to either RecyclerView.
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
   * Stores each view as passed, without checks; only bind guarantees that none is null.
   */
  public CptActivitySelectBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addPaymentAccountRecycler,
      @NonNull RecyclerView choosePaymentAccountRecycler, @NonNull ShapeTextView itemCurrency,
      @NonNull ShapeImageView itemCurrencyIcon, @NonNull AppCompatImageView ivBack,
      @NonNull Toolbar tbRechargeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptActivitySelectBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the return value; attachToParent set to
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cpt_activity_select_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order and reports only the first one absent. The search covers views
   * below rootView, never rootView itself.
   */
  @NonNull
  public static CptActivitySelectBankcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if add_payment_account_recycler is absent, the break fires at once with id set to
      // it, and none of the other six lookups run.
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
      // Toolbar here is the AppCompat class; a platform Toolbar with this id would fail the cast
      // rather than be reported as a missing view.
      Toolbar tbRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all seven children were found.
      return new CptActivitySelectBankcardBinding((LinearLayout) rootView, addPaymentAccountRecycler,
          choosePaymentAccountRecycler, itemCurrency, itemCurrencyIcon, ivBack, tbRechargeTitle,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

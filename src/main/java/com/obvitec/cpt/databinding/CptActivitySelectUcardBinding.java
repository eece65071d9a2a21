/*
 * Gives typed, final references to the views of the cpt_activity_select_ucard layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID and hands them all to the constructor, and getRoot later returns
 * that same root. A binding stays tied to the one tree it was built from, because every field is
 * final and only the constructor assigns them.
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

public final class CptActivitySelectUcardBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to LinearLayout; getRoot returns exactly this reference.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView choosePaymentAccountRecycler;

  @NonNull
  public final ShapeTextView itemCurrency;

  @NonNull
  public final ShapeImageView itemCurrencyIconUcard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar tbRechargeTitle;

  @NonNull
  public final TextView tvTitle;

  public CptActivitySelectUcardBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView choosePaymentAccountRecycler, @NonNull ShapeTextView itemCurrency,
      @NonNull ShapeImageView itemCurrencyIconUcard, @NonNull AppCompatImageView ivBack,
      @NonNull Toolbar tbRechargeTitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.choosePaymentAccountRecycler = choosePaymentAccountRecycler;
    this.itemCurrency = itemCurrency;
    this.itemCurrencyIconUcard = itemCurrencyIconUcard;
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
  public static CptActivitySelectUcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectUcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent,
    // while the addView below decides whether the root is attached. Passing attachToParent as true
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.cpt_activity_select_ucard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySelectUcardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block and skips the return, so the code after it runs only when a
    // lookup came back null, and id still holds the ID that failed.
    missingId: {
      id = R.id.choose_payment_account_recycler;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of the missing-view error.
      RecyclerView choosePaymentAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentAccountRecycler == null) {
        break missingId;
      }

      id = R.id.item_currency;
      ShapeTextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.item_currency_icon_ucard;
      ShapeImageView itemCurrencyIconUcard = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrencyIconUcard == null) {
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

      // The cast requires the bound tree's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after every lookup has succeeded.
      return new CptActivitySelectUcardBinding((LinearLayout) rootView, choosePaymentAccountRecycler,
          itemCurrency, itemCurrencyIconUcard, ivBack, tbRechargeTitle, tvTitle);
    }
    // Example: if choose_payment_account_recycler is found but item_currency is not, id equals
    // R.id.item_currency at the break, and the message ends with the full resource name in
    // package:id/item_currency form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

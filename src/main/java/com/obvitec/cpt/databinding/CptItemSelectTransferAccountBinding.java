/*
 * Gives typed access to the views of the cpt_item_select_transfer_account layout: a
 * ShapeLinearLayout root and six required children. Both inflate overloads end in bind, which
 * finds each child by id beneath the root and passes them to the constructor. If any child is
 * missing it throws NullPointerException, so a partly filled binding is never returned. The fields
 * are final, which ties each binding to one view tree.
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

public final class CptItemSelectTransferAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceUnit;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView ticker;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final ShapeTextView mamTag;

  public CptItemSelectTransferAccountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView balanceUnit, @NonNull TextView accountName,
      @NonNull ImageView ticker, @NonNull TextView accountType, @NonNull ShapeTextView mamTag) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceUnit = balanceUnit;
    this.accountName = accountName;
    this.ticker = ticker;
    this.accountType = accountType;
    this.mamTag = mamTag;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSelectTransferAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the row, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSelectTransferAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated row itself comes back for bind rather than
    // parent. Attaching is then done by hand, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cpt_item_select_transfer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSelectTransferAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_account_balance;
      // findChildViewById searches only beneath rootView, and its result is cast to the declared
      // type. A view of another class under this id therefore throws ClassCastException instead of
      // reaching the null check.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.item_account_balance_unit;
      TextView balanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnit == null) {
        break missingId;
      }

      id = R.id.item_account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.item_account_ticker;
      ImageView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.item_account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.mam_tag;
      ShapeTextView mamTag = ViewBindings.findChildViewById(rootView, id);
      if (mamTag == null) {
        break missingId;
      }

      // Needs the layout root to be a ShapeLinearLayout, or this cast throws ClassCastException
      // after all six children were found.
      return new CptItemSelectTransferAccountBinding((ShapeLinearLayout) rootView, balance,
          balanceUnit, accountName, ticker, accountType, mamTag);
    }
    // id still holds the value that failed. getResourceName renders it as package:id/entry, for
    // example ending in id/item_account_balance when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the account selection item: a ShapeLinearLayout root with text views for balance, balance
 * unit, account name and type, a swap icon, and a ShapeTextView tag. inflate builds the layout and
 * hands the root to bind, or a caller binds an existing root. bind resolves the six children in a
 * fixed order, and the first one missing aborts with its resource name, so every returned binding
 * has all fields set.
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

public final class CptItemSelectAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * The field names drop the item_account_ prefix of their ids: balance comes from
   * item_account_balance, and accountSwap from item_account_swap.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceUnit;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView accountSwap;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final ShapeTextView mamTag;

  /**
   * The parameter order must match the argument order of the new call in bind, since several
   * parameters share the TextView type and a swap would still compile.
   */
  public CptItemSelectAccountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView balanceUnit, @NonNull TextView accountName,
      @NonNull ImageView accountSwap, @NonNull TextView accountType,
      @NonNull ShapeTextView mamTag) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceUnit = balanceUnit;
    this.accountName = accountName;
    this.accountSwap = accountSwap;
    this.accountType = accountType;
    this.mamTag = mamTag;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params; addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.cpt_item_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSelectAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_account_balance;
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

      id = R.id.item_account_swap;
      ImageView accountSwap = ViewBindings.findChildViewById(rootView, id);
      if (accountSwap == null) {
        break missingId;
      }

      id = R.id.item_account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      // mam_tag is looked up last, so if it alone is absent, the five earlier lookups succeed and
      // the message still names mam_tag.
      id = R.id.mam_tag;
      ShapeTextView mamTag = ViewBindings.findChildViewById(rootView, id);
      if (mamTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ShapeLinearLayout.
      return new CptItemSelectAccountBinding((ShapeLinearLayout) rootView, balance, balanceUnit,
          accountName, accountSwap, accountType, mamTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

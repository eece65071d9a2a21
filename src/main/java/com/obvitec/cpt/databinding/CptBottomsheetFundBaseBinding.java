/*
 * Holds typed references to the root and four child views of the cpt_bottomsheet_fund_base layout,
 * so callers can reach ivCheckBalance, ivCheckEquity, rowFundBalance and rowFundEquity without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves each child by ID and fails fast with the name of the first one absent. bind can
 * also wrap a tree that was inflated elsewhere.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptBottomsheetFundBaseBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckBalance;

  @NonNull
  public final AppCompatImageView ivCheckEquity;

  @NonNull
  public final LinearLayout rowFundBalance;

  @NonNull
  public final LinearLayout rowFundEquity;

  public CptBottomsheetFundBaseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivCheckBalance, @NonNull AppCompatImageView ivCheckEquity,
      @NonNull LinearLayout rowFundBalance, @NonNull LinearLayout rowFundEquity) {
    this.rootView = rootView;
    this.ivCheckBalance = ivCheckBalance;
    this.ivCheckEquity = ivCheckEquity;
    this.rowFundBalance = rowFundBalance;
    this.rowFundEquity = rowFundEquity;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetFundBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetFundBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root. Passing parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_fund_base, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetFundBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view not found.
    // For example, if iv_check_equity is absent, bind stops at the second lookup and reports that
    // name, even if later views are missing too.
    missingId: {
      id = R.id.iv_check_balance;
      AppCompatImageView ivCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBalance == null) {
        break missingId;
      }

      id = R.id.iv_check_equity;
      AppCompatImageView ivCheckEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckEquity == null) {
        break missingId;
      }

      id = R.id.row_fund_balance;
      LinearLayout rowFundBalance = ViewBindings.findChildViewById(rootView, id);
      if (rowFundBalance == null) {
        break missingId;
      }

      id = R.id.row_fund_equity;
      LinearLayout rowFundEquity = ViewBindings.findChildViewById(rootView, id);
      if (rowFundEquity == null) {
        break missingId;
      }

      return new CptBottomsheetFundBaseBinding((ShapeLinearLayout) rootView, ivCheckBalance,
          ivCheckEquity, rowFundBalance, rowFundEquity);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

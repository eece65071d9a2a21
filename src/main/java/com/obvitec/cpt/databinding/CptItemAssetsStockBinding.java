/*
 * Holds typed references to the root and twenty child views of the R.layout.cpt_item_assets_stock
 * layout. Its field names and types match CptItemAssetsBinding, while the layout it inflates
 * differs. inflate creates the tree and passes it to bind, or bind can take a tree inflated by
 * other code. bind resolves each child id in a fixed sequence and returns a binding only when all
 * are present. Otherwise it throws with the name of the first absent id.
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

/**
 * Fields are final and set only by the constructor, so each binding stays attached to the single
 * tree it was made from.
 */
public final class CptItemAssetsStockBinding implements ViewBinding {
  /**
   * The view given to bind is cast to this type, so the layout's top element has to be a
   * ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView accountTag;

  @NonNull
  public final TextView itemAssetsAccountBusinesstype;

  @NonNull
  public final TextView itemAssetsAccountName;

  @NonNull
  public final ShapeTextView itemAssetsAccountState;

  @NonNull
  public final ImageView itemAssetsArrow;

  @NonNull
  public final TextView itemAssetsBalance;

  @NonNull
  public final TextView itemAssetsBenefitMoney;

  @NonNull
  public final LinearLayout itemAssetsExpandLayout;

  @NonNull
  public final TextView itemAssetsHoldPl;

  @NonNull
  public final TextView itemAssetsMarginRatio;

  @NonNull
  public final ShapeTextView itemAssetsMaxLever;

  @NonNull
  public final TextView itemAssetsPlValue;

  @NonNull
  public final TextView itemAssetsPrepay;

  @NonNull
  public final ShapeTextView itemAssetsRecharge;

  @NonNull
  public final TextView itemAssetsStorage;

  @NonNull
  public final ShapeTextView itemAssetsTransfer;

  @NonNull
  public final TextView itemAssetsUnit;

  @NonNull
  public final TextView itemAssetsValue;

  @NonNull
  public final ShapeTextView itemAssetsWithdraw;

  @NonNull
  public final LinearLayout llHomeHeaderLoginButtonsLayout;

  /**
   * Assigns each argument to its field and nothing more. There is no lookup or null check here, so
   * only instances built by bind are known to hold every view.
   */
  public CptItemAssetsStockBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView accountTag, @NonNull TextView itemAssetsAccountBusinesstype,
      @NonNull TextView itemAssetsAccountName, @NonNull ShapeTextView itemAssetsAccountState,
      @NonNull ImageView itemAssetsArrow, @NonNull TextView itemAssetsBalance,
      @NonNull TextView itemAssetsBenefitMoney, @NonNull LinearLayout itemAssetsExpandLayout,
      @NonNull TextView itemAssetsHoldPl, @NonNull TextView itemAssetsMarginRatio,
      @NonNull ShapeTextView itemAssetsMaxLever, @NonNull TextView itemAssetsPlValue,
      @NonNull TextView itemAssetsPrepay, @NonNull ShapeTextView itemAssetsRecharge,
      @NonNull TextView itemAssetsStorage, @NonNull ShapeTextView itemAssetsTransfer,
      @NonNull TextView itemAssetsUnit, @NonNull TextView itemAssetsValue,
      @NonNull ShapeTextView itemAssetsWithdraw, @NonNull LinearLayout llHomeHeaderLoginButtonsLayout) {
    this.rootView = rootView;
    this.accountTag = accountTag;
    this.itemAssetsAccountBusinesstype = itemAssetsAccountBusinesstype;
    this.itemAssetsAccountName = itemAssetsAccountName;
    this.itemAssetsAccountState = itemAssetsAccountState;
    this.itemAssetsArrow = itemAssetsArrow;
    this.itemAssetsBalance = itemAssetsBalance;
    this.itemAssetsBenefitMoney = itemAssetsBenefitMoney;
    this.itemAssetsExpandLayout = itemAssetsExpandLayout;
    this.itemAssetsHoldPl = itemAssetsHoldPl;
    this.itemAssetsMarginRatio = itemAssetsMarginRatio;
    this.itemAssetsMaxLever = itemAssetsMaxLever;
    this.itemAssetsPlValue = itemAssetsPlValue;
    this.itemAssetsPrepay = itemAssetsPrepay;
    this.itemAssetsRecharge = itemAssetsRecharge;
    this.itemAssetsStorage = itemAssetsStorage;
    this.itemAssetsTransfer = itemAssetsTransfer;
    this.itemAssetsUnit = itemAssetsUnit;
    this.itemAssetsValue = itemAssetsValue;
    this.itemAssetsWithdraw = itemAssetsWithdraw;
    this.llHomeHeaderLoginButtonsLayout = llHomeHeaderLoginButtonsLayout;
  }

  /**
   * Returns the root with its concrete ShapeLinearLayout type; getRoot returns the same object as
   * a View.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Implements ViewBinding; callers needing just a View use this.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemAssetsStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the returned row is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAssetsStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets LayoutInflater create layout params suited to
    // parent. The call still returns the row itself, which bind needs.
    View root = inflater.inflate(R.layout.cpt_item_assets_stock, parent, false);
    // The row is attached here by hand. parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Should a child be missing, bind throws here, and the row may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static CptItemAssetsStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break in this labeled block jumps over the return to the error lines below, leaving id
    // as the lookup that failed.
    missingId: {
      // Lookups stop at the first miss, so with several views absent, the message names whichever
      // comes first in this sequence.
      id = R.id.account_tag;
      // findChildViewById looks through the children of rootView and their subtrees, not rootView
      // itself. The local's type fixes the result type, so a matching id on a view of another
      // class throws ClassCastException instead.
      ShapeTextView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.item_assets_account_businesstype;
      TextView itemAssetsAccountBusinesstype = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsAccountBusinesstype == null) {
        break missingId;
      }

      id = R.id.item_assets_account_name;
      TextView itemAssetsAccountName = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsAccountName == null) {
        break missingId;
      }

      id = R.id.item_assets_account_state;
      ShapeTextView itemAssetsAccountState = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsAccountState == null) {
        break missingId;
      }

      id = R.id.item_assets_arrow;
      ImageView itemAssetsArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsArrow == null) {
        break missingId;
      }

      id = R.id.item_assets_balance;
      TextView itemAssetsBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsBalance == null) {
        break missingId;
      }

      id = R.id.item_assets_benefit_money;
      TextView itemAssetsBenefitMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsBenefitMoney == null) {
        break missingId;
      }

      id = R.id.item_assets_expand_layout;
      LinearLayout itemAssetsExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsExpandLayout == null) {
        break missingId;
      }

      id = R.id.item_assets_hold_pl;
      TextView itemAssetsHoldPl = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsHoldPl == null) {
        break missingId;
      }

      id = R.id.item_assets_margin_ratio;
      TextView itemAssetsMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsMarginRatio == null) {
        break missingId;
      }

      id = R.id.item_assets_max_lever;
      ShapeTextView itemAssetsMaxLever = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsMaxLever == null) {
        break missingId;
      }

      id = R.id.item_assets_pl_value;
      TextView itemAssetsPlValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsPlValue == null) {
        break missingId;
      }

      id = R.id.item_assets_prepay;
      TextView itemAssetsPrepay = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsPrepay == null) {
        break missingId;
      }

      id = R.id.item_assets_recharge;
      ShapeTextView itemAssetsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsRecharge == null) {
        break missingId;
      }

      id = R.id.item_assets_storage;
      TextView itemAssetsStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsStorage == null) {
        break missingId;
      }

      id = R.id.item_assets_transfer;
      ShapeTextView itemAssetsTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsTransfer == null) {
        break missingId;
      }

      // Up to this point nineteen lookups have passed; three remain before the binding can be
      // built.
      id = R.id.item_assets_unit;
      TextView itemAssetsUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsUnit == null) {
        break missingId;
      }

      id = R.id.item_assets_value;
      TextView itemAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsValue == null) {
        break missingId;
      }

      id = R.id.item_assets_withdraw;
      ShapeTextView itemAssetsWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsWithdraw == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty children have been found.
      id = R.id.ll_home_header_login_buttons_layout;
      LinearLayout llHomeHeaderLoginButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHeaderLoginButtonsLayout == null) {
        break missingId;
      }

      // The root is cast only after every child exists, so a wrong root type shows up here as a
      // ClassCastException. Keep the arguments in constructor order, since several adjacent
      // parameters share a type and a swap would not be caught by the compiler.
      return new CptItemAssetsStockBinding((ShapeLinearLayout) rootView, accountTag,
          itemAssetsAccountBusinesstype, itemAssetsAccountName, itemAssetsAccountState,
          itemAssetsArrow, itemAssetsBalance, itemAssetsBenefitMoney, itemAssetsExpandLayout,
          itemAssetsHoldPl, itemAssetsMarginRatio, itemAssetsMaxLever, itemAssetsPlValue,
          itemAssetsPrepay, itemAssetsRecharge, itemAssetsStorage, itemAssetsTransfer,
          itemAssetsUnit, itemAssetsValue, itemAssetsWithdraw, llHomeHeaderLoginButtonsLayout);
    }
    // Only reached via a break, so id holds the failed lookup. getResourceName expands it to the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended so the message points directly at the id missing from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_item_select_account_new layout, so callers can
 * reach each child without doing their own lookups. A caller gets an instance from inflate, which
 * inflates the layout and hands its root to bind, or calls bind directly on a view tree already
 * inflated from that layout. bind resolves twenty-three child views by id in a fixed order. It
 * builds the object only once all of them are found, and the first missing id stops it with an
 * exception naming that id. Every reference is final and set once in the constructor, so an
 * instance stays tied to the one view tree it was bound to.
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
 * View Binding类，用于替代findViewById
 */
public final class CptItemSelectAccountNewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to this type, and every child lookup
   * searches beneath it.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView accountTag;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemAccountSwap;

  @NonNull
  public final TextView itemAccountTodayProfit;

  @NonNull
  public final TextView assetsAccountBusinessType;

  @NonNull
  public final TextView assetsAccountName;

  @NonNull
  public final ImageView assetsArrow;

  @NonNull
  public final TextView assetsBalance;

  @NonNull
  public final TextView assetsBenefitMoney;

  @NonNull
  public final LinearLayout assetsExpandLayout;

  @NonNull
  public final TextView assetsHoldPl;

  @NonNull
  public final TextView assetsMarginRatio;

  /**
   * Filled from R.id.item_assets_ml, whose name differs from the field's, so a change to that id
   * in the layout must be matched in bind.
   */
  @NonNull
  public final TextView assetsMarginLevel;

  @NonNull
  public final TextView assetsPlText;

  @NonNull
  public final TextView assetsPlValue;

  @NonNull
  public final LinearLayout assetsPlValueLayout;

  @NonNull
  public final TextView assetsPrepay;

  @NonNull
  public final TextView assetsStorage;

  @NonNull
  public final TextView assetsUnit;

  @NonNull
  public final TextView assetsValue;

  @NonNull
  public final LinearLayout assetsValueLayout;

  @NonNull
  public final ShapeTextView inUse;

  /**
   * Filled from R.id.tvSign, a camel-case id unlike the others here, so look for it under that
   * name in the layout.
   */
  @NonNull
  public final TextView sign;

  /**
   * Stores the views exactly as passed, with no lookup or checks. bind is the path that ensures
   * each argument was found in the layout, so a direct caller must supply non-null views from the
   * same tree.
   */
  public CptItemSelectAccountNewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView accountTag, @NonNull View dividerLine,
      @NonNull ImageView itemAccountSwap, @NonNull TextView itemAccountTodayProfit,
      @NonNull TextView assetsAccountBusinessType, @NonNull TextView assetsAccountName,
      @NonNull ImageView assetsArrow, @NonNull TextView assetsBalance,
      @NonNull TextView assetsBenefitMoney, @NonNull LinearLayout assetsExpandLayout,
      @NonNull TextView assetsHoldPl, @NonNull TextView assetsMarginRatio,
      @NonNull TextView assetsMarginLevel, @NonNull TextView assetsPlText,
      @NonNull TextView assetsPlValue, @NonNull LinearLayout assetsPlValueLayout,
      @NonNull TextView assetsPrepay, @NonNull TextView assetsStorage,
      @NonNull TextView assetsUnit, @NonNull TextView assetsValue,
      @NonNull LinearLayout assetsValueLayout, @NonNull ShapeTextView inUse,
      @NonNull TextView sign) {
    this.rootView = rootView;
    this.accountTag = accountTag;
    this.dividerLine = dividerLine;
    this.itemAccountSwap = itemAccountSwap;
    this.itemAccountTodayProfit = itemAccountTodayProfit;
    this.assetsAccountBusinessType = assetsAccountBusinessType;
    this.assetsAccountName = assetsAccountName;
    this.assetsArrow = assetsArrow;
    this.assetsBalance = assetsBalance;
    this.assetsBenefitMoney = assetsBenefitMoney;
    this.assetsExpandLayout = assetsExpandLayout;
    this.assetsHoldPl = assetsHoldPl;
    this.assetsMarginRatio = assetsMarginRatio;
    this.assetsMarginLevel = assetsMarginLevel;
    this.assetsPlText = assetsPlText;
    this.assetsPlValue = assetsPlValue;
    this.assetsPlValueLayout = assetsPlValueLayout;
    this.assetsPrepay = assetsPrepay;
    this.assetsStorage = assetsStorage;
    this.assetsUnit = assetsUnit;
    this.assetsValue = assetsValue;
    this.assetsValueLayout = assetsValueLayout;
    this.inUse = inUse;
    this.sign = sign;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as a plain View to meet the ViewBinding
    // contract.
    return rootView;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    // Same reference as getRoot, but typed as ShapeLinearLayout so callers can use that class's
    // members without a cast.
    return rootView;
  }

  @NonNull
  public static CptItemSelectAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from and the
    // root's layout_ attributes in XML are not applied. Use the three-argument form when the item
    // goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSelectAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the root itself (not the parent) comes back to be bound; attaching happens on
    // the next lines instead.
    View root = inflater.inflate(R.layout.cpt_item_select_account_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CptItemSelectAccountNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block used as a jump target. Each failed lookup breaks out with id still holding
    // the id that failed, and only the fall-through path, with all views present, reaches the
    // constructor.
    missingId: {
      id = R.id.account_tag;
      // Each lookup searches the views under rootView. The order of these steps fixes which id is
      // reported when several are missing: the first one in this sequence wins.
      ShapeTextView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_account_swap;
      ImageView itemAccountSwap = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountSwap == null) {
        break missingId;
      }

      id = R.id.item_account_today_profit;
      TextView itemAccountTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountTodayProfit == null) {
        break missingId;
      }

      id = R.id.item_assets_account_businesstype;
      TextView assetsAccountBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (assetsAccountBusinessType == null) {
        break missingId;
      }

      id = R.id.item_assets_account_name;
      TextView assetsAccountName = ViewBindings.findChildViewById(rootView, id);
      if (assetsAccountName == null) {
        break missingId;
      }

      id = R.id.item_assets_arrow;
      ImageView assetsArrow = ViewBindings.findChildViewById(rootView, id);
      if (assetsArrow == null) {
        break missingId;
      }

      id = R.id.item_assets_balance;
      TextView assetsBalance = ViewBindings.findChildViewById(rootView, id);
      if (assetsBalance == null) {
        break missingId;
      }

      id = R.id.item_assets_benefit_money;
      TextView assetsBenefitMoney = ViewBindings.findChildViewById(rootView, id);
      if (assetsBenefitMoney == null) {
        break missingId;
      }

      id = R.id.item_assets_expand_layout;
      LinearLayout assetsExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsExpandLayout == null) {
        break missingId;
      }

      id = R.id.item_assets_hold_pl;
      TextView assetsHoldPl = ViewBindings.findChildViewById(rootView, id);
      if (assetsHoldPl == null) {
        break missingId;
      }

      id = R.id.item_assets_margin_ratio;
      TextView assetsMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (assetsMarginRatio == null) {
        break missingId;
      }

      id = R.id.item_assets_ml;
      TextView assetsMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (assetsMarginLevel == null) {
        break missingId;
      }

      id = R.id.item_assets_pl_text;
      TextView assetsPlText = ViewBindings.findChildViewById(rootView, id);
      if (assetsPlText == null) {
        break missingId;
      }

      id = R.id.item_assets_pl_value;
      TextView assetsPlValue = ViewBindings.findChildViewById(rootView, id);
      if (assetsPlValue == null) {
        break missingId;
      }

      id = R.id.item_assets_pl_value_layout;
      LinearLayout assetsPlValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsPlValueLayout == null) {
        break missingId;
      }

      id = R.id.item_assets_prepay;
      TextView assetsPrepay = ViewBindings.findChildViewById(rootView, id);
      if (assetsPrepay == null) {
        break missingId;
      }

      id = R.id.item_assets_storage;
      TextView assetsStorage = ViewBindings.findChildViewById(rootView, id);
      if (assetsStorage == null) {
        break missingId;
      }

      id = R.id.item_assets_unit;
      TextView assetsUnit = ViewBindings.findChildViewById(rootView, id);
      if (assetsUnit == null) {
        break missingId;
      }

      id = R.id.item_assets_value;
      TextView assetsValue = ViewBindings.findChildViewById(rootView, id);
      if (assetsValue == null) {
        break missingId;
      }

      id = R.id.item_assets_value_layout;
      LinearLayout assetsValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsValueLayout == null) {
        break missingId;
      }

      id = R.id.item_in_use;
      ShapeTextView inUse = ViewBindings.findChildViewById(rootView, id);
      if (inUse == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The cast runs only after all twenty-three children are found, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new CptItemSelectAccountNewBinding((ShapeLinearLayout) rootView, accountTag, dividerLine,
          itemAccountSwap, itemAccountTodayProfit, assetsAccountBusinessType, assetsAccountName,
          assetsArrow, assetsBalance, assetsBenefitMoney, assetsExpandLayout, assetsHoldPl,
          assetsMarginRatio, assetsMarginLevel, assetsPlText, assetsPlValue, assetsPlValueLayout,
          assetsPrepay, assetsStorage, assetsUnit, assetsValue, assetsValueLayout, inUse, sign);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if
    // item_assets_balance is absent, the break leaves id at R.id.item_assets_balance and the
    // message ends with <package>:id/item_assets_balance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root and eighteen child views of the R.layout.cpt_item_assets_new
 * layout. Callers reach these views through fields rather than id lookups. inflate builds the view
 * tree and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up every child in a fixed order. It either returns a fully populated binding or throws an
 * exception naming the first id that was absent.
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
 * All fields are final and assigned once, so a binding belongs to exactly one view tree.
 */
public final class CptItemAssetsNewBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout's top element must be a ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Declared as plain View, so the element with this id may be any view class without bind failing
   * on a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView itemAssetsAccountBusinesstype;

  @NonNull
  public final TextView itemAssetsAccountName;

  @NonNull
  public final TextView itemAssetsAccountType;

  @NonNull
  public final ImageView itemAssetsCopy;

  @NonNull
  public final TextView itemAssetsLabelAvailable;

  @NonNull
  public final TextView itemAssetsLabelEquity;

  @NonNull
  public final TextView itemAssetsLabelPl;

  @NonNull
  public final TextView itemAssetsMl;

  @NonNull
  public final ImageView itemAssetsMoreAction;

  @NonNull
  public final TextView itemAssetsPlValue;

  @NonNull
  public final ImageView itemAssetsPlatform;

  @NonNull
  public final TextView itemAssetsPrepay;

  @NonNull
  public final ShapeTextView itemAssetsRecharge;

  @NonNull
  public final ShapeTextView itemAssetsTrade;

  @NonNull
  public final TextView itemAssetsUnit;

  @NonNull
  public final TextView itemAssetsValue;

  @NonNull
  public final LinearLayout llHomeHeaderLoginButtonsLayout;

  /**
   * Stores the given references without looking anything up or checking for null. Only bind
   * enforces that each view exists.
   */
  public CptItemAssetsNewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull View dividerLine, @NonNull TextView itemAssetsAccountBusinesstype,
      @NonNull TextView itemAssetsAccountName, @NonNull TextView itemAssetsAccountType,
      @NonNull ImageView itemAssetsCopy, @NonNull TextView itemAssetsLabelAvailable,
      @NonNull TextView itemAssetsLabelEquity, @NonNull TextView itemAssetsLabelPl,
      @NonNull TextView itemAssetsMl, @NonNull ImageView itemAssetsMoreAction,
      @NonNull TextView itemAssetsPlValue, @NonNull ImageView itemAssetsPlatform,
      @NonNull TextView itemAssetsPrepay, @NonNull ShapeTextView itemAssetsRecharge,
      @NonNull ShapeTextView itemAssetsTrade, @NonNull TextView itemAssetsUnit,
      @NonNull TextView itemAssetsValue, @NonNull LinearLayout llHomeHeaderLoginButtonsLayout) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemAssetsAccountBusinesstype = itemAssetsAccountBusinesstype;
    this.itemAssetsAccountName = itemAssetsAccountName;
    this.itemAssetsAccountType = itemAssetsAccountType;
    this.itemAssetsCopy = itemAssetsCopy;
    this.itemAssetsLabelAvailable = itemAssetsLabelAvailable;
    this.itemAssetsLabelEquity = itemAssetsLabelEquity;
    this.itemAssetsLabelPl = itemAssetsLabelPl;
    this.itemAssetsMl = itemAssetsMl;
    this.itemAssetsMoreAction = itemAssetsMoreAction;
    this.itemAssetsPlValue = itemAssetsPlValue;
    this.itemAssetsPlatform = itemAssetsPlatform;
    this.itemAssetsPrepay = itemAssetsPrepay;
    this.itemAssetsRecharge = itemAssetsRecharge;
    this.itemAssetsTrade = itemAssetsTrade;
    this.itemAssetsUnit = itemAssetsUnit;
    this.itemAssetsValue = itemAssetsValue;
    this.llHomeHeaderLoginButtonsLayout = llHomeHeaderLoginButtonsLayout;
  }

  /**
   * Same instance as getRoot, returned with its concrete type so ShapeLinearLayout methods need no
   * cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // ViewBinding contract method; gives the root as a plain View.
    return rootView;
  }

  @NonNull
  public static CptItemAssetsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes and leaves the row detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAssetsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can generate matching layout params. With attach
    // set to false, the call returns the inflated row, which bind expects as its root.
    View root = inflater.inflate(R.layout.cpt_item_assets_new, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, possibly after the row was already added to parent.
    return bind(root);
  }

  @NonNull
  public static CptItemAssetsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and reaches the error code with id set to
    // the failed lookup.
    missingId: {
      // The search covers the children of rootView and their subtrees. Because lookups run in this
      // order and stop at the first miss, only the earliest missing id is reported.
      id = R.id.divider_line;
      // The declared type of each local sets the result type, so a view with the right id but an
      // unexpected class throws ClassCastException instead of the missing-view message.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.item_assets_account_type;
      TextView itemAssetsAccountType = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsAccountType == null) {
        break missingId;
      }

      id = R.id.item_assets_copy;
      ImageView itemAssetsCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsCopy == null) {
        break missingId;
      }

      id = R.id.item_assets_label_available;
      TextView itemAssetsLabelAvailable = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsLabelAvailable == null) {
        break missingId;
      }

      id = R.id.item_assets_label_equity;
      TextView itemAssetsLabelEquity = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsLabelEquity == null) {
        break missingId;
      }

      id = R.id.item_assets_label_pl;
      TextView itemAssetsLabelPl = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsLabelPl == null) {
        break missingId;
      }

      id = R.id.item_assets_ml;
      TextView itemAssetsMl = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsMl == null) {
        break missingId;
      }

      id = R.id.item_assets_more_action;
      ImageView itemAssetsMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsMoreAction == null) {
        break missingId;
      }

      id = R.id.item_assets_pl_value;
      TextView itemAssetsPlValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsPlValue == null) {
        break missingId;
      }

      id = R.id.item_assets_platform;
      ImageView itemAssetsPlatform = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsPlatform == null) {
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

      id = R.id.item_assets_trade;
      ShapeTextView itemAssetsTrade = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsTrade == null) {
        break missingId;
      }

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

      // Final lookup; passing this check means all eighteen children exist.
      id = R.id.ll_home_header_login_buttons_layout;
      LinearLayout llHomeHeaderLoginButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHeaderLoginButtonsLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. The argument order must match the
      // constructor, because many neighbouring parameters share a type and a swap would compile
      // unnoticed.
      return new CptItemAssetsNewBinding((ShapeLinearLayout) rootView, dividerLine,
          itemAssetsAccountBusinesstype, itemAssetsAccountName, itemAssetsAccountType,
          itemAssetsCopy, itemAssetsLabelAvailable, itemAssetsLabelEquity, itemAssetsLabelPl,
          itemAssetsMl, itemAssetsMoreAction, itemAssetsPlValue, itemAssetsPlatform,
          itemAssetsPrepay, itemAssetsRecharge, itemAssetsTrade, itemAssetsUnit, itemAssetsValue,
          llHomeHeaderLoginButtonsLayout);
    }
    // Reached only through a break, so id is the view that came back null. It is converted to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, which points straight at the id absent from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

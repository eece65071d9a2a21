/*
 * Binds the cpt_item_create_account_business_type layout: a ShapeRelativeLayout root holding a
 * name TextView, two RelativeLayout containers, two key and two value TextViews, and an ImageView.
 * Each inflate overload builds the tree, attaches it to parent only when asked, and hands it to
 * bind. bind looks up all eight required children in a fixed order, storing each ID before its
 * lookup. It constructs the binding only when every child is found. Otherwise the exception it
 * throws names the first missing one.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

public final class CptItemCreateAccountBusinessTypeBinding implements ViewBinding {
  /**
   * The root is a ShapeRelativeLayout; bind casts the view it is given to this type, so it must be
   * the layout's root.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView itemBusinessTypeName;

  /**
   * Key and value views come in pairs for min recharge and min spread, each pair with its own
   * RelativeLayout container field; all eight child fields are required and non-null.
   */
  @NonNull
  public final TextView itemMinRechargeKey;

  @NonNull
  public final RelativeLayout itemMinRechargeLayout;

  @NonNull
  public final TextView itemMinRechargeValue;

  @NonNull
  public final TextView itemMinSpreadKey;

  @NonNull
  public final RelativeLayout itemMinSpreadLayout;

  @NonNull
  public final TextView itemMinSpreadValue;

  @NonNull
  public final ImageView itemTicker;

  /**
   * Stores references only; no view is checked here, so the non-null guarantee comes from bind.
   */
  public CptItemCreateAccountBusinessTypeBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView itemBusinessTypeName, @NonNull TextView itemMinRechargeKey,
      @NonNull RelativeLayout itemMinRechargeLayout, @NonNull TextView itemMinRechargeValue,
      @NonNull TextView itemMinSpreadKey, @NonNull RelativeLayout itemMinSpreadLayout,
      @NonNull TextView itemMinSpreadValue, @NonNull ImageView itemTicker) {
    this.rootView = rootView;
    this.itemBusinessTypeName = itemBusinessTypeName;
    this.itemMinRechargeKey = itemMinRechargeKey;
    this.itemMinRechargeLayout = itemMinRechargeLayout;
    this.itemMinRechargeValue = itemMinRechargeValue;
    this.itemMinSpreadKey = itemMinSpreadKey;
    this.itemMinSpreadLayout = itemMinSpreadLayout;
    this.itemMinSpreadValue = itemMinSpreadValue;
    this.itemTicker = itemTicker;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_* attributes do not produce layout params at inflation time.
   */
  @NonNull
  public static CptItemCreateAccountBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the inflater returns the new root; attaching is then done by
   * addView, which requires a non-null parent when attachToParent is true and happens before bind
   * runs.
   */
  @NonNull
  public static CptItemCreateAccountBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_create_account_business_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemCreateAccountBusinessTypeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the failure path; reaching the return requires all eight
    // lookups to succeed.
    missingId: {
      // The order matters only for reporting: if, say, item_min_spread_key and item_ticker are
      // both absent, the sequence breaks at item_min_spread_key and that is the ID named.
      id = R.id.item_business_type_name;
      TextView itemBusinessTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessTypeName == null) {
        break missingId;
      }

      id = R.id.item_min_recharge_key;
      TextView itemMinRechargeKey = ViewBindings.findChildViewById(rootView, id);
      if (itemMinRechargeKey == null) {
        break missingId;
      }

      id = R.id.item_min_recharge_layout;
      RelativeLayout itemMinRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMinRechargeLayout == null) {
        break missingId;
      }

      id = R.id.item_min_recharge_value;
      TextView itemMinRechargeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMinRechargeValue == null) {
        break missingId;
      }

      id = R.id.item_min_spread_key;
      TextView itemMinSpreadKey = ViewBindings.findChildViewById(rootView, id);
      if (itemMinSpreadKey == null) {
        break missingId;
      }

      id = R.id.item_min_spread_layout;
      RelativeLayout itemMinSpreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMinSpreadLayout == null) {
        break missingId;
      }

      id = R.id.item_min_spread_value;
      TextView itemMinSpreadValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMinSpreadValue == null) {
        break missingId;
      }

      id = R.id.item_ticker;
      ImageView itemTicker = ViewBindings.findChildViewById(rootView, id);
      if (itemTicker == null) {
        break missingId;
      }

      // The cast to ShapeRelativeLayout happens only after all lookups pass, so a missing child is
      // reported before a wrong root type would be.
      return new CptItemCreateAccountBusinessTypeBinding((ShapeRelativeLayout) rootView,
          itemBusinessTypeName, itemMinRechargeKey, itemMinRechargeLayout, itemMinRechargeValue,
          itemMinSpreadKey, itemMinSpreadLayout, itemMinSpreadValue, itemTicker);
    }
    // The message is built from the resource name of whichever ID was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the recharge-type list item, whose root is a
 * ShapeLinearLayout containing an icon, a title and currency, maximum and minimum text views. A
 * caller gets an instance from inflate, which builds the layout and hands its root to bind, or
 * calls bind directly on a root it already has. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent. As a result, a binding that is returned has every
 * field set.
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
import com.obvitec.cpt.R;

public final class CptItemRechargeTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView rechargeCurrency;

  @NonNull
  public final TextView rechargeMax;

  @NonNull
  public final TextView rechargeMin;

  public CptItemRechargeTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemTitle,
      @NonNull TextView rechargeCurrency, @NonNull TextView rechargeMax,
      @NonNull TextView rechargeMin) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.rechargeCurrency = rechargeCurrency;
    this.rechargeMax = rechargeMax;
    this.rechargeMin = rechargeMin;
  }

  /**
   * Returns the same object as getRoot, typed as the layout class so callers need no cast.
   */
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
  public static CptItemRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens below, and only when asked for, so the view is added at most once.
    View root = inflater.inflate(R.layout.cpt_item_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRechargeTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.recharge_currency;
      TextView rechargeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCurrency == null) {
        break missingId;
      }

      id = R.id.recharge_max;
      TextView rechargeMax = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMax == null) {
        break missingId;
      }

      id = R.id.recharge_min;
      TextView rechargeMin = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMin == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so a layout with a different root type fails here
      // with ClassCastException even when all five children were found.
      return new CptItemRechargeTypeBinding((ShapeLinearLayout) rootView, itemIcon, itemTitle,
          rechargeCurrency, rechargeMax, rechargeMin);
    }
    // Reached only through a break, with id still holding the child that was not found. For
    // example, if item_title is absent, the message gives item_title's resource name instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the newer recharge-type item layout: a ShapeRelativeLayout holding an icon, title and
 * subtitle text, and shape text views for last-used, duration, fee and minimum. inflate creates
 * the view tree and passes its root to bind, and bind can also be called on an existing root. The
 * seven lookups run in a fixed order, and the first absent child aborts the whole bind, so a
 * partly filled binding is never returned.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemRechargeTypeNewBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ShapeTextView itemLastUsed;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShapeTextView rechargeDuration;

  @NonNull
  public final ShapeTextView rechargeFee;

  @NonNull
  public final ShapeTextView rechargeMin;

  /**
   * Stores already resolved views without checking them; bind is the path that verifies each one
   * exists.
   */
  public CptItemRechargeTypeNewBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView itemIcon, @NonNull ShapeTextView itemLastUsed,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull ShapeTextView rechargeDuration, @NonNull ShapeTextView rechargeFee,
      @NonNull ShapeTextView rechargeMin) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemLastUsed = itemLastUsed;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.rechargeDuration = rechargeDuration;
    this.rechargeFee = rechargeFee;
    this.rechargeMin = rechargeMin;
  }

  /**
   * Same object as getRoot, returned with its concrete layout type.
   */
  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemRechargeTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params for, and the returned view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRechargeTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params without attaching. The addView
    // below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_recharge_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRechargeTypeNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // The variable's type fixes what findChildViewById returns, so if the layout declares a
      // plain TextView for item_last_used or any of the three recharge ids, this fails with
      // ClassCastException.
      id = R.id.item_last_used;
      ShapeTextView itemLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (itemLastUsed == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.recharge_duration;
      ShapeTextView rechargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDuration == null) {
        break missingId;
      }

      id = R.id.recharge_fee;
      ShapeTextView rechargeFee = ViewBindings.findChildViewById(rootView, id);
      if (rechargeFee == null) {
        break missingId;
      }

      id = R.id.recharge_min;
      ShapeTextView rechargeMin = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeRelativeLayout.
      return new CptItemRechargeTypeNewBinding((ShapeRelativeLayout) rootView, itemIcon,
          itemLastUsed, itemSubtitle, itemTitle, rechargeDuration, rechargeFee, rechargeMin);
    }
    // id still holds the lookup that failed; for example, if the first five were found, it holds
    // recharge_fee. getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root of one item layout and twenty of its child views to typed fields: a name, a
 * status and a charge view, a primary and a secondary label/value pair, four numbered meta
 * label/value pairs, a billing layout and its days text, a more icon and two progress views. The
 * inflate methods inflate the layout and hand its root to bind, while bind alone wraps an existing
 * item view. bind checks each child in a fixed order and throws on the first absent one. As a
 * result, a returned binding never holds a null field and needs no further checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

public final class CptItemSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final LinearLayout billingLayout;

  @NonNull
  public final TextView billingDays;

  /**
   * charge and status are typed as the shape library's ShapeTextView rather than plain TextView,
   * so callers get that subclass without casting.
   */
  @NonNull
  public final ShapeTextView charge;

  /**
   * The meta pairs are four separate fields, not an array, so code that fills them by index must
   * map each number to its label and value field by hand.
   */
  @NonNull
  public final TextView meta1Label;

  @NonNull
  public final TextView meta1Value;

  @NonNull
  public final TextView meta2Label;

  @NonNull
  public final TextView meta2Value;

  @NonNull
  public final TextView meta3Label;

  @NonNull
  public final TextView meta3Value;

  @NonNull
  public final TextView meta4Label;

  @NonNull
  public final TextView meta4Value;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView primaryValue;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView secondaryValue;

  @NonNull
  public final ShapeTextView status;

  /**
   * progressFill is a ShapeView, while progressRest is typed only as View and so exposes just the
   * base View methods.
   */
  @NonNull
  public final ShapeView progressFill;

  @NonNull
  public final View progressRest;

  /**
   * Takes every view in field declaration order; bind is the path that calls this only after every
   * lookup has succeeded.
   */
  public CptItemSubscriptionBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull AppCompatImageView moreIcon, @NonNull LinearLayout billingLayout,
      @NonNull TextView billingDays, @NonNull ShapeTextView charge, @NonNull TextView meta1Label,
      @NonNull TextView meta1Value, @NonNull TextView meta2Label, @NonNull TextView meta2Value,
      @NonNull TextView meta3Label, @NonNull TextView meta3Value, @NonNull TextView meta4Label,
      @NonNull TextView meta4Value, @NonNull TextView nameView, @NonNull TextView primaryLabel,
      @NonNull TextView primaryValue, @NonNull TextView secondaryLabel,
      @NonNull TextView secondaryValue, @NonNull ShapeTextView status,
      @NonNull ShapeView progressFill, @NonNull View progressRest) {
    this.rootLayout = rootLayout;
    this.moreIcon = moreIcon;
    this.billingLayout = billingLayout;
    this.billingDays = billingDays;
    this.charge = charge;
    this.meta1Label = meta1Label;
    this.meta1Value = meta1Value;
    this.meta2Label = meta2Label;
    this.meta2Value = meta2Value;
    this.meta3Label = meta3Label;
    this.meta3Value = meta3Value;
    this.meta4Label = meta4Label;
    this.meta4Value = meta4Value;
    this.nameView = nameView;
    this.primaryLabel = primaryLabel;
    this.primaryValue = primaryValue;
    this.secondaryLabel = secondaryLabel;
    this.secondaryValue = secondaryValue;
    this.status = status;
    this.progressFill = progressFill;
    this.progressRest = progressRest;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, which bind
    // expects; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_subscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is used directly here, so it must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the message names only the first
      // one in this sequence; with all present the order has no effect.
      id = R.id.iv_sub_more;
      // ViewBindings.findChildViewById searches below the root, and its result is returned without
      // a cast, so the view with this id must really be of the declared type.
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ll_sub_billing;
      LinearLayout billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_billing_days;
      TextView billingDays = ViewBindings.findChildViewById(rootView, id);
      if (billingDays == null) {
        break missingId;
      }

      id = R.id.tv_sub_charge;
      ShapeTextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta1_label;
      TextView meta1Label = ViewBindings.findChildViewById(rootView, id);
      if (meta1Label == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta1_value;
      TextView meta1Value = ViewBindings.findChildViewById(rootView, id);
      if (meta1Value == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta2_label;
      TextView meta2Label = ViewBindings.findChildViewById(rootView, id);
      if (meta2Label == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta2_value;
      TextView meta2Value = ViewBindings.findChildViewById(rootView, id);
      if (meta2Value == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta3_label;
      TextView meta3Label = ViewBindings.findChildViewById(rootView, id);
      if (meta3Label == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta3_value;
      TextView meta3Value = ViewBindings.findChildViewById(rootView, id);
      if (meta3Value == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta4_label;
      TextView meta4Label = ViewBindings.findChildViewById(rootView, id);
      if (meta4Label == null) {
        break missingId;
      }

      id = R.id.tv_sub_meta4_value;
      TextView meta4Value = ViewBindings.findChildViewById(rootView, id);
      if (meta4Value == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_sub_primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_primary_value;
      TextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_secondary_label;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_secondary_value;
      TextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_status;
      ShapeTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.v_sub_progress_fill;
      ShapeView progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.v_sub_progress_rest;
      View progressRest = ViewBindings.findChildViewById(rootView, id);
      if (progressRest == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws a ClassCastException even when
      // every child was found.
      return new CptItemSubscriptionBinding((ShapeLinearLayout) rootView, moreIcon, billingLayout,
          billingDays, charge, meta1Label, meta1Value, meta2Label, meta2Value, meta3Label,
          meta3Value, meta4Label, meta4Value, nameView, primaryLabel, primaryValue, secondaryLabel,
          secondaryValue, status, progressFill, progressRest);
    }
    // id was last set to the lookup that failed, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

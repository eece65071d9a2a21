/*
 * Gives typed access to the cpt_item_financial_product layout: a ShapeLinearLayout root holding an
 * icon, a rate container and text views for name, range, rate, subtitle, tag, top rate and an
 * action. inflate builds the layout and hands its root to bind. bind finds all nine children in a
 * fixed order and throws a NullPointerException naming the first id that is absent.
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

public final class CptItemFinancialProductBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root it receives to ShapeLinearLayout, so passing
   * another view type throws a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * This field is bound to R.id.iv_product_icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * This field is bound to R.id.rate_layout, a LinearLayout separate from the itemRate text view.
   */
  @NonNull
  public final LinearLayout rateLayout;

  /**
   * itemAction, itemTag and itemTopRate must be ShapeTextView in the layout. Any other class under
   * those ids makes bind throw a ClassCastException.
   */
  @NonNull
  public final ShapeTextView itemAction;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRange;

  @NonNull
  public final TextView itemRate;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final ShapeTextView itemTag;

  @NonNull
  public final ShapeTextView itemTopRate;

  /**
   * The views are stored unchecked. Only bind guarantees none of them is null.
   */
  public CptItemFinancialProductBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout rateLayout, @NonNull ShapeTextView itemAction,
      @NonNull TextView itemName, @NonNull TextView itemRange, @NonNull TextView itemRate,
      @NonNull TextView itemSubtitle, @NonNull ShapeTextView itemTag,
      @NonNull ShapeTextView itemTopRate) {
    this.rootView = rootView;
    this.icon = icon;
    this.rateLayout = rateLayout;
    this.itemAction = itemAction;
    this.itemName = itemName;
    this.itemRange = itemRange;
    this.itemRate = itemRate;
    this.itemSubtitle = itemSubtitle;
    this.itemTag = itemTag;
    this.itemTopRate = itemTopRate;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemFinancialProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemFinancialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only provides layout params. Attaching happens by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_financial_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemFinancialProductBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // A missing id breaks out of the labeled block before the return. For example, with
      // tv_item_rate and tv_item_tag both absent, only tv_item_rate is reported because it is
      // looked up first.
      id = R.id.iv_product_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_action;
      ShapeTextView itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_item_range;
      TextView itemRange = ViewBindings.findChildViewById(rootView, id);
      if (itemRange == null) {
        break missingId;
      }

      id = R.id.tv_item_rate;
      TextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      id = R.id.tv_item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      ShapeTextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.tv_item_top_rate;
      ShapeTextView itemTopRate = ViewBindings.findChildViewById(rootView, id);
      if (itemTopRate == null) {
        break missingId;
      }

      // Four of these arguments are plain TextViews, so their order must follow the constructor
      // exactly. A swap would compile and silently bind the wrong views.
      return new CptItemFinancialProductBinding((ShapeLinearLayout) rootView, icon, rateLayout,
          itemAction, itemName, itemRange, itemRate, itemSubtitle, itemTag, itemTopRate);
    }
    // The id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

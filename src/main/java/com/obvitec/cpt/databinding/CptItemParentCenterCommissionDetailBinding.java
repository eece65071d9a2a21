/*
 * Collects the eight text views of a commission detail row, rooted in a ShapeLinearLayout, into
 * one object. These are value texts for account, amount, coefficient, lot, open/close and symbol,
 * plus label texts for coefficient and lot. inflate creates the views from the layout resource,
 * and bind looks up each id under the root in a fixed order, stopping at the first that is
 * missing. Once a binding is returned all fields are set and final, so callers fill the texts
 * directly without further lookups.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemParentCenterCommissionDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final TextView accountValueText;

  @NonNull
  public final TextView amountValueText;

  @NonNull
  public final TextView coeffLabelText;

  @NonNull
  public final TextView coeffValueText;

  @NonNull
  public final TextView lotLabelText;

  @NonNull
  public final TextView lotValueText;

  @NonNull
  public final TextView openCloseValueText;

  @NonNull
  public final TextView symbolValueText;

  /**
   * Only the coefficient and lot rows expose their label views as fields; for the other rows only
   * the value views are bound.
   */
  public CptItemParentCenterCommissionDetailBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull TextView accountValueText, @NonNull TextView amountValueText,
      @NonNull TextView coeffLabelText, @NonNull TextView coeffValueText,
      @NonNull TextView lotLabelText, @NonNull TextView lotValueText,
      @NonNull TextView openCloseValueText, @NonNull TextView symbolValueText) {
    this.rootLayout = rootLayout;
    this.accountValueText = accountValueText;
    this.amountValueText = amountValueText;
    this.coeffLabelText = coeffLabelText;
    this.coeffValueText = coeffValueText;
    this.lotLabelText = lotLabelText;
    this.lotValueText = lotValueText;
    this.openCloseValueText = openCloseValueText;
    this.symbolValueText = symbolValueText;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemParentCenterCommissionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so it is neither attached nor given parent-specific
    // LayoutParams. Add getRoot() to a container afterwards to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterCommissionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the row root, which bind needs. The
    // attachToParent flag is honoured by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterCommissionDetailBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the id last tried names the missing view.
    int id;
    // Example: if the layout lacks tv_parent_center_commission_detail_coeff_label, id holds that
    // value when the third lookup returns null. The break then skips the constructor, the
    // exception names that id, and the five ids after it are never looked up.
    missingId: {
      id = R.id.tv_parent_center_commission_detail_account_value;
      TextView accountValueText = ViewBindings.findChildViewById(rootView, id);
      if (accountValueText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_amount_value;
      TextView amountValueText = ViewBindings.findChildViewById(rootView, id);
      if (amountValueText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_coeff_label;
      TextView coeffLabelText = ViewBindings.findChildViewById(rootView, id);
      if (coeffLabelText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_coeff_value;
      TextView coeffValueText = ViewBindings.findChildViewById(rootView, id);
      if (coeffValueText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_lot_label;
      TextView lotLabelText = ViewBindings.findChildViewById(rootView, id);
      if (lotLabelText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_lot_value;
      TextView lotValueText = ViewBindings.findChildViewById(rootView, id);
      if (lotValueText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_open_close_value;
      TextView openCloseValueText = ViewBindings.findChildViewById(rootView, id);
      if (openCloseValueText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_commission_detail_symbol_value;
      TextView symbolValueText = ViewBindings.findChildViewById(rootView, id);
      if (symbolValueText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ShapeLinearLayout
      // throws ClassCastException here even when all eight children exist.
      return new CptItemParentCenterCommissionDetailBinding((ShapeLinearLayout) rootView,
          accountValueText, amountValueText, coeffLabelText, coeffValueText, lotLabelText,
          lotValueText, openCloseValueText, symbolValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_popup_financial_matured_redeem layout, keeping its ShapeLinearLayout root and
 * three TextViews in final fields. Either inflate overload inflates the tree and defers to bind,
 * which finds each child by id and builds the instance. bind alone serves a root inflated
 * elsewhere.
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

public final class CptPopupFinancialMaturedRedeemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView maturedBreakdown;

  @NonNull
  public final TextView maturedTotal;

  @NonNull
  public final TextView maturedTotalLabel;

  /**
   * Takes the views as given; only the path through bind ensures they are non-null and come from
   * one tree.
   */
  public CptPopupFinancialMaturedRedeemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView maturedBreakdown, @NonNull TextView maturedTotal,
      @NonNull TextView maturedTotalLabel) {
    this.rootView = rootView;
    this.maturedBreakdown = maturedBreakdown;
    this.maturedTotal = maturedTotal;
    this.maturedTotalLabel = maturedTotalLabel;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout()  {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupFinancialMaturedRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFinancialMaturedRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root, and the optional parent only
    // provides layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cpt_popup_financial_matured_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupFinancialMaturedRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order below, and a null breaks out with id holding that lookup's id. So
      // if only matured_total is absent, the message names R.id.matured_total.
      id = R.id.matured_breakdown;
      TextView maturedBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (maturedBreakdown == null) {
        break missingId;
      }

      id = R.id.matured_total;
      TextView maturedTotal = ViewBindings.findChildViewById(rootView, id);
      if (maturedTotal == null) {
        break missingId;
      }

      id = R.id.matured_total_label;
      TextView maturedTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (maturedTotalLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ShapeLinearLayout.
      return new CptPopupFinancialMaturedRedeemBinding((ShapeLinearLayout) rootView,
          maturedBreakdown, maturedTotal, maturedTotalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

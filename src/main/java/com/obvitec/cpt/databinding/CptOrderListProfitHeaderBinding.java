/*
 * Wraps the cpt_order_list_profit_header layout and holds direct references to its two text
 * children so callers can read or set them without searching the view tree again. Either inflate
 * method builds the view tree and passes it to bind, which finds each required child by id and
 * builds the holder; bind also works on a tree that was inflated elsewhere. The holder only keeps
 * references, so getRoot is what callers place into the hierarchy.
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

public final class CptOrderListProfitHeaderBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView profitTotalUnit;

  @NonNull
  public final TextView profitTotalValue;

  public CptOrderListProfitHeaderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView profitTotalUnit, @NonNull TextView profitTotalValue) {
    this.rootView = rootView;
    this.profitTotalUnit = profitTotalUnit;
    this.profitTotalValue = profitTotalValue;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptOrderListProfitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptOrderListProfitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater take layout params from
    // parent without adding the view to it; adding is done separately just below.
    View root = inflater.inflate(R.layout.cpt_order_list_profit_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptOrderListProfitHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so leaving the block on a null lookup makes the exception
    // name exactly that child; e.g. if profit_total_unit is found but profit_total_value is not,
    // the message names profit_total_value.
    missingId: {
      id = R.id.profit_total_unit;
      TextView profitTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalUnit == null) {
        break missingId;
      }

      id = R.id.profit_total_value;
      TextView profitTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ShapeLinearLayout; any other root type fails here
      // with ClassCastException.
      return new CptOrderListProfitHeaderBinding((ShapeLinearLayout) rootView, profitTotalUnit,
          profitTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

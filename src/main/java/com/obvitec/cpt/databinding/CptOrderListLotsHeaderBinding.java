/*
 * Binds a layout whose ShapeLinearLayout root contains two required TextViews. bind looks them up
 * in a fixed order and stops at the first one missing. Only when both exist does it cast the root
 * and build the binding, and the inflate overloads hand their tree to bind.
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

public final class CptOrderListLotsHeaderBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView lotsTotalUnit;

  @NonNull
  public final TextView lotsTotalValue;

  public CptOrderListLotsHeaderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView lotsTotalUnit, @NonNull TextView lotsTotalValue) {
    this.rootView = rootView;
    this.lotsTotalUnit = lotsTotalUnit;
    this.lotsTotalValue = lotsTotalValue;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptOrderListLotsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptOrderListLotsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_order_list_lots_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptOrderListLotsHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.lots_total_unit;
      TextView lotsTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (lotsTotalUnit == null) {
        break missingId;
      }

      // Because id is reassigned before this second lookup, a failure here reports
      // lots_total_value, while a failure above reports lots_total_unit.
      id = R.id.lots_total_value;
      TextView lotsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (lotsTotalValue == null) {
        break missingId;
      }

      return new CptOrderListLotsHeaderBinding((ShapeLinearLayout) rootView, lotsTotalUnit,
          lotsTotalValue);
    }
    // With both children absent, only lots_total_unit appears in the message, since the first
    // failed lookup exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the cpt_item_follow_kpi layout: a ShapeLinearLayout root with three
 * TextViews for label, sub line and value. inflate feeds the inflated root into bind. bind looks
 * up the three ids in order and throws a NullPointerException naming the first one missing.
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

public final class CptItemFollowKpiBinding implements ViewBinding {
  /**
   * getRoot returns this object. bind casts the root to ShapeLinearLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView value;

  /**
   * The constructor stores the views without checks; bind is what guarantees they are non-null.
   */
  public CptItemFollowKpiBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView label,
      @NonNull TextView sub, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.sub = sub;
    this.value = value;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemFollowKpiBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root is not attached and gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemFollowKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent used only for layout params. A true
    // attachToParent therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.cpt_item_follow_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemFollowKpiBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups go label, sub, value, and the first null skips the return. For example, if
      // tv_kpi_sub and tv_kpi_value are both missing, the message names tv_kpi_sub.
      id = R.id.tv_kpi_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_kpi_sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tv_kpi_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CptItemFollowKpiBinding((ShapeLinearLayout) rootView, label, sub, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

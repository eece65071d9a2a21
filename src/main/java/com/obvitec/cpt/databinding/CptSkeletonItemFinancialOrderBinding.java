/*
 * Binds the financial-order item skeleton layout: a ShapeLinearLayout root holding one required
 * ShapeView child with id skeleton_order_icon. bind searches the root for that child and, if it is
 * found, casts the root and builds the binding. If the child is absent, it throws a
 * NullPointerException naming the id. inflate always ends by calling bind on the freshly inflated
 * root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

public final class CptSkeletonItemFinancialOrderBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeView icon;

  /**
   * Stores the root and icon as given, so both must come from the same inflated layout.
   */
  public CptSkeletonItemFinancialOrderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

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
  public static CptSkeletonItemFinancialOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonItemFinancialOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation against parent gives correct layout params, and attaching is done below
    // only when asked.
    View root = inflater.inflate(R.layout.cpt_skeleton_item_financial_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonItemFinancialOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ensures a null lookup skips the return and reaches the throw, while id
    // keeps the value that failed.
    missingId: {
      id = R.id.skeleton_order_icon;
      // Returns null rather than throwing when no view with that id exists under the root.
      ShapeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new CptSkeletonItemFinancialOrderBinding((ShapeLinearLayout) rootView, icon);
    }
    // Resolves the failing id to its resource name for the exception text. getResourceName throws
    // its own exception if the id has no such name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

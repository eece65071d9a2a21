/*
 * Inflates or wraps the signal-deal item skeleton layout, whose root is a ShapeLinearLayout, and
 * exposes it as a ViewBinding. Each inflate overload ends in bind, which null-checks and casts the
 * root before the constructor stores it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptSkeletonItemSignalDealBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public static CptSkeletonItemSignalDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonItemSignalDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_skeleton_item_signal_deal, parent, false);
    // The view is added here instead of by the inflater so that the value passed to bind is the
    // inflated item, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonItemSignalDealBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ShapeLinearLayout.
    return new CptSkeletonItemSignalDealBinding((ShapeLinearLayout) rootView);
  }

  public CptSkeletonItemSignalDealBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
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
}

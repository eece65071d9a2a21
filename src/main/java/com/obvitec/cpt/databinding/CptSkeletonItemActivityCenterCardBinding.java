/*
 * Binds the activity-center card skeleton layout, whose root is a ShapeLinearLayout from the
 * com.hjq.shape library, and exposes it through ViewBinding. Inflation funnels into bind, which
 * checks and casts the root. No child views are held.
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

public final class CptSkeletonItemActivityCenterCardBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public static CptSkeletonItemActivityCenterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no parent-derived layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonItemActivityCenterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_skeleton_item_activity_center_card, parent, false);
    // Attaching here rather than in the inflater keeps root pointing at the card itself, so the
    // cast in bind applies to the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonItemActivityCenterCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShapeLinearLayout, and a plain LinearLayout root would throw
    // ClassCastException here.
    return new CptSkeletonItemActivityCenterCardBinding((ShapeLinearLayout) rootView);
  }

  public CptSkeletonItemActivityCenterCardBinding(@NonNull ShapeLinearLayout rootView) {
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

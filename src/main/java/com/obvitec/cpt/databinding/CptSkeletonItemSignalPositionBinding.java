/*
 * Binds the cpt_skeleton_item_signal_position layout, keeping only its root LinearLayout and no
 * child views. Both inflate overloads end in bind, which wraps whatever view it is given.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptSkeletonItemSignalPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonItemSignalPositionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSkeletonItemSignalPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonItemSignalPositionBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params and the layout's own
    // root comes back rather than parent. It is then attached by hand. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.cpt_skeleton_item_signal_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonItemSignalPositionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CptSkeletonItemSignalPositionBinding((LinearLayout) rootView);
  }
}

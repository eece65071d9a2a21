/*
 * Wraps the cpt_skeleton_signal_positions layout, whose LinearLayout root is the only view kept.
 * Either inflate overload creates the views and routes the root through bind, which wraps it;
 * callers reach it through getRoot or getRootLayout, both returning the same object.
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

public final class CptSkeletonSignalPositionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public CptSkeletonSignalPositionsBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptSkeletonSignalPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonSignalPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; the attach decision is left to the following addView so it happens once.
    View root = inflater.inflate(R.layout.cpt_skeleton_signal_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonSignalPositionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type; a root of another type throws
    // ClassCastException instead of being wrapped.
    return new CptSkeletonSignalPositionsBinding((LinearLayout) rootView);
  }
}

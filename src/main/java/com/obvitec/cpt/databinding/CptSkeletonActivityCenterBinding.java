/*
 * Binds layout cpt_skeleton_activity_center, keeping only its LinearLayout root; no child ids are
 * looked up, so bind cannot fail for a missing view.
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

public final class CptSkeletonActivityCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonActivityCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSkeletonActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.cpt_skeleton_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonActivityCenterBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with message rootView; a root that is not a
    // LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CptSkeletonActivityCenterBinding((LinearLayout) rootView);
  }
}

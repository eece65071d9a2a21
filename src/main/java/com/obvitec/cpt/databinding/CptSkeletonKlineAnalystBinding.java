/*
 * Holds the root LinearLayout of the cpt_skeleton_kline_analyst layout and nothing else. Views
 * come either fresh from inflate or already built through bind, and inflate always finishes in
 * bind.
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

public final class CptSkeletonKlineAnalystBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonKlineAnalystBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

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
  public static CptSkeletonKlineAnalystBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonKlineAnalystBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which is what bind must wrap. Attaching
    // comes after, and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_skeleton_kline_analyst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonKlineAnalystBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout makes this cast throw ClassCastException.
    return new CptSkeletonKlineAnalystBinding((LinearLayout) rootView);
  }
}

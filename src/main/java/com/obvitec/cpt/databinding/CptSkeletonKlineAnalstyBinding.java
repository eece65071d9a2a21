/*
 * Wraps the root LinearLayout of the cpt_skeleton_kline_analsty layout, with no child references.
 * inflate builds the view and hands it to bind, while bind alone wraps a view the caller already
 * has.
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

public final class CptSkeletonKlineAnalstyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonKlineAnalstyBinding(@NonNull LinearLayout rootView) {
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
  public static CptSkeletonKlineAnalstyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must attach the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonKlineAnalstyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root instead of parent. The manual addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_skeleton_kline_analsty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonKlineAnalstyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new CptSkeletonKlineAnalstyBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the root LinearLayout of cpt_skeleton_kline_bottom, with no child views bound. The inflate
 * overloads create the view and pass it to bind, and bind also serves callers holding an existing
 * view.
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

public final class CptSkeletonKlineBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonKlineBottomBinding(@NonNull LinearLayout rootView) {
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
  public static CptSkeletonKlineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonKlineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than parent, while parent still
    // shapes the layout params. addView then attaches it, and a null parent fails there.
    View root = inflater.inflate(R.layout.cpt_skeleton_kline_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonKlineBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a LinearLayout.
    return new CptSkeletonKlineBottomBinding((LinearLayout) rootView);
  }
}

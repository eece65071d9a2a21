/*
 * Holds the root LinearLayout of the cpt_skeleton_price_alert_list layout and no child views. Each
 * inflate call ends in bind, and bind also wraps a view the caller already inflated.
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

public final class CptSkeletonPriceAlertListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonPriceAlertListBinding(@NonNull LinearLayout rootView) {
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
  public static CptSkeletonPriceAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonPriceAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent, so bind wraps
    // the right view. The later addView requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_skeleton_price_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonPriceAlertListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root throws ClassCastException at this cast.
    return new CptSkeletonPriceAlertListBinding((LinearLayout) rootView);
  }
}

/*
 * Binds a K-line analysis indicator item whose whole layout is a single shape text view. bind
 * checks for null, casts the root and stores that same view as both rootView and indicatorText.
 * There are no child lookups, so a missing-view error cannot occur; only a wrong root type fails.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemKlineAnalysisIndicatorBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView indicatorText;

  public CptItemKlineAnalysisIndicatorBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView indicatorText) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
  }

  @NonNull
  public ShapeTextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineAnalysisIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineAnalysisIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.cpt_item_kline_analysis_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineAnalysisIndicatorBinding bind(@NonNull View rootView) {
    // A cast of null does not throw, so without this check a null argument would yield a binding
    // whose fields are null instead of failing here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException follows if the layout root is not a ShapeTextView.
    final ShapeTextView root = (ShapeTextView) rootView;
    return new CptItemKlineAnalysisIndicatorBinding(root, root);
  }
}

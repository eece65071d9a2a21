/*
 * Binds a K-line analysis indicator result item whose layout is a single shape text view. inflate
 * inflates it unattached and calls bind, which rejects null and casts the root. bind then stores
 * that one view as both rootView and resultText.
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

public final class CptItemKlineAnalysisIndicatorResultBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView resultText;

  public CptItemKlineAnalysisIndicatorResultBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView resultText) {
    this.rootView = rootView;
    this.resultText = resultText;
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
  public static CptItemKlineAnalysisIndicatorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineAnalysisIndicatorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.cpt_item_kline_analysis_indicator_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineAnalysisIndicatorResultBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null argument from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a ShapeTextView. Since both fields
    // are one object, setting text on resultText changes the root view itself.
    final ShapeTextView root = (ShapeTextView) rootView;
    return new CptItemKlineAnalysisIndicatorResultBinding(root, root);
  }
}

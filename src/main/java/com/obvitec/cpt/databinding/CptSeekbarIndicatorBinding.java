/*
 * Binds cpt_seekbar_indicator, whose root view is itself a ShapeTextView and the only bound view.
 * bind does no id lookup, and indicatorText and rootView refer to the same object, so a change
 * made through either field shows in both.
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

public final class CptSeekbarIndicatorBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView indicatorText;

  public CptSeekbarIndicatorBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView indicatorText) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_seekbar_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSeekbarIndicatorBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with message rootView before the casts
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root that is not a ShapeTextView throws ClassCastException.
    ShapeTextView indicatorText = (ShapeTextView) rootView;

    return new CptSeekbarIndicatorBinding((ShapeTextView) rootView, indicatorText);
  }
}

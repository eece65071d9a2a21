/*
 * Binds a layout whose root is a single ShapeTextView; there are no child lookups, so bind only
 * null-checks the root and casts it.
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

public final class CptItemActivityCenterCategoryBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootText;

  @NonNull
  public final ShapeTextView text;

  public CptItemActivityCenterCategoryBinding(@NonNull ShapeTextView rootText,
      @NonNull ShapeTextView text) {
    this.rootText = rootText;
    this.text = text;
  }

  @NonNull
  public ShapeTextView getRootText() {
    return rootText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootText;
  }

  @NonNull
  public static CptItemActivityCenterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemActivityCenterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_activity_center_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemActivityCenterCategoryBinding bind(@NonNull View rootView) {
    // Explicit check, because no id lookup exists that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootText end up as the same object; a root of any other type throws
    // ClassCastException here.
    ShapeTextView text = (ShapeTextView) rootView;

    return new CptItemActivityCenterCategoryBinding((ShapeTextView) rootView, text);
  }
}

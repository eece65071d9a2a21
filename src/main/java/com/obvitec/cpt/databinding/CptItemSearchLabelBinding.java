/*
 * Binds a layout whose root is a single ShapeTextView label, with nothing to search for. rootView
 * and labelView are the same object, so the label text and shape are set on the view that getRoot
 * returns.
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

public final class CptItemSearchLabelBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView labelView;

  public CptItemSearchLabelBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @NonNull
  public ShapeTextView getRootTextView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSearchLabelBinding bind(@NonNull View rootView) {
    // The root itself is the label, so the null case gets its own exception with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ShapeTextView labelView = (ShapeTextView) rootView;

    return new CptItemSearchLabelBinding((ShapeTextView) rootView, labelView);
  }
}

/*
 * Wraps one row layout whose root is itself a ShapeTextView and exposes that one view under two
 * field names. Callers either use an inflate overload, which always ends in bind, or pass an
 * already inflated view straight to bind. The resulting object only holds references and never
 * searches the view tree again.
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

public final class CptItemParentCenterAgentSearchSuggestBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView suggestView;

  public CptItemParentCenterAgentSearchSuggestBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView suggestView) {
    this.rootView = rootView;
    this.suggestView = suggestView;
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
  public static CptItemParentCenterAgentSearchSuggestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterAgentSearchSuggestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_parent_center_agent_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterAgentSearchSuggestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, so the root is cast once and used for both slots;
    // rootView and suggestView are the same object. A root of any other type fails here with
    // ClassCastException.
    ShapeTextView suggestView = (ShapeTextView) rootView;

    return new CptItemParentCenterAgentSearchSuggestBinding((ShapeTextView) rootView, suggestView);
  }
}

/*
 * Binds a layout whose root is itself the tag, a ShapeTextView with no children to look up. Both
 * fields refer to the same object, so a change made through tagView shows in the view returned by
 * getRoot.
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

public final class CptItemRoundRectangleTagBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tagView;

  public CptItemRoundRectangleTagBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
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
  public static CptItemRoundRectangleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRoundRectangleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.cpt_item_round_rectangle_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRoundRectangleTagBinding bind(@NonNull View rootView) {
    // The root is used directly rather than searched, so a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShapeTextView.
    ShapeTextView tagView = (ShapeTextView) rootView;

    return new CptItemRoundRectangleTagBinding((ShapeTextView) rootView, tagView);
  }
}

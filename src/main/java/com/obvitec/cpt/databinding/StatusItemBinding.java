/*
 * Wraps the status_item layout, whose root is itself an AppCompatTextView, so the binding needs no
 * child lookups and both fields end up holding the same view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView rootText;

  public StatusItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView rootText) {
    this.rootView = rootView;
    // Same object as rootView; a change made through either field reaches the one view.
    this.rootText = rootText;
  }

  @NonNull
  public AppCompatTextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text itself; this cast throws ClassCastException if the layout root is some
    // other type.
    AppCompatTextView rootText = (AppCompatTextView) rootView;

    return new StatusItemBinding((AppCompatTextView) rootView, rootText);
  }
}

/*
 * Binds a layout made of a single TextView root; bind does no child lookups, only a null check and
 * a cast, and the same view fills both rootText and text.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptItemAnalystPerspectivesBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView text;

  public CptItemAnalystPerspectivesBinding(@NonNull TextView rootText, @NonNull TextView text) {
    this.rootText = rootText;
    this.text = text;
  }

  @NonNull
  public TextView getRootText() {
    return rootText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootText;
  }

  @NonNull
  public static CptItemAnalystPerspectivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAnalystPerspectivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cpt_item_analyst_perspectives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAnalystPerspectivesBinding bind(@NonNull View rootView) {
    // Guards the root directly, because no id lookup would catch a null root here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView text = (TextView) rootView;

    return new CptItemAnalystPerspectivesBinding((TextView) rootView, text);
  }
}

/*
 * Holds the two views of an active filter item, a close icon and a text label, under a
 * ShapeLinearLayout root. Inflate builds the tree and passes it to bind. Bind finds both children
 * by id, and the binding exists only if both are present.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemActiveFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView text;

  public CptItemActiveFilterBinding(@NonNull ShapeLinearLayout root,
      @NonNull AppCompatImageView close, @NonNull TextView text) {
    // Stores the views as given; bind is the checked path.
    this.root = root;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Same object as getRoot with its ShapeLinearLayout type kept.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptItemActiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is left unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemActiveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_active_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemActiveFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The close icon is looked up first. If both views are missing, the error names
    // iv_active_filter_close and the text lookup never runs.
    missingId: {
      id = R.id.iv_active_filter_close;
      // The lookup casts to AppCompatImageView, so a plain view of another class under this id
      // fails with ClassCastException.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_active_filter_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout.
      return new CptItemActiveFilterBinding((ShapeLinearLayout) rootView, close, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

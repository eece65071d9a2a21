/*
 * Holds one act list item's views under a ShapeLinearLayout root: a ShapeTextView button, a date
 * range label, an image and a title. Inflate builds the tree and passes it to bind. Bind finds the
 * four children by id and builds the binding only if all are present. Otherwise it throws with the
 * resource name of the first id not found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemActBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final ShapeTextView actButton;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public CptItemActBinding(@NonNull ShapeLinearLayout root, @NonNull ShapeTextView actButton,
      @NonNull TextView dateRange, @NonNull ImageView image, @NonNull TextView title) {
    // Takes the views as given without checks; bind is where their presence is verified.
    this.root = root;
    this.actButton = actButton;
    this.dateRange = dateRange;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Returns the same object as getRoot with its ShapeLinearLayout type kept.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptItemActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and its layout params are defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemActBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Ids are checked in name order, act_btn first, and the first null exits; with act_img and
    // act_title both absent, only act_img is reported.
    missingId: {
      id = R.id.act_btn;
      ShapeTextView actButton = ViewBindings.findChildViewById(rootView, id);
      if (actButton == null) {
        break missingId;
      }

      id = R.id.act_date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.act_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.act_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout.
      return new CptItemActBinding((ShapeLinearLayout) rootView, actButton, dateRange, image,
          title);
    }
    // The id left by the last lookup names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

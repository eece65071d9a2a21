/*
 * Binds the cpt_item_service_edit_list layout: a LinearLayout root holding an ImageView, a
 * ShapeImageView and a TextView. Either inflate overload inflates the row, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three children in a fixed order and builds the
 * binding only when all are present.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.obvitec.cpt.R;

public final class CptItemServiceEditListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addMinus;

  @NonNull
  public final ShapeImageView itemImage;

  @NonNull
  public final TextView title;

  public CptItemServiceEditListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addMinus, @NonNull ShapeImageView itemImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.addMinus = addMinus;
    this.itemImage = itemImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows to LinearLayout, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static CptItemServiceEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the row is detached and gets no layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemServiceEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_service_edit_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemServiceEditListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_add_minus;
      ImageView addMinus = ViewBindings.findChildViewById(rootView, id);
      if (addMinus == null) {
        break missingId;
      }

      id = R.id.item_img;
      // The view under item_img must be a ShapeImageView or a subclass of it. A plain ImageView
      // there throws ClassCastException at this assignment.
      ShapeImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class fails this cast with
      // ClassCastException.
      return new CptItemServiceEditListBinding((LinearLayout) rootView, addMinus, itemImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of R.layout.cpt_activity_signature: a ConstraintLayout root,
 * a ShapeFrameLayout, an ImageView and two TextViews. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up each child by id in a fixed order, throws
 * NullPointerException naming the first missing id, or else hands all of them to the constructor.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.obvitec.cpt.R;

public final class CptActivitySignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeFrameLayout flView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView saveText;

  /**
   * Parameter order must match bind's return call. clearText and saveText share a type, so
   * swapping them would still compile.
   */
  public CptActivitySignatureBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeFrameLayout flView, @NonNull ImageView closeIcon,
      @NonNull TextView clearText, @NonNull TextView saveText) {
    this.rootLayout = rootLayout;
    this.flView = flView;
    this.closeIcon = closeIcon;
    this.clearText = clearText;
    this.saveText = saveText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's own root comes back. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id.
    missingId: {
      id = R.id.fl_view;
      ShapeFrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      // Field names here differ from their ids (iv_close, tv_clear, tv_save), so renaming an id
      // means editing these lookup lines.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new CptActivitySignatureBinding((ConstraintLayout) rootView, flView, closeIcon,
          clearText, saveText);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

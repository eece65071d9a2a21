/*
 * Binds the popup layout cpt_popup_version_update to typed fields for its ShapeLinearLayout root
 * and five child views. Both inflate overloads end in bind. bind looks up each child id in a fixed
 * order and builds the binding only when all five are found. The first missing id stops the lookup
 * and raises a NullPointerException that names it.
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
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ShineTextView;
import com.obvitec.cpt.widget.SlideLockView;

public final class CptPopupVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView lockBtn;

  @NonNull
  public final SlideLockView slideRail;

  @NonNull
  public final ShineTextView slideText;

  @NonNull
  public final TextView updateDesc;

  public CptPopupVersionUpdateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView lockBtn, @NonNull SlideLockView slideRail,
      @NonNull ShineTextView slideText, @NonNull TextView updateDesc) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lockBtn = lockBtn;
    this.slideRail = slideRail;
    this.slideText = slideText;
    this.updateDesc = updateDesc;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give root its layout params from parent without
    // attaching it; attachment happens on the next line. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.cpt_popup_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupVersionUpdateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Order matters for the message: if lock_btn and update_desc were both absent, the lookup
      // stops at lock_btn and only that name is reported.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.lock_btn;
      ImageView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.slide_rail;
      SlideLockView slideRail = ViewBindings.findChildViewById(rootView, id);
      if (slideRail == null) {
        break missingId;
      }

      id = R.id.slide_text;
      ShineTextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.update_desc;
      TextView updateDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateDesc == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException.
      return new CptPopupVersionUpdateBinding((ShapeLinearLayout) rootView, closeBtn, lockBtn,
          slideRail, slideText, updateDesc);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_item_main_tab layout, a LinearLayout holding an AppCompatImageView icon and a
 * ShapeTextView title, to typed fields. The inflate overloads inflate the layout, optionally add
 * it to a parent, and delegate to bind. bind resolves the icon and then the title, throwing a
 * NullPointerException naming the first missing ID, and otherwise returns a binding holding both
 * views and the root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemMainTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainTabIcon;

  @NonNull
  public final ShapeTextView tvMainTabTitle;

  public CptItemMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMainTabIcon, @NonNull ShapeTextView tvMainTabTitle) {
    this.rootView = rootView;
    this.ivMainTabIcon = ivMainTabIcon;
    this.tvMainTabTitle = tvMainTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the explicit addView below does
    // the attaching and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.cpt_item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemMainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked before the title, so when both are absent only iv_main_tab_icon appears
    // in the message.
    missingId: {
      id = R.id.iv_main_tab_icon;
      // The result is assigned as an AppCompatImageView, so a plain ImageView under this ID fails
      // with ClassCastException instead of a missing-ID error.
      AppCompatImageView ivMainTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_title;
      ShapeTextView tvMainTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // both lookups have succeeded.
      return new CptItemMainTabBinding((LinearLayout) rootView, ivMainTabIcon, tvMainTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

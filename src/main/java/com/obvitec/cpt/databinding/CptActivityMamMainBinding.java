/*
 * Holds typed references to the views of the cpt_activity_mam_main layout: a LinearLayout root
 * plus a frame, an image, a toolbar and a text view. Both inflate overloads load the layout
 * detached and pass it to bind. bind looks up each required id and throws on the first one that is
 * absent. Callers then use the final fields and getRoot.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityMamMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flMamRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvMamTitle;

  public CptActivityMamMainBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flMamRoot, @NonNull AppCompatImageView ivBack, @NonNull Toolbar tbTitle,
      @NonNull TextView tvMamTitle) {
    this.rootLayout = rootLayout;
    this.flMamRoot = flMamRoot;
    this.ivBack = ivBack;
    this.tbTitle = tbTitle;
    this.tvMamTitle = tvMamTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityMamMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs. Attaching is then done by hand, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cpt_activity_mam_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMamMainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // For example, with fl_mam_root present and iv_back absent, the message ends in id/iv_back.
    missingId: {
      id = R.id.fl_mam_root;
      FrameLayout flMamRoot = ViewBindings.findChildViewById(rootView, id);
      if (flMamRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_mam_title;
      TextView tvMamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMamTitle == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CptActivityMamMainBinding((LinearLayout) rootView, flMamRoot, ivBack, tbTitle,
          tvMamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

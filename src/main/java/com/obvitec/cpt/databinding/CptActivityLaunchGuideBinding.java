/*
 * Holds typed references to the launch guide screen's RelativeLayout root and seven descendant
 * views, among them two ShapeTextView buttons and a bottom LinearLayout. inflate builds the tree
 * from the layout resource and hands its root to bind. bind looks up each required ID in a fixed
 * order and builds the instance only once every lookup has succeeded. The fields are final and
 * match the constructor's parameter order, which bind follows when it creates the object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityLaunchGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ShapeTextView launchLoginBtn;

  @NonNull
  public final ShapeTextView launchRegistBtn;

  /**
   * Unlike the field of the same name in CptActivityLaunchBinding, launchSkip is an ImageView
   * here, so code handling the skip control on both screens cannot treat the two fields alike.
   */
  @NonNull
  public final ImageView launchSkip;

  @NonNull
  public final TextView launchWelcome;

  @NonNull
  public final TextView launchWelcomeTips;

  /**
   * Stores the views as passed with no checks; only bind ensures they are non-null and come from
   * one tree, so direct callers must supply matching views themselves.
   */
  public CptActivityLaunchGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView centerImage,
      @NonNull ShapeTextView launchLoginBtn, @NonNull ShapeTextView launchRegistBtn,
      @NonNull ImageView launchSkip, @NonNull TextView launchWelcome,
      @NonNull TextView launchWelcomeTips) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.centerImage = centerImage;
    this.launchLoginBtn = launchLoginBtn;
    this.launchRegistBtn = launchRegistBtn;
    this.launchSkip = launchSkip;
    this.launchWelcome = launchWelcome;
    this.launchWelcomeTips = launchWelcomeTips;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout_ attributes are not turned into LayoutParams, so the
   * container the root is later added to supplies them.
   */
  @NonNull
  public static CptActivityLaunchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityLaunchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true so the inflater returns the layout root
    // itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.cpt_activity_launch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityLaunchGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is reported below.
    int id;
    missingId: {
      // Lookups stop at the first failure: if bottom_layout is absent the other six IDs are never
      // searched, and the exception names bottom_layout.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.launch_login_btn;
      ShapeTextView launchLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (launchLoginBtn == null) {
        break missingId;
      }

      id = R.id.launch_regist_btn;
      ShapeTextView launchRegistBtn = ViewBindings.findChildViewById(rootView, id);
      if (launchRegistBtn == null) {
        break missingId;
      }

      id = R.id.launch_skip;
      ImageView launchSkip = ViewBindings.findChildViewById(rootView, id);
      if (launchSkip == null) {
        break missingId;
      }

      id = R.id.launch_welcome;
      TextView launchWelcome = ViewBindings.findChildViewById(rootView, id);
      if (launchWelcome == null) {
        break missingId;
      }

      id = R.id.launch_welcome_tips;
      TextView launchWelcomeTips = ViewBindings.findChildViewById(rootView, id);
      if (launchWelcomeTips == null) {
        break missingId;
      }

      return new CptActivityLaunchGuideBinding((RelativeLayout) rootView, bottomLayout, centerImage,
          launchLoginBtn, launchRegistBtn, launchSkip, launchWelcome, launchWelcomeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

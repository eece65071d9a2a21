/*
 * Gives typed access to the nine child views of the cpt_item_live_banner layout, whose root is a
 * ShapeFrameLayout: an enter button, a status chip with its own text and dot, avatar and cover
 * images, and title, streamer and viewer-count texts. The inflate overloads inflate the layout
 * without attaching it, optionally add the root to the given parent, and then call bind. bind
 * looks the children up one by one and either builds the binding with all of them or stops at the
 * first missing one and throws a NullPointerException naming its ID.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one
 * inflated view tree it was built from.
 */
public final class CptItemLiveBannerBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeTextView btnEnter;

  @NonNull
  public final ShapeLinearLayout chipStatus;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvChipStatus;

  @NonNull
  public final TextView tvStreamer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewerCount;

  @NonNull
  public final ShapeView vChipStatusDot;

  public CptItemLiveBannerBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeTextView btnEnter, @NonNull ShapeLinearLayout chipStatus,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull TextView tvChipStatus,
      @NonNull TextView tvStreamer, @NonNull TextView tvTitle, @NonNull TextView tvViewerCount,
      @NonNull ShapeView vChipStatusDot) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.chipStatus = chipStatus;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvChipStatus = tvChipStatus;
    this.tvStreamer = tvStreamer;
    this.tvTitle = tvTitle;
    this.tvViewerCount = tvViewerCount;
    this.vChipStatusDot = vChipStatusDot;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the view is
    // attached by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_item_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemLiveBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order btn_enter, chip_status, iv_avatar, iv_cover, tv_chip_status,
    // tv_streamer, tv_title, tv_viewer_count, v_chip_status_dot; for example, if both iv_cover and
    // tv_title are missing, the break at iv_cover ends the block and only iv_cover is reported.
    missingId: {
      id = R.id.btn_enter;
      // The lookup result is assigned straight to the declared view type, so a view with this ID
      // but an incompatible class surfaces as a ClassCastException rather than as a missing-ID
      // error.
      ShapeTextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.chip_status;
      ShapeLinearLayout chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_chip_status;
      TextView tvChipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChipStatus == null) {
        break missingId;
      }

      id = R.id.tv_streamer;
      TextView tvStreamer = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewer_count;
      TextView tvViewerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerCount == null) {
        break missingId;
      }

      id = R.id.v_chip_status_dot;
      ShapeView vChipStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (vChipStatusDot == null) {
        break missingId;
      }

      // The root is cast to ShapeFrameLayout only after all nine children are found, so a wrong
      // root type is reported after the missing-ID checks rather than before them.
      return new CptItemLiveBannerBinding((ShapeFrameLayout) rootView, btnEnter, chipStatus,
          ivAvatar, ivCover, tvChipStatus, tvStreamer, tvTitle, tvViewerCount, vChipStatusDot);
    }
    // id still holds the value from the lookup that failed, so the name here matches the view that
    // caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

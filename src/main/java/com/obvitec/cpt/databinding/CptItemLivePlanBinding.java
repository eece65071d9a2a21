/*
 * Gives typed access to the ten child views of the cpt_item_live_plan layout, whose root is a
 * LinearLayout: an action button, a status chip with its dot and text, time and type chips, a
 * plain divider view, a thumbnail image, and meta and title texts. The inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, and pass the root to bind. bind
 * resolves each child by its ID in a fixed order and either returns a binding holding all ten or
 * throws a NullPointerException naming the first ID that was not found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

public final class CptItemLivePlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnAction;

  @NonNull
  public final ShapeLinearLayout chipStatus;

  @NonNull
  public final ShapeView chipStatusDot;

  @NonNull
  public final ShapeTextView chipTime;

  @NonNull
  public final ShapeTextView chipType;

  /**
   * divider is typed as a plain View, so the layout may use any view class for it; the other
   * fields require the exact Shape or text classes declared here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeImageView ivThumb;

  @NonNull
  public final TextView tvChipStatus;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvTitle;

  public CptItemLivePlanBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnAction,
      @NonNull ShapeLinearLayout chipStatus, @NonNull ShapeView chipStatusDot,
      @NonNull ShapeTextView chipTime, @NonNull ShapeTextView chipType, @NonNull View divider,
      @NonNull ShapeImageView ivThumb, @NonNull TextView tvChipStatus, @NonNull TextView tvMeta,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.chipStatus = chipStatus;
    this.chipStatusDot = chipStatusDot;
    this.chipTime = chipTime;
    this.chipType = chipType;
    this.divider = divider;
    this.ivThumb = ivThumb;
    this.tvChipStatus = tvChipStatus;
    this.tvMeta = tvMeta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemLivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemLivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params match it; attaching is left to the explicit
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_live_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemLivePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_action, chip_status, chip_status_dot, chip_time, chip_type, divider,
    // iv_thumb, tv_chip_status, tv_meta, tv_title; for example, if chip_time and tv_meta are both
    // missing, only chip_time is reported because the first break ends the block.
    missingId: {
      id = R.id.btn_action;
      ShapeTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chip_status;
      ShapeLinearLayout chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.chip_status_dot;
      // chip_status_dot is looked up from the root rather than from chipStatus, so it is found
      // wherever it sits in the layout tree, not only inside the chip.
      ShapeView chipStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (chipStatusDot == null) {
        break missingId;
      }

      id = R.id.chip_time;
      ShapeTextView chipTime = ViewBindings.findChildViewById(rootView, id);
      if (chipTime == null) {
        break missingId;
      }

      id = R.id.chip_type;
      ShapeTextView chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ShapeImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_chip_status;
      TextView tvChipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChipStatus == null) {
        break missingId;
      }

      id = R.id.tv_meta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child lookup succeeds, so a wrong root type
      // shows up as ClassCastException here rather than as a missing-ID error.
      return new CptItemLivePlanBinding((LinearLayout) rootView, btnAction, chipStatus,
          chipStatusDot, chipTime, chipType, divider, ivThumb, tvChipStatus, tvMeta, tvTitle);
    }
    // id holds the value set just before the failing lookup, so the resource name reported here
    // matches the view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated activity-center card layout and exposes its ten child views as final fields,
 * so callers can reach them without repeated lookups. Both inflate overloads pass the inflated
 * root to bind. bind looks up each required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. The root is kept as rootLayout and is
 * also returned by getRoot for the ViewBinding contract.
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

public final class CptItemActivityCenterCardBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeTextView action;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView remainDays;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ShapeTextView tagHotNew;

  @NonNull
  public final ShapeTextView tagStatus;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views without checking them; callers that bypass bind must supply the
   * matching children themselves.
   */
  public CptItemActivityCenterCardBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ImageView image, @NonNull ShapeTextView action, @NonNull TextView date,
      @NonNull TextView desc, @NonNull TextView remainDays, @NonNull TextView slogan,
      @NonNull TextView subtitle, @NonNull ShapeTextView tagHotNew,
      @NonNull ShapeTextView tagStatus, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.action = action;
    this.date = date;
    this.desc = desc;
    this.remainDays = remainDays;
    this.slogan = slogan;
    this.subtitle = subtitle;
    this.tagHotNew = tagHotNew;
    this.tagStatus = tagStatus;
    this.title = title;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemActivityCenterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemActivityCenterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and is done below by addView instead.
    View root = inflater.inflate(R.layout.cpt_item_activity_center_card, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemActivityCenterCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in declaration order, so the reported id is the earliest missing one: if
    // iv_act_image is found but tv_act_action is not, id still holds R.id.tv_act_action when the
    // break fires, and later views are never looked up.
    missingId: {
      id = R.id.iv_act_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_act_action;
      ShapeTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_act_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_act_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_act_remain_days;
      TextView remainDays = ViewBindings.findChildViewById(rootView, id);
      if (remainDays == null) {
        break missingId;
      }

      id = R.id.tv_act_slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_act_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_act_tag_hot_new;
      ShapeTextView tagHotNew = ViewBindings.findChildViewById(rootView, id);
      if (tagHotNew == null) {
        break missingId;
      }

      id = R.id.tv_act_tag_status;
      ShapeTextView tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must itself be a ShapeLinearLayout
      // or the cast throws ClassCastException.
      return new CptItemActivityCenterCardBinding((ShapeLinearLayout) rootView, image, action, date,
          desc, remainDays, slogan, subtitle, tagHotNew, tagStatus, title);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/tv_act_action for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

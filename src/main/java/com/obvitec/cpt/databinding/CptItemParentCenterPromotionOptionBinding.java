/*
 * Holds typed references to the promotion option item layout, whose FrameLayout root holds one
 * required label TextView. Both inflate overloads end in bind, which checks for the label and
 * throws a NullPointerException naming its id when the label is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemParentCenterPromotionOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView label;

  public CptItemParentCenterPromotionOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull TextView label) {
    this.rootView = rootView;
    this.layout = layout;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemParentCenterPromotionOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterPromotionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_parent_center_promotion_option, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterPromotionOptionBinding bind(@NonNull View rootView) {
    // This cast runs before the label lookup, so a root of the wrong type throws
    // ClassCastException even when the label is present.
    FrameLayout layout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_parent_center_promotion_option_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CptItemParentCenterPromotionOptionBinding((FrameLayout) rootView, layout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a quick date-range option row, rooted in a ShapeLinearLayout, to its check icon and name
 * text. inflate turns the layout into views and hands the root to bind. bind resolves the two
 * children by id and reuses the root as contentLayout.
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

public final class CptItemParentCenterDaterangeQuickBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  public CptItemParentCenterDaterangeQuickBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ImageView checkIcon, @NonNull ShapeLinearLayout contentLayout,
      @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.checkIcon = checkIcon;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemParentCenterDaterangeQuickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterDaterangeQuickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation. Attachment happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_daterange_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterDaterangeQuickBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the id last tried names the missing view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so rootLayout and contentLayout
      // point to the same ShapeLinearLayout and a change made through one shows through the other.
      ShapeLinearLayout contentLayout = (ShapeLinearLayout) rootView;

      // The root is cast before this lookup, so a root of the wrong type throws ClassCastException
      // even when tv_name is missing.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new CptItemParentCenterDaterangeQuickBinding((ShapeLinearLayout) rootView, checkIcon,
          contentLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

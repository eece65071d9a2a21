/*
 * Binds one chip layout whose root is a ShapeLinearLayout holding a check icon and a label. The
 * inflate methods inflate the layout and pass its root to bind, while bind also wraps an existing
 * chip view. The check icon and the label are looked up, but chipLayout is not, so a binding
 * always holds three child fields plus the root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemSymbolChipBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  /**
   * chipLayout is the same object as rootLayout, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final ShapeLinearLayout chipLayout;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextView labelView;

  public CptItemSymbolChipBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ShapeLinearLayout chipLayout, @NonNull AppCompatImageView checkIcon,
      @NonNull TextView labelView) {
    this.rootLayout = rootLayout;
    this.chipLayout = chipLayout;
    this.checkIcon = checkIcon;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemSymbolChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSymbolChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the chip's own root, which bind requires; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_symbol_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSymbolChipBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // Taken from the root by a cast, so a root of another type fails here with a
      // ClassCastException before any lookup runs.
      ShapeLinearLayout chipLayout = (ShapeLinearLayout) rootView;
      id = R.id.iv_chip_check;
      // When both children are missing, only the check icon's id is reported, since it is looked
      // up first.
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_chip_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new CptItemSymbolChipBinding((ShapeLinearLayout) rootView, chipLayout, checkIcon,
          labelView);
    }
    // id holds the lookup that failed, and its resource name is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

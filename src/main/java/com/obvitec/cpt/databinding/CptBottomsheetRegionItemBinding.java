/*
 * Binds one row of the region bottom sheet, a LinearLayout root holding a divider, a remark icon
 * and a title text, to final fields. inflate builds the row and hands its root to bind. bind looks
 * up the three children in a fixed order and fails with a NullPointerException that names the
 * first id it cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptBottomsheetRegionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView remarkIcon;

  @NonNull
  public final TextView titleText;

  public CptBottomsheetRegionItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView remarkIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.remarkIcon = remarkIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView, never by the inflater, so bind always
    // receives the row root itself.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetRegionItemBinding bind(@NonNull View rootView) {
    // id holds the view being resolved so a missing one can be named in the exception.
    int id;
    // Checks run in the order divider, remark, title. If item_title alone is missing, the first
    // two succeed, id is left at R.id.item_title, and the exception names it.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_remark;
      ImageView remarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (remarkIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the row layout's root is some other
      // type.
      return new CptBottomsheetRegionItemBinding((LinearLayout) rootView, dividerLine, remarkIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the divider, image and title views of one bottom-sheet row under a
 * LinearLayout root. Both inflate overloads load the row layout and pass the tree to bind. bind
 * resolves each child by ID and either builds the binding or throws with the name of the first ID
 * it could not find.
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

public final class CptBottomsheetCommonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemRemark;

  @NonNull
  public final TextView itemTitle;

  public CptBottomsheetCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView itemRemark, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemRemark = itemRemark;
    this.itemTitle = itemTitle;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use layout
   * methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCommonItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the first
    // missing view, and the message below names that view.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_remark;
      ImageView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CptBottomsheetCommonItemBinding((LinearLayout) rootView, dividerLine, itemRemark,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

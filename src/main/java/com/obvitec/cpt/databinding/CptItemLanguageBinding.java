/*
 * Holds typed references to the views of the cpt_item_language layout: a LinearLayout root with a
 * divider view, an ImageView and a TextView. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root to bind. bind looks
 * up each child by its ID in a fixed order and either returns a filled instance or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class CptItemLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemRemark;

  @NonNull
  public final TextView itemTitle;

  public CptItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView itemRemark, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemRemark = itemRemark;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view, so the addView below stays under this method's control;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after any break it still holds the ID that came
    // back null, and the code after the block turns it into a readable name.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new CptItemLanguageBinding((LinearLayout) rootView, dividerLine, itemRemark,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

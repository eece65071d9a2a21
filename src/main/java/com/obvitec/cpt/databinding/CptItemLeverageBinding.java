/*
 * Binds the cpt_item_leverage layout, a RelativeLayout with two TextViews, to typed fields. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and then delegate to
 * bind, which resolves both children or throws a NullPointerException naming the missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemLeverageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field names title and value differ from the IDs item_title and item_value that bind looks
   * up, so search the layout by ID, not by field name.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public CptItemLeverageBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_leverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemLeverageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title first, then value; if both are absent, only item_title is reported because
    // the first break ends the block.
    missingId: {
      id = R.id.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CptItemLeverageBinding((RelativeLayout) rootView, title, value);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points to
    // the exact resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

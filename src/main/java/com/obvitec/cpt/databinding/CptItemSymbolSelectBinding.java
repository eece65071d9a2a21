/*
 * Binds one selection item layout whose root is a LinearLayout holding an icon and a title. The
 * inflate methods inflate the layout and then bind its root, and bind can also wrap an existing
 * item view. bind looks up the icon before the title and throws on the first one that is missing,
 * so a returned binding always holds both views.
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

public final class CptItemSymbolSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as a plain ImageView, so any subclass in the layout is only reachable through a cast.
   */
  @NonNull
  public final ImageView remarkIcon;

  @NonNull
  public final TextView titleView;

  public CptItemSymbolSelectBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView remarkIcon, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.remarkIcon = remarkIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemSymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that inflate returns the item's own root for bind; the parent, if any,
    // still sets layout params.
    View root = inflater.inflate(R.layout.cpt_item_symbol_select, parent, false);
    if (attachToParent) {
      // parent is used directly when attachToParent is true, so a null parent is not allowed then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSymbolSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.item_remark;
      ImageView remarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (remarkIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new CptItemSymbolSelectBinding((LinearLayout) rootView, remarkIcon, titleView);
    }
    // id names the failed lookup, either the icon or the title, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_item_create_account_platform layout: a ShapeRelativeLayout root with a
 * ShapeTextView tag, two TextViews and an ImageView. inflate builds the tree, optionally attaches
 * it, and calls bind. bind checks item_hot_tag, item_platform_desc, item_platform_name and
 * item_ticker in that order. It returns a binding only when all four are found; otherwise it
 * throws naming the first missing ID.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemCreateAccountPlatformBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Typed as ShapeTextView, so the view with ID item_hot_tag in the layout must be of that class
   * for bind's assignment to succeed.
   */
  @NonNull
  public final ShapeTextView itemHotTag;

  @NonNull
  public final TextView itemPlatformDesc;

  @NonNull
  public final TextView itemPlatformName;

  @NonNull
  public final ImageView itemTicker;

  /**
   * No lookups happen here; bind is the path that guarantees every argument is non-null.
   */
  public CptItemCreateAccountPlatformBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeTextView itemHotTag, @NonNull TextView itemPlatformDesc,
      @NonNull TextView itemPlatformName, @NonNull ImageView itemTicker) {
    this.rootView = rootView;
    this.itemHotTag = itemHotTag;
    this.itemPlatformDesc = itemPlatformDesc;
    this.itemPlatformName = itemPlatformName;
    this.itemTicker = itemTicker;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemCreateAccountPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static CptItemCreateAccountPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_create_account_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemCreateAccountPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_hot_tag;
      ShapeTextView itemHotTag = ViewBindings.findChildViewById(rootView, id);
      if (itemHotTag == null) {
        break missingId;
      }

      id = R.id.item_platform_desc;
      TextView itemPlatformDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatformDesc == null) {
        break missingId;
      }

      id = R.id.item_platform_name;
      TextView itemPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatformName == null) {
        break missingId;
      }

      // item_ticker is also an ID in the business-type binding; lookups are scoped to the tree
      // below rootView, so each binding finds the view in its own tree.
      id = R.id.item_ticker;
      ImageView itemTicker = ViewBindings.findChildViewById(rootView, id);
      if (itemTicker == null) {
        break missingId;
      }

      return new CptItemCreateAccountPlatformBinding((ShapeRelativeLayout) rootView, itemHotTag,
          itemPlatformDesc, itemPlatformName, itemTicker);
    }
    // Example: if only item_platform_name is absent, the first two lookups pass, id is set to
    // R.id.item_platform_name, its lookup returns null, and the message ends with
    // :id/item_platform_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

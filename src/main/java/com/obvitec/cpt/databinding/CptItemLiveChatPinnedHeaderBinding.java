/*
 * Binds the cpt_item_live_chat_pinned_header layout, whose ShapeLinearLayout root contains one
 * TextView, to typed fields. The inflate overloads inflate the layout, optionally attach it, and
 * delegate to bind. bind exposes the root under two fields, rootView and container, which point to
 * the same object, and looks up tv_pinned as the only child that can be missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemLiveChatPinnedHeaderBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * container and rootView are always the same object after bind, so changing one changes what the
   * other shows.
   */
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final TextView tvPinned;

  public CptItemLiveChatPinnedHeaderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout container, @NonNull TextView tvPinned) {
    this.rootView = rootView;
    this.container = container;
    this.tvPinned = tvPinned;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemLiveChatPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemLiveChatPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_live_chat_pinned_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemLiveChatPinnedHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast to ShapeLinearLayout comes before any lookup, so a root of another type throws
    // ClassCastException before tv_pinned is checked.
    missingId: {
      // The container is the root view itself.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      id = R.id.tv_pinned;
      TextView tvPinned = ViewBindings.findChildViewById(rootView, id);
      // tv_pinned is the only lookup, so a break here means the thrown message always names
      // tv_pinned.
      if (tvPinned == null) {
        break missingId;
      }

      return new CptItemLiveChatPinnedHeaderBinding((ShapeLinearLayout) rootView, container,
          tvPinned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

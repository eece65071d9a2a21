/*
 * Wraps the cpt_popup_avatar_source layout, a title and three text options for taking a photo,
 * choosing from the album or cancelling, so a popup can attach a click handler to each through
 * fields. The inflate methods create the tree and call bind, which checks that all four texts
 * exist before building the holder. bind can also wrap a tree inflated by other code, as long as
 * it has the same ids.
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

public final class CptPopupAvatarSourceBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView fromAlbumText;

  @NonNull
  public final TextView sourceTitleText;

  @NonNull
  public final TextView takePhotoText;

  /**
   * Stores what it is given as is; only bind verifies that each view exists.
   */
  public CptPopupAvatarSourceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView fromAlbumText,
      @NonNull TextView sourceTitleText, @NonNull TextView takePhotoText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.fromAlbumText = fromAlbumText;
    this.sourceTitleText = sourceTitleText;
    this.takePhotoText = takePhotoText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupAvatarSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupAvatarSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root, and the false flag leaves adding it to
    // attachToParent.
    View root = inflater.inflate(R.layout.cpt_popup_avatar_source, parent, false);
    // This path calls addView on parent, so parent cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupAvatarSourceBinding bind(@NonNull View rootView) {
    int id;
    // id carries the most recent lookup out of the block, so with e.g. tv_avatar_take_photo absent
    // the exception message names that id.
    missingId: {
      id = R.id.tv_avatar_cancel;
      // findChildViewById looks only among the descendants of rootView and gives null when no view
      // has the id.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_avatar_from_album;
      TextView fromAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (fromAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_avatar_source_title;
      TextView sourceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_avatar_take_photo;
      TextView takePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoText == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a ShapeLinearLayout.
      return new CptPopupAvatarSourceBinding((ShapeLinearLayout) rootView, cancelText, fromAlbumText,
          sourceTitleText, takePhotoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

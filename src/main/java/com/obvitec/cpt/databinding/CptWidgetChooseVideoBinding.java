/*
 * Holds typed references to the views of the cpt_widget_choose_video layout: a ShapeRelativeLayout
 * root, two ImageViews and a ShapeImageView. Both inflate overloads build the layout unattached,
 * add it to the parent only on request, and pass the root to bind. bind looks up each child id in
 * turn and builds the instance only when all three are present. It can also be called directly on
 * a view that was inflated elsewhere.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.obvitec.cpt.R;

public final class CptWidgetChooseVideoBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout layout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView addPicImage;

  @NonNull
  public final ShapeImageView deletePicImage;

  public CptWidgetChooseVideoBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout layout, @NonNull ImageView picImage,
      @NonNull ImageView addPicImage, @NonNull ShapeImageView deletePicImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.picImage = picImage;
    this.addPicImage = addPicImage;
    this.deletePicImage = deletePicImage;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptWidgetChooseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetChooseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root and not the parent, and the
    // parent only supplies layout params. Attaching is done separately below, and a true
    // attachToParent needs a non-null parent for that addView call.
    View root = inflater.inflate(R.layout.cpt_widget_choose_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetChooseVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id to report it.
    int id;
    missingId: {
      // The root must itself be a ShapeRelativeLayout; any other type fails here with
      // ClassCastException before any child is looked up.
      ShapeRelativeLayout layout = (ShapeRelativeLayout) rootView;

      id = R.id.iv_video;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_video_add;
      ImageView addPicImage = ViewBindings.findChildViewById(rootView, id);
      if (addPicImage == null) {
        break missingId;
      }

      id = R.id.iv_pic_del;
      ShapeImageView deletePicImage = ViewBindings.findChildViewById(rootView, id);
      if (deletePicImage == null) {
        break missingId;
      }

      return new CptWidgetChooseVideoBinding((ShapeRelativeLayout) rootView, layout, picImage,
          addPicImage, deletePicImage);
    }
    // Only the first missing id is named, in the order iv_video, iv_video_add, iv_pic_del.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form. For example, if iv_video is found but
    // iv_video_add is not, the message ends in id/iv_video_add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_widget_choose_pic layout: a ShapeRelativeLayout root with four views for an empty
 * hint (a LinearLayout, an icon and two texts) and three ImageViews for the picture, add and
 * delete. inflate creates the views and passes the root to bind, which looks up each child by id
 * in a fixed order and builds the binding only when all seven are found. picLayout is the root
 * itself, so picLayout and rootLayout refer to one object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

public final class CptWidgetChoosePicBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootLayout;

  /**
   * The four fields from emptyHintLayout to emptySecondaryText hold the views found by the
   * choose_pic_empty ids.
   */
  @NonNull
  public final LinearLayout emptyHintLayout;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyPrimaryText;

  @NonNull
  public final TextView emptySecondaryText;

  /**
   * Not a separate child: bind assigns the root view here, so this field and rootLayout are the
   * same object.
   */
  @NonNull
  public final ShapeRelativeLayout picLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView deleteImage;

  public CptWidgetChoosePicBinding(@NonNull ShapeRelativeLayout rootLayout,
      @NonNull LinearLayout emptyHintLayout, @NonNull AppCompatImageView emptyIcon,
      @NonNull TextView emptyPrimaryText, @NonNull TextView emptySecondaryText,
      @NonNull ShapeRelativeLayout picLayout, @NonNull ImageView picImage,
      @NonNull ImageView addImage, @NonNull ImageView deleteImage) {
    this.rootLayout = rootLayout;
    this.emptyHintLayout = emptyHintLayout;
    this.emptyIcon = emptyIcon;
    this.emptyPrimaryText = emptyPrimaryText;
    this.emptySecondaryText = emptySecondaryText;
    this.picLayout = picLayout;
    this.picImage = picImage;
    this.addImage = addImage;
    this.deleteImage = deleteImage;
  }

  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptWidgetChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetChoosePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root while it stays detached; attaching is done
    // once by addView if requested.
    View root = inflater.inflate(R.layout.cpt_widget_choose_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetChoosePicBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declared field order and id changes before each one, so the thrown
    // message names the first absent view; with both choose_pic_empty_icon and iv_pic missing,
    // only choose_pic_empty_icon is reported.
    missingId: {
      id = R.id.choose_pic_empty_hint_ll;
      LinearLayout emptyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintLayout == null) {
        break missingId;
      }

      id = R.id.choose_pic_empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.choose_pic_empty_primary;
      TextView emptyPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrimaryText == null) {
        break missingId;
      }

      id = R.id.choose_pic_empty_secondary;
      TextView emptySecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (emptySecondaryText == null) {
        break missingId;
      }

      // Reached only after the four hint views are found; if the root is not a ShapeRelativeLayout
      // the cast throws ClassCastException before the image lookups run.
      ShapeRelativeLayout picLayout = (ShapeRelativeLayout) rootView;

      // The three remaining lookups find the picture, add and delete ImageViews, each by its own
      // id and each able to break out with id set to that id.
      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_pic_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // The root is cast again for rootLayout; it is the same object already stored in picLayout.
      return new CptWidgetChoosePicBinding((ShapeRelativeLayout) rootView, emptyHintLayout,
          emptyIcon, emptyPrimaryText, emptySecondaryText, picLayout, picImage, addImage,
          deleteImage);
    }
    // Every break leaves id on the child that was not found, so resolving it to a resource name
    // gives a message naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

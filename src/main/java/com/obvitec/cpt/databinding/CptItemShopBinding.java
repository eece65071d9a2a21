/*
 * Binds the cpt_item_shop layout, whose ShapeLinearLayout root holds an image, a tag and two text
 * views. The inflate overloads create the row and, only on request, attach it to a parent before
 * delegating to bind. bind checks the four children in id order and throws NullPointerException at
 * the first one absent. A returned binding therefore always has every field set.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemShopBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsSubtitle;

  @NonNull
  public final ShapeTextView goodsTag;

  @NonNull
  public final TextView goodsTitle;

  public CptItemShopBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsSubtitle, @NonNull ShapeTextView goodsTag,
      @NonNull TextView goodsTitle) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsSubtitle = goodsSubtitle;
    this.goodsTag = goodsTag;
    this.goodsTitle = goodsTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the same root instance that bind was given, typed as ShapeLinearLayout.
    return rootView;
  }

  @NonNull
  public static CptItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row, not the parent, and bind can look
    // up children from it.
    View root = inflater.inflate(R.layout.cpt_item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemShopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run from point_goods_img to point_goods_title. If the image and the title are both
      // missing, only point_goods_img is reported.
      id = R.id.point_goods_img;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.point_goods_subtitle;
      TextView goodsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsSubtitle == null) {
        break missingId;
      }

      id = R.id.point_goods_tag;
      ShapeTextView goodsTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.point_goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      return new CptItemShopBinding((ShapeLinearLayout) rootView, goodsImage, goodsSubtitle,
          goodsTag, goodsTitle);
    }
    // The thrown NullPointerException carries the full resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

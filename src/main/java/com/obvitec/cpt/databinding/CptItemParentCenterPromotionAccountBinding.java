/*
 * Holds typed references to the seven child views of the promotion account item layout and to its
 * ShapeLinearLayout root. Both inflate overloads inflate the layout, add it to the parent only
 * when asked, and pass the root to bind. bind looks each view up by id and builds the instance
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id
 * it could not find, so no half-filled binding is returned.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemParentCenterPromotionAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView biz;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView platform;

  /**
   * Stores the views as given without checking them; only bind ensures they came from the layout.
   */
  public CptItemParentCenterPromotionAccountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView copyIcon, @NonNull AppCompatImageView qrImage, @NonNull TextView account,
      @NonNull TextView biz, @NonNull TextView currency, @NonNull TextView link,
      @NonNull TextView platform) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.qrImage = qrImage;
    this.account = account;
    this.biz = biz;
    this.currency = currency;
    this.link = link;
    this.platform = platform;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ShapeLinearLayout so callers need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemParentCenterPromotionAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterPromotionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout attributes be resolved against it; passing false
    // means the inflater never attaches, so a null parent is accepted here.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_promotion_account, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterPromotionAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_item_promotion_copy;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_promotion_qr;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_biz;
      TextView biz = ViewBindings.findChildViewById(rootView, id);
      if (biz == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root that is not a
      // ShapeLinearLayout throws ClassCastException here, not the missing-view error.
      return new CptItemParentCenterPromotionAccountBinding((ShapeLinearLayout) rootView, copyIcon,
          qrImage, account, biz, currency, link, platform);
    }
    // Reached only by a break, with id left at the failed lookup. For example, if the first four
    // views are found but tv_item_promotion_currency is not, getResourceName turns that id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

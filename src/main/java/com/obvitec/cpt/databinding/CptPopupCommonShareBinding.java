/*
 * Wraps the cpt_popup_common_share layout, whose root is a plain RelativeLayout, exposing its
 * card, image, QR code and copy/save controls as typed fields. inflate inflates the layout and
 * hands the root to bind. bind looks up eight children by id, adds the root itself as a second
 * field, and throws naming the first missing id. The constructor only stores what it receives, so
 * bind is where the layout is checked.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

/**
 * rootView and rootRelativeLayout refer to the same object when built by bind, so changes through
 * either affect the same view.
 */
public final class CptPopupCommonShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout bottomLayout;

  @NonNull
  public final ShapeLinearLayout cardLayout;

  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final ImageView klineImage;

  @NonNull
  public final CardView line2;

  /**
   * Not looked up by id; bind fills it by casting the root, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ShapeFrameLayout qrcodeLayout;

  @NonNull
  public final LinearLayout saveButton;

  public CptPopupCommonShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeRelativeLayout bottomLayout, @NonNull ShapeLinearLayout cardLayout,
      @NonNull LinearLayout copyButton, @NonNull ImageView klineImage, @NonNull CardView line2,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull ImageView qrcode,
      @NonNull ShapeFrameLayout qrcodeLayout, @NonNull LinearLayout saveButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.copyButton = copyButton;
    this.klineImage = klineImage;
    this.line2 = line2;
    this.rootRelativeLayout = rootRelativeLayout;
    this.qrcode = qrcode;
    this.qrcodeLayout = qrcodeLayout;
    this.saveButton = saveButton;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from any parent.
   */
  @NonNull
  public static CptPopupCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static CptPopupCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root rather than parent,
    // and bind depends on receiving that root.
    View root = inflater.inflate(R.layout.cpt_popup_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; both casts below throw ClassCastException otherwise, even
   * if every child is found.
   */
  @NonNull
  public static CptPopupCommonShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves id holding the id just tried, so if bottom_layout is found but
    // card_layout is not, the message names card_layout.
    missingId: {
      id = R.id.bottom_layout;
      ShapeRelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ShapeLinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Field names do not always match ids: copyButton is found by copy_btn, klineImage by
      // kline_img and saveButton by save_btn.
      id = R.id.copy_btn;
      LinearLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.kline_img;
      ImageView klineImage = ViewBindings.findChildViewById(rootView, id);
      if (klineImage == null) {
        break missingId;
      }

      id = R.id.line2;
      CardView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so this step cannot break out of the
      // block and leaves id unchanged.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      ShapeFrameLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is passed twice, once as the root
      // and once as rootRelativeLayout.
      return new CptPopupCommonShareBinding((RelativeLayout) rootView, bottomLayout, cardLayout,
          copyButton, klineImage, line2, rootRelativeLayout, qrcode, qrcodeLayout, saveButton);
    }
    // Resolves the numeric id to its package:id/entry name for the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

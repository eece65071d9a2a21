/*
 * Binds the K-line share popup: inflate builds the view tree from its layout, and bind fetches
 * eight named descendants by id in a fixed order before storing them with the root in public final
 * fields. The first descendant that cannot be found stops the lookup, so only that id appears in
 * the thrown NullPointerException, even if later ones are also missing. rootView and rootView0
 * both hold the same root view, cast to RelativeLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * 弹窗：KLine分享
 */
public final class CptPopupKlineShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout bottomLayout;

  @NonNull
  public final ShapeLinearLayout cardLayout;

  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final ImageView klineImage;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout rootView0;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ShapeFrameLayout qrcodeLayout;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final TextView tradeSymbolName;

  /**
   * Stores the references as given, with no null or type check. bind is the path that makes sure
   * each one is present.
   */
  public CptPopupKlineShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout bottomLayout, @NonNull ShapeLinearLayout cardLayout,
      @NonNull LinearLayout copyButton, @NonNull ImageView klineImage,
      @NonNull RelativeLayout rootView0, @NonNull ImageView qrcode,
      @NonNull ShapeFrameLayout qrcodeLayout, @NonNull LinearLayout saveButton,
      @NonNull TextView tradeSymbolName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.copyButton = copyButton;
    this.klineImage = klineImage;
    this.rootView0 = rootView0;
    this.qrcode = qrcode;
    this.qrcodeLayout = qrcodeLayout;
    this.saveButton = saveButton;
    this.tradeSymbolName = tradeSymbolName;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupKlineShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupKlineShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The false flag keeps the
    // inflater from attaching it, so attaching is left to the check below.
    View root = inflater.inflate(R.layout.cpt_popup_kline_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupKlineShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ShapeLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ShapeLinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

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

      // The root needs no lookup that could fail, so it is cast here with no id check. A root that
      // is not a RelativeLayout throws ClassCastException at this point rather than a missing-view
      // error.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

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

      id = R.id.trade_symbol_name;
      TextView tradeSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tradeSymbolName == null) {
        break missingId;
      }

      // Every lookup above has succeeded by now, so each argument is non-null, as the
      // constructor's @NonNull contract expects.
      return new CptPopupKlineShareBinding((RelativeLayout) rootView, bottomLayout, cardLayout,
          copyButton, klineImage, rootView0, qrcode, qrcodeLayout, saveButton, tradeSymbolName);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if qrcode is absent, bottom_layout through kline_img succeed and the message
    // carries the qrcode resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

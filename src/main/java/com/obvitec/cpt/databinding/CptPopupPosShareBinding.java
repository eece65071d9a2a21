/*
 * Keeps direct references to the views of the cpt_popup_pos_share layout, which has a LinearLayout
 * root. Text fields for symbol, prices, direction, hands, profit, time, unit and user sit beside
 * images, a card container and a save control. The inflate overloads create the tree and pass its
 * root to bind. bind checks for all 17 children in field order and then builds the binding through
 * the constructor, which only stores them. A missing child makes bind throw, naming the first
 * absent id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.obvitec.cpt.R;

/**
 * Implements ViewBinding, so getRoot returns the LinearLayout that contains every bound view.
 */
public final class CptPopupPosShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout bottomLayout;

  @NonNull
  public final ShapeImageView headerImg;

  @NonNull
  public final TextView holdProfit;

  @NonNull
  public final TextView lastestPrice;

  @NonNull
  public final TextView openPrice;

  @NonNull
  public final TextView orderDirection;

  @NonNull
  public final TextView orderHands;

  @NonNull
  public final ShapeImageView qrcode;

  @NonNull
  public final LinearLayout savePic;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final ShapeRelativeLayout sharePicCard;

  @NonNull
  public final TextView symbolDesc;

  @NonNull
  public final ImageView symbolIcon;

  @NonNull
  public final TextView symbolName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView username;

  /**
   * Performs plain assignment without validation. The non-null guarantee for every argument comes
   * from bind's lookups.
   */
  public CptPopupPosShareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout bottomLayout, @NonNull ShapeImageView headerImg,
      @NonNull TextView holdProfit, @NonNull TextView lastestPrice, @NonNull TextView openPrice,
      @NonNull TextView orderDirection, @NonNull TextView orderHands, @NonNull ShapeImageView qrcode,
      @NonNull LinearLayout savePic, @NonNull ImageView shareLogo,
      @NonNull ShapeRelativeLayout sharePicCard, @NonNull TextView symbolDesc,
      @NonNull ImageView symbolIcon, @NonNull TextView symbolName, @NonNull TextView time,
      @NonNull TextView unit, @NonNull TextView username) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.headerImg = headerImg;
    this.holdProfit = holdProfit;
    this.lastestPrice = lastestPrice;
    this.openPrice = openPrice;
    this.orderDirection = orderDirection;
    this.orderHands = orderHands;
    this.qrcode = qrcode;
    this.savePic = savePic;
    this.shareLogo = shareLogo;
    this.sharePicCard = sharePicCard;
    this.symbolDesc = symbolDesc;
    this.symbolIcon = symbolIcon;
    this.symbolName = symbolName;
    this.time = time;
    this.unit = unit;
    this.username = username;
  }

  /**
   * Returns the stored root unchanged. This is the view a caller adds to a window or container to
   * show the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupPosShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupPosShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not told to attach, so it returns the layout root itself. Attachment is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_pos_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id and stops at the first one that is not
   * found. For example, if share_logo is missing, the break happens after nine successful lookups,
   * and the error names share_logo.
   */
  @NonNull
  public static CptPopupPosShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Recording the id before the lookup is what lets the code after the block report the
      // failing id, since the local view variables go out of scope at the break.
      id = R.id.bottom_layout;
      ShapeLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.header_img;
      ShapeImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.hold_profit;
      TextView holdProfit = ViewBindings.findChildViewById(rootView, id);
      if (holdProfit == null) {
        break missingId;
      }

      id = R.id.lastest_price;
      TextView lastestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastestPrice == null) {
        break missingId;
      }

      id = R.id.open_price;
      TextView openPrice = ViewBindings.findChildViewById(rootView, id);
      if (openPrice == null) {
        break missingId;
      }

      id = R.id.order_direction;
      TextView orderDirection = ViewBindings.findChildViewById(rootView, id);
      if (orderDirection == null) {
        break missingId;
      }

      id = R.id.order_hands;
      TextView orderHands = ViewBindings.findChildViewById(rootView, id);
      if (orderHands == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ShapeImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.save_pic;
      LinearLayout savePic = ViewBindings.findChildViewById(rootView, id);
      if (savePic == null) {
        break missingId;
      }

      id = R.id.share_logo;
      ImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.share_pic_card;
      ShapeRelativeLayout sharePicCard = ViewBindings.findChildViewById(rootView, id);
      if (sharePicCard == null) {
        break missingId;
      }

      id = R.id.symbol_desc;
      TextView symbolDesc = ViewBindings.findChildViewById(rootView, id);
      if (symbolDesc == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.symbol_name;
      TextView symbolName = ViewBindings.findChildViewById(rootView, id);
      if (symbolName == null) {
        break missingId;
      }

      // The ids time and unit are looked up in the same way as the rest. A view of the wrong type
      // under one of these ids fails with a ClassCastException, not with the missing-view message.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed. The cast requires the root to be a LinearLayout.
      return new CptPopupPosShareBinding((LinearLayout) rootView, bottomLayout, headerImg,
          holdProfit, lastestPrice, openPrice, orderDirection, orderHands, qrcode, savePic,
          shareLogo, sharePicCard, symbolDesc, symbolIcon, symbolName, time, unit, username);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the message. If the id
    // has no resource entry, that call throws before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

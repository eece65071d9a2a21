/*
 * Inflates the cpt_activity_add_wallet_new layout and gathers its RelativeLayout root and 29 child
 * views into one object of final fields. Both inflate overloads end in bind. bind looks up each
 * child by resource ID in a fixed order, then either passes them all to the constructor or throws
 * NullPointerException naming the first ID it could not find. After construction the object holds
 * no other state, and getRoot and getRootLayout return the same root view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.ChooseVideoView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.obvitec.cpt.widget.ScanClearEditText;

/**
 * 钱包添加NEW
 */
public final class CptActivityAddWalletNewBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts whatever view it is given to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView errorAddress;

  /**
   * Bound from R.id.isdefault_checkbox; several field names here differ from their IDs, so look
   * views up in the layout by ID rather than by field name.
   */
  @NonNull
  public final ShapeCheckBox isDefaultCheckbox;

  /**
   * Bound from R.id.isdefault_ll; apart from bottomLayout, every field ending in Layout maps to an
   * ID ending in _ll, for example itemCurrencyLayout to R.id.item_currency_ll.
   */
  @NonNull
  public final LinearLayout isDefaultLayout;

  @NonNull
  public final LinearLayout itemAddressLayout;

  @NonNull
  public final ScanClearEditText itemAddressValue;

  @NonNull
  public final ShapeTextView itemCurrency;

  @NonNull
  public final ShapeImageView itemCurrencyIcon;

  @NonNull
  public final ShapeLinearLayout itemCurrencyLayout;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final LinearLayout itemProtocolLayout;

  @NonNull
  public final ChooseCommonItemView itemProtocolValue;

  @NonNull
  public final LinearLayout itemRemarkLayout;

  @NonNull
  public final PasswordClearEditText itemRemarkValue;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout itemWalletAddressLayout;

  @NonNull
  public final LinearLayout itemWalletQrcodeLayout;

  @NonNull
  public final ChoosePicView itemWalletQrcodeValue;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Bound from R.id.submit_btn.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Bound from R.id.tb_title, while titleText below comes from R.id.tv_title.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout walletQrSuccessLayout;

  @NonNull
  public final ShapeTextView walletQrSupportTag;

  @NonNull
  public final ShapeLinearLayout walletQrTipLayout;

  @NonNull
  public final TextView walletQrUploadTips;

  @NonNull
  public final ChooseVideoView walletVideo;

  @NonNull
  public final LinearLayout walletVideoLayout;

  /**
   * Stores each view as given, without lookups or null checks; bind only calls it after every
   * lookup has succeeded, so a direct caller must supply all 30 views itself.
   */
  public CptActivityAddWalletNewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatButton cancelButton,
      @NonNull TextView errorAddress, @NonNull ShapeCheckBox isDefaultCheckbox,
      @NonNull LinearLayout isDefaultLayout, @NonNull LinearLayout itemAddressLayout,
      @NonNull ScanClearEditText itemAddressValue, @NonNull ShapeTextView itemCurrency,
      @NonNull ShapeImageView itemCurrencyIcon, @NonNull ShapeLinearLayout itemCurrencyLayout,
      @NonNull ImageView itemDel, @NonNull LinearLayout itemProtocolLayout,
      @NonNull ChooseCommonItemView itemProtocolValue, @NonNull LinearLayout itemRemarkLayout,
      @NonNull PasswordClearEditText itemRemarkValue, @NonNull TextView itemTitle,
      @NonNull LinearLayout itemWalletAddressLayout, @NonNull LinearLayout itemWalletQrcodeLayout,
      @NonNull ChoosePicView itemWalletQrcodeValue, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatButton submitButton, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull LinearLayout walletQrSuccessLayout,
      @NonNull ShapeTextView walletQrSupportTag, @NonNull ShapeLinearLayout walletQrTipLayout,
      @NonNull TextView walletQrUploadTips, @NonNull ChooseVideoView walletVideo,
      @NonNull LinearLayout walletVideoLayout) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.errorAddress = errorAddress;
    this.isDefaultCheckbox = isDefaultCheckbox;
    this.isDefaultLayout = isDefaultLayout;
    this.itemAddressLayout = itemAddressLayout;
    this.itemAddressValue = itemAddressValue;
    this.itemCurrency = itemCurrency;
    this.itemCurrencyIcon = itemCurrencyIcon;
    this.itemCurrencyLayout = itemCurrencyLayout;
    this.itemDel = itemDel;
    this.itemProtocolLayout = itemProtocolLayout;
    this.itemProtocolValue = itemProtocolValue;
    this.itemRemarkLayout = itemRemarkLayout;
    this.itemRemarkValue = itemRemarkValue;
    this.itemTitle = itemTitle;
    this.itemWalletAddressLayout = itemWalletAddressLayout;
    this.itemWalletQrcodeLayout = itemWalletQrcodeLayout;
    this.itemWalletQrcodeValue = itemWalletQrcodeValue;
    this.ivBack = ivBack;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.walletQrSuccessLayout = walletQrSuccessLayout;
    this.walletQrSupportTag = walletQrSupportTag;
    this.walletQrTipLayout = walletQrTipLayout;
    this.walletQrUploadTips = walletQrUploadTips;
    this.walletVideo = walletVideo;
    this.walletVideoLayout = walletVideoLayout;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Meets the ViewBinding contract by exposing rootLayout as a plain View, the value usually
   * handed to setContentView or returned as a fragment's view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so the root element's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static CptActivityAddWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityAddWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of the inflated view, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.cpt_activity_add_wallet_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attaching, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the descendants of rootView, so rootView
   * must be the layout's own RelativeLayout root and not a container holding it.
   */
  @NonNull
  public static CptActivityAddWalletNewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block gives every failed lookup a single exit to the error path after it, with
    // id still set to the ID being looked up.
    missingId: {
      // id is assigned before each lookup so that it names the current view whenever a break
      // happens; for example, if submit_btn is absent, id equals R.id.submit_btn and the 20
      // lookups before it have succeeded.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_address;
      TextView errorAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorAddress == null) {
        break missingId;
      }

      id = R.id.isdefault_checkbox;
      ShapeCheckBox isDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.isdefault_ll;
      LinearLayout isDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (isDefaultLayout == null) {
        break missingId;
      }

      id = R.id.item_address_ll;
      LinearLayout itemAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressLayout == null) {
        break missingId;
      }

      id = R.id.item_address_value;
      ScanClearEditText itemAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressValue == null) {
        break missingId;
      }

      id = R.id.item_currency;
      ShapeTextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.item_currency_icon;
      ShapeImageView itemCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.item_currency_ll;
      ShapeLinearLayout itemCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.item_del;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_protocol_ll;
      LinearLayout itemProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocolLayout == null) {
        break missingId;
      }

      id = R.id.item_protocol_value;
      ChooseCommonItemView itemProtocolValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocolValue == null) {
        break missingId;
      }

      id = R.id.item_remark_ll;
      LinearLayout itemRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRemarkLayout == null) {
        break missingId;
      }

      id = R.id.item_remark_value;
      PasswordClearEditText itemRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (itemRemarkValue == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_wallet_address_ll;
      LinearLayout itemWalletAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAddressLayout == null) {
        break missingId;
      }

      id = R.id.item_wallet_qrcode_ll;
      LinearLayout itemWalletQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.item_wallet_qrcode_value;
      ChoosePicView itemWalletQrcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletQrcodeValue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Changing an ID in the layout requires changing it here too, or bind throws for that ID on
      // every call.
      id = R.id.tb_title;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wallet_qr_success_ll;
      LinearLayout walletQrSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletQrSuccessLayout == null) {
        break missingId;
      }

      id = R.id.wallet_qr_support_tag;
      ShapeTextView walletQrSupportTag = ViewBindings.findChildViewById(rootView, id);
      if (walletQrSupportTag == null) {
        break missingId;
      }

      id = R.id.wallet_qr_tip_ll;
      ShapeLinearLayout walletQrTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletQrTipLayout == null) {
        break missingId;
      }

      id = R.id.wallet_qr_upload_tips;
      TextView walletQrUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (walletQrUploadTips == null) {
        break missingId;
      }

      id = R.id.wallet_video;
      ChooseVideoView walletVideo = ViewBindings.findChildViewById(rootView, id);
      if (walletVideo == null) {
        break missingId;
      }

      id = R.id.wallet_video_ll;
      LinearLayout walletVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletVideoLayout == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; the cast is the point where a
      // non-RelativeLayout root would fail.
      return new CptActivityAddWalletNewBinding((RelativeLayout) rootView, bottomLayout,
          cancelButton, errorAddress, isDefaultCheckbox, isDefaultLayout, itemAddressLayout,
          itemAddressValue, itemCurrency, itemCurrencyIcon, itemCurrencyLayout, itemDel,
          itemProtocolLayout, itemProtocolValue, itemRemarkLayout, itemRemarkValue, itemTitle,
          itemWalletAddressLayout, itemWalletQrcodeLayout, itemWalletQrcodeValue, ivBack,
          submitButton, toolbar, titleText, walletQrSuccessLayout, walletQrSupportTag,
          walletQrTipLayout, walletQrUploadTips, walletVideo, walletVideoLayout);
    }
    // getResourceName gives the package-qualified entry name, so the message identifies the exact
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

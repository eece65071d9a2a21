/*
 * Binds the cpt_activity_select_wallet_direct layout, rooted at a RelativeLayout, to fourteen
 * typed final child fields plus the root. Either inflate overload builds the tree and calls bind.
 * bind looks up each child by ID in a fixed sequence and constructs the binding only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first missing ID.
 * Callers then read views straight from the public fields, with getRoot returning the root to
 * display.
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

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ScanClearEditText;

public final class CptActivitySelectWalletDirectBinding implements ViewBinding {
  /**
   * Root of the tree; it must be a RelativeLayout, since bind casts the root to that class.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView errorAddress;

  @NonNull
  public final LinearLayout itemAddressLl;

  /**
   * Typed as the project's ScanClearEditText widget, so the layout must declare that exact class,
   * or a subclass of it, under item_address_value.
   */
  @NonNull
  public final ScanClearEditText itemAddressValue;

  @NonNull
  public final ShapeTextView itemCurrency;

  /**
   * Unlike in the wallet-selection binding, item_currency_icon is a ShapeTextView in this layout;
   * each binding declares the type its own layout uses for the shared ID name.
   */
  @NonNull
  public final ShapeTextView itemCurrencyIcon;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final LinearLayout itemProtocolLl;

  /**
   * Typed as the project's ChooseCommonItemView, so a layout change to another class breaks bind
   * with ClassCastException.
   */
  @NonNull
  public final ChooseCommonItemView itemProtocolValue;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout itemWalletAddressLl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment of fifteen references; the annotations document that none should be null but
   * do not check it.
   */
  public CptActivitySelectWalletDirectBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView errorAddress, @NonNull LinearLayout itemAddressLl,
      @NonNull ScanClearEditText itemAddressValue, @NonNull ShapeTextView itemCurrency,
      @NonNull ShapeTextView itemCurrencyIcon, @NonNull ImageView itemDel,
      @NonNull LinearLayout itemProtocolLl, @NonNull ChooseCommonItemView itemProtocolValue,
      @NonNull TextView itemTitle, @NonNull LinearLayout itemWalletAddressLl,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatButton submitBtn,
      @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.errorAddress = errorAddress;
    this.itemAddressLl = itemAddressLl;
    this.itemAddressValue = itemAddressValue;
    this.itemCurrency = itemCurrency;
    this.itemCurrencyIcon = itemCurrencyIcon;
    this.itemDel = itemDel;
    this.itemProtocolLl = itemProtocolLl;
    this.itemProtocolValue = itemProtocolValue;
    this.itemTitle = itemTitle;
    this.itemWalletAddressLl = itemWalletAddressLl;
    this.ivBack = ivBack;
    this.submitBtn = submitBtn;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivitySelectWalletDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectWalletDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because the third argument is false. The addView below does
    // that when asked, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.cpt_activity_select_wallet_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySelectWalletDirectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break from any lookup exits this labelled block, skips the return, and reaches the throw
    // with id set to the failing ID.
    missingId: {
      id = R.id.error_address;
      // findChildViewById returns null when no view below rootView carries this ID; that null
      // triggers the break on the next line.
      TextView errorAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorAddress == null) {
        break missingId;
      }

      id = R.id.item_address_ll;
      LinearLayout itemAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressLl == null) {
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
      // The generic lookup casts to ShapeTextView, so this ID must hold a ShapeTextView or a
      // subclass in this layout.
      ShapeTextView itemCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.item_del;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_protocol_ll;
      LinearLayout itemProtocolLl = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocolLl == null) {
        break missingId;
      }

      id = R.id.item_protocol_value;
      ChooseCommonItemView itemProtocolValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocolValue == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_wallet_address_ll;
      LinearLayout itemWalletAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAddressLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // submit_btn must be an AppCompatButton; a plain Button under this ID would fail the cast
      // here.
      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The constructor arguments follow the
      // parameter order, and several share a type, such as three LinearLayouts and three
      // TextViews, so a reordering would compile but bind the wrong views.
      return new CptActivitySelectWalletDirectBinding((RelativeLayout) rootView, errorAddress,
          itemAddressLl, itemAddressValue, itemCurrency, itemCurrencyIcon, itemDel, itemProtocolLl,
          itemProtocolValue, itemTitle, itemWalletAddressLl, ivBack, submitBtn, tbTitle, tvTitle);
    }
    // Example: if item_del is absent while every earlier ID resolves, id is R.id.item_del here,
    // and the exception message ends with the resource name in package:id/item_del form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

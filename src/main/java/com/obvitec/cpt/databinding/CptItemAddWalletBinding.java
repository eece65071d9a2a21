/*
 * Binds a form item layout whose root LinearLayout holds paired row layouts and value widgets, a
 * title and a delete image. bind looks up ten children by id in a fixed order, stops at the first
 * missing one and throws a NullPointerException with its resource name. The root LinearLayout is
 * exposed twice, as rootLayout and as container, and getRoot returns it too. Every field is final
 * and set once in the constructor.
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

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.obvitec.cpt.widget.ScanClearEditText;

public final class CptItemAddWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ScanClearEditText addressValue;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final ChooseCommonItemView protocolValue;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final PasswordClearEditText remarkValue;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootLayout; bind assigns it from the root view rather than by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final ChoosePicView qrcodeValue;

  /**
   * The arguments are stored as given, so container and rootLayout are only guaranteed to be equal
   * when built by bind.
   */
  public CptItemAddWalletBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout addressLayout, @NonNull ScanClearEditText addressValue,
      @NonNull ImageView itemDelete, @NonNull LinearLayout protocolLayout,
      @NonNull ChooseCommonItemView protocolValue, @NonNull LinearLayout remarkLayout,
      @NonNull PasswordClearEditText remarkValue, @NonNull TextView title,
      @NonNull LinearLayout container, @NonNull LinearLayout qrcodeLayout,
      @NonNull ChoosePicView qrcodeValue) {
    this.rootLayout = rootLayout;
    this.addressLayout = addressLayout;
    this.addressValue = addressValue;
    this.itemDelete = itemDelete;
    this.protocolLayout = protocolLayout;
    this.protocolValue = protocolValue;
    this.remarkLayout = remarkLayout;
    this.remarkValue = remarkValue;
    this.title = title;
    this.container = container;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeValue = qrcodeValue;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAddWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so at a break id names the failing view; for
    // example, a layout lacking item_remark_value breaks with id equal to R.id.item_remark_value
    // after the first six lookups succeed.
    missingId: {
      id = R.id.item_address_ll;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.item_address_value;
      ScanClearEditText addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.item_del;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_protocol_ll;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.item_protocol_value;
      ChooseCommonItemView protocolValue = ViewBindings.findChildViewById(rootView, id);
      if (protocolValue == null) {
        break missingId;
      }

      id = R.id.item_remark_ll;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.item_remark_value;
      PasswordClearEditText remarkValue = ViewBindings.findChildViewById(rootView, id);
      if (remarkValue == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Not an id lookup, so it cannot break the block and leaves id unchanged; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups resume after the container step, so the QR-code views are checked last.
      id = R.id.item_wallet_qrcode_ll;
      LinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.item_wallet_qrcode_value;
      ChoosePicView qrcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new CptItemAddWalletBinding((LinearLayout) rootView, addressLayout, addressValue,
          itemDelete, protocolLayout, protocolValue, remarkLayout, remarkValue, title, container,
          qrcodeLayout, qrcodeValue);
    }
    // Builds the message from the resource name of the id held at the break, which for the example
    // above ends in id/item_remark_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fifteen child views of the newer payment item layout and to its
 * ShapeLinearLayout root. Both inflate overloads inflate that layout without letting the inflater
 * attach it, add the root to the parent only when asked, and delegate to bind. bind resolves the
 * views by id, one at a time, in constructor order. It returns an instance only after all fifteen
 * are found; the first missing id stops the search and is named in a NullPointerException.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemPaymentNewBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView checkState;

  /**
   * Held as an ImageView, while CptItemPaymentBinding expects a ShapeTextView under the same
   * check_state_detail id; each binding casts to its own type, so one cannot bind the other's
   * layout.
   */
  @NonNull
  public final ImageView checkStateDetail;

  @NonNull
  public final ImageView checkStateIcon;

  @NonNull
  public final RelativeLayout defaultSettingLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemCopy;

  @NonNull
  public final ShapeTextView itemTopLine;

  /**
   * Bound from modify as an ImageView, where CptItemPaymentBinding expects a ShapeLinearLayout
   * under that id.
   */
  @NonNull
  public final ImageView modifyIcon;

  /**
   * Bound from the id payment_bankname.
   */
  @NonNull
  public final TextView paymentBankName;

  @NonNull
  public final ShapeTextView paymentDefault;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final ShapeTextView paymentSetDefault;

  @NonNull
  public final TextView paymentUsername;

  /**
   * The views must be passed in field order. Five TextViews, five ImageViews and three
   * ShapeTextViews share types, so a misordered call compiles and puts views in the wrong fields.
   */
  public CptItemPaymentNewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView checkState, @NonNull ImageView checkStateDetail,
      @NonNull ImageView checkStateIcon, @NonNull RelativeLayout defaultSettingLayout,
      @NonNull ImageView deleteIcon, @NonNull View dividerLine, @NonNull ImageView itemCopy,
      @NonNull ShapeTextView itemTopLine, @NonNull ImageView modifyIcon,
      @NonNull TextView paymentBankName, @NonNull ShapeTextView paymentDefault,
      @NonNull TextView paymentName, @NonNull TextView paymentNumber,
      @NonNull ShapeTextView paymentSetDefault, @NonNull TextView paymentUsername) {
    this.rootView = rootView;
    this.checkState = checkState;
    this.checkStateDetail = checkStateDetail;
    this.checkStateIcon = checkStateIcon;
    this.defaultSettingLayout = defaultSettingLayout;
    this.deleteIcon = deleteIcon;
    this.dividerLine = dividerLine;
    this.itemCopy = itemCopy;
    this.itemTopLine = itemTopLine;
    this.modifyIcon = modifyIcon;
    this.paymentBankName = paymentBankName;
    this.paymentDefault = paymentDefault;
    this.paymentName = paymentName;
    this.paymentNumber = paymentNumber;
    this.paymentSetDefault = paymentSetDefault;
    this.paymentUsername = paymentUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attaches nothing; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout attributes against its container, because false
    // stops the inflater from adding the root.
    View root = inflater.inflate(R.layout.cpt_item_payment_new, parent, false);
    // parent must be non-null when attachToParent is true; this addView is the only place the root
    // gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemPaymentNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.check_state;
      // A view of another class under check_state throws ClassCastException here through the
      // inferred cast, rather than reaching the missing-view path.
      TextView checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.check_state_detail;
      ImageView checkStateDetail = ViewBindings.findChildViewById(rootView, id);
      if (checkStateDetail == null) {
        break missingId;
      }

      id = R.id.check_state_icon;
      ImageView checkStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkStateIcon == null) {
        break missingId;
      }

      id = R.id.default_setting_layout;
      RelativeLayout defaultSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultSettingLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_copy;
      ImageView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_top_line;
      ShapeTextView itemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTopLine == null) {
        break missingId;
      }

      id = R.id.modify;
      ImageView modifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.payment_bankname;
      TextView paymentBankName = ViewBindings.findChildViewById(rootView, id);
      if (paymentBankName == null) {
        break missingId;
      }

      id = R.id.payment_default;
      ShapeTextView paymentDefault = ViewBindings.findChildViewById(rootView, id);
      if (paymentDefault == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_number;
      TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
        break missingId;
      }

      id = R.id.payment_set_default;
      ShapeTextView paymentSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (paymentSetDefault == null) {
        break missingId;
      }

      id = R.id.payment_username;
      TextView paymentUsername = ViewBindings.findChildViewById(rootView, id);
      if (paymentUsername == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast still throws
      // ClassCastException if the root is not a ShapeLinearLayout.
      return new CptItemPaymentNewBinding((ShapeLinearLayout) rootView, checkState, checkStateDetail,
          checkStateIcon, defaultSettingLayout, deleteIcon, dividerLine, itemCopy, itemTopLine,
          modifyIcon, paymentBankName, paymentDefault, paymentName, paymentNumber,
          paymentSetDefault, paymentUsername);
    }
    // id still holds the failed lookup. For example, if the six views checked before item_copy are
    // found and item_copy is not, the message names item_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

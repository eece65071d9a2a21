/*
 * Holds typed references to the views of the cpt_popup_recharge_inputname layout so callers can
 * reach them without their own id lookups. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and end in bind; a caller with an already inflated root can call
 * bind directly. bind looks up the seventeen child ids in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws, naming the first id it could not find. All
 * fields are final and set once in the constructor, so a binding keeps pointing at the same views
 * for its whole lifetime.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every view field is
 * public and final, and the constructor itself checks nothing.
 */
public final class CptPopupRechargeInputnameBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ShapeLinearLayout because bind casts the view it is given to that
   * type.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * The certificate number and the three name inputs are PasswordClearEditText, while the
   * certificate type is a ChooseCommonItemView, so code that reads text from these fields cannot
   * treat all five alike.
   */
  @NonNull
  public final PasswordClearEditText kycCertNumValue;

  @NonNull
  public final ChooseCommonItemView kycCertTypeValue;

  @NonNull
  public final PasswordClearEditText kycFirstnameValue;

  @NonNull
  public final PasswordClearEditText kycFullnameValue;

  @NonNull
  public final PasswordClearEditText kycLastnameValue;

  @NonNull
  public final LinearLayout rechargeCertNumLayout;

  @NonNull
  public final LinearLayout rechargeCertTypeLayout;

  @NonNull
  public final LinearLayout rechargeFirstnameLayout;

  @NonNull
  public final LinearLayout rechargeFullnameLayout;

  @NonNull
  public final TextView rechargeInputnameChecktext;

  @NonNull
  public final LinearLayout rechargeLastnameLayout;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Only stores its arguments; bind is the path that ensures each argument was really found in the
   * layout.
   */
  public CptPopupRechargeInputnameBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull PasswordClearEditText kycCertNumValue,
      @NonNull ChooseCommonItemView kycCertTypeValue,
      @NonNull PasswordClearEditText kycFirstnameValue,
      @NonNull PasswordClearEditText kycFullnameValue,
      @NonNull PasswordClearEditText kycLastnameValue,
      @NonNull LinearLayout rechargeCertNumLayout, @NonNull LinearLayout rechargeCertTypeLayout,
      @NonNull LinearLayout rechargeFirstnameLayout,
      @NonNull LinearLayout rechargeFullnameLayout, @NonNull TextView rechargeInputnameChecktext,
      @NonNull LinearLayout rechargeLastnameLayout, @NonNull TextView tip1,
      @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.kycCertNumValue = kycCertNumValue;
    this.kycCertTypeValue = kycCertTypeValue;
    this.kycFirstnameValue = kycFirstnameValue;
    this.kycFullnameValue = kycFullnameValue;
    this.kycLastnameValue = kycLastnameValue;
    this.rechargeCertNumLayout = rechargeCertNumLayout;
    this.rechargeCertTypeLayout = rechargeCertTypeLayout;
    this.rechargeFirstnameLayout = rechargeFirstnameLayout;
    this.rechargeFullnameLayout = rechargeFullnameLayout;
    this.rechargeInputnameChecktext = rechargeInputnameChecktext;
    this.rechargeLastnameLayout = rechargeLastnameLayout;
    this.tip1 = tip1;
    this.tipsLayout = tipsLayout;
  }

  /**
   * Returns the same object as getRoot but keeps the ShapeLinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root get no parent to resolve
   * against and the view stays detached until the caller adds it.
   */
  @NonNull
  public static CptPopupRechargeInputnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupRechargeInputnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build LayoutParams from it while
    // the view stays detached; the attach is then done by hand. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_popup_recharge_inputname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView rather than
   * matching rootView itself.
   */
  @NonNull
  public static CptPopupRechargeInputnameBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // Lookups run in this fixed order and stop at the first absent view. For example, if both
    // cancel_button and tip1 were absent, only cancel_button would be named in the exception.
    missingId: {
      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.kyc_cert_num_value;
      PasswordClearEditText kycCertNumValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCertNumValue == null) {
        break missingId;
      }

      id = R.id.kyc_cert_type_value;
      ChooseCommonItemView kycCertTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCertTypeValue == null) {
        break missingId;
      }

      id = R.id.kyc_firstname_value;
      PasswordClearEditText kycFirstnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_fullname_value;
      PasswordClearEditText kycFullnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycFullnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_lastname_value;
      PasswordClearEditText kycLastnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycLastnameValue == null) {
        break missingId;
      }

      // Field names for the row containers do not follow their ids. recharge_cert_num_ll becomes
      // rechargeCertNumLayout, and recharge_cert_type, which has no _ll suffix, becomes
      // rechargeCertTypeLayout, so search by id when matching a field to the layout.
      id = R.id.recharge_cert_num_ll;
      LinearLayout rechargeCertNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCertNumLayout == null) {
        break missingId;
      }

      id = R.id.recharge_cert_type;
      LinearLayout rechargeCertTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCertTypeLayout == null) {
        break missingId;
      }

      id = R.id.recharge_firstname_ll;
      LinearLayout rechargeFirstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeFirstnameLayout == null) {
        break missingId;
      }

      id = R.id.recharge_fullname_ll;
      LinearLayout rechargeFullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeFullnameLayout == null) {
        break missingId;
      }

      id = R.id.recharge_inputname_checktext;
      TextView rechargeInputnameChecktext = ViewBindings.findChildViewById(rootView, id);
      if (rechargeInputnameChecktext == null) {
        break missingId;
      }

      id = R.id.recharge_lastname_ll;
      LinearLayout rechargeLastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLastnameLayout == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout's root to
      // be a ShapeLinearLayout and throws ClassCastException otherwise.
      return new CptPopupRechargeInputnameBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, kycCertNumValue, kycCertTypeValue,
          kycFirstnameValue, kycFullnameValue, kycLastnameValue, rechargeCertNumLayout,
          rechargeCertTypeLayout, rechargeFirstnameLayout, rechargeFullnameLayout,
          rechargeInputnameChecktext, rechargeLastnameLayout, tip1, tipsLayout);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName yields
    // that view's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

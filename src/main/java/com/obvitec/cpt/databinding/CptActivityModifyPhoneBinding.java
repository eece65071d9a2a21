/*
 * Gives the cpt_activity_modify_phone layout a typed holder whose final fields point at its views.
 * inflate builds the view tree from the layout and passes the root to bind; callers that already
 * have a tree can call bind directly. bind looks up each required child by id, including the root
 * of an included layout whose own binding it builds. It calls the constructor only when all are
 * present, so no partly filled instance is ever returned.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;

/**
 * Each field is set once by the constructor. rootView is the top of the tree, and the other views
 * are found beneath it by bind.
 */
public final class CptActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final DrawableTextView modifyEmailTips;

  @NonNull
  public final ShapeLinearLayout modifyEmailTipsLayout;

  @NonNull
  public final LinearLayout newEmailCodeLl;

  @NonNull
  public final ShapeLinearLayout newEmailCodeValue;

  @NonNull
  public final CountdownView newEmailCountdown;

  @NonNull
  public final LinearLayout newEmailLl;

  @NonNull
  public final InputMobileWithCountryCodeView newEmailValue;

  @NonNull
  public final EditText newEmailVerifyCode;

  /**
   * This is not a view but the binding of an included layout, built from the view with id
   * phone_code_mail_guide; that layout's children are reached through this object.
   */
  @NonNull
  public final CptIncludePhoneCodeMailGuideBinding phoneCodeMailGuide;

  /**
   * Stores the given references without lookups or null checks; bind is the path that ensures each
   * one was found.
   */
  public CptActivityModifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull DrawableTextView modifyEmailTips,
      @NonNull ShapeLinearLayout modifyEmailTipsLayout, @NonNull LinearLayout newEmailCodeLl,
      @NonNull ShapeLinearLayout newEmailCodeValue, @NonNull CountdownView newEmailCountdown,
      @NonNull LinearLayout newEmailLl, @NonNull InputMobileWithCountryCodeView newEmailValue,
      @NonNull EditText newEmailVerifyCode,
      @NonNull CptIncludePhoneCodeMailGuideBinding phoneCodeMailGuide) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.modifyEmailTips = modifyEmailTips;
    this.modifyEmailTipsLayout = modifyEmailTipsLayout;
    this.newEmailCodeLl = newEmailCodeLl;
    this.newEmailCodeValue = newEmailCodeValue;
    this.newEmailCountdown = newEmailCountdown;
    this.newEmailLl = newEmailLl;
    this.newEmailValue = newEmailValue;
    this.newEmailVerifyCode = newEmailVerifyCode;
    this.phoneCodeMailGuide = phoneCodeMailGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns parent instead of the layout's root, and bind needs the root. Passing parent still
    // lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.cpt_activity_modify_phone, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before every lookup so that after a break it still holds the id that
      // failed. For example, if confirm_button is found but modify_email_tips is not, id ends as
      // R.id.modify_email_tips.
      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.modify_email_tips;
      DrawableTextView modifyEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmailTips == null) {
        break missingId;
      }

      id = R.id.modify_email_tips_layout;
      ShapeLinearLayout modifyEmailTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmailTipsLayout == null) {
        break missingId;
      }

      id = R.id.new_email_code_ll;
      LinearLayout newEmailCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (newEmailCodeLl == null) {
        break missingId;
      }

      id = R.id.new_email_code_value;
      ShapeLinearLayout newEmailCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (newEmailCodeValue == null) {
        break missingId;
      }

      id = R.id.new_email_countdown;
      CountdownView newEmailCountdown = ViewBindings.findChildViewById(rootView, id);
      if (newEmailCountdown == null) {
        break missingId;
      }

      id = R.id.new_email_ll;
      LinearLayout newEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (newEmailLl == null) {
        break missingId;
      }

      id = R.id.new_email_value;
      InputMobileWithCountryCodeView newEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (newEmailValue == null) {
        break missingId;
      }

      id = R.id.new_email_verify_code;
      EditText newEmailVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (newEmailVerifyCode == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_guide;
      // Looked up as a plain View because only the included layout's root is needed; its own
      // children are resolved by the nested bind.
      View phoneCodeMailGuide = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailGuide == null) {
        break missingId;
      }
      // Runs only after every direct child was found; nothing here catches an exception from the
      // nested bind, so one would propagate unchanged.
      CptIncludePhoneCodeMailGuideBinding binding_phoneCodeMailGuide = CptIncludePhoneCodeMailGuideBinding.bind(phoneCodeMailGuide);

      // The cast assumes rootView is the layout's RelativeLayout root; a root of another type
      // throws ClassCastException here.
      return new CptActivityModifyPhoneBinding((RelativeLayout) rootView, confirmButton,
          modifyEmailTips, modifyEmailTipsLayout, newEmailCodeLl, newEmailCodeValue,
          newEmailCountdown, newEmailLl, newEmailValue, newEmailVerifyCode,
          binding_phoneCodeMailGuide);
    }
    // getResourceName expands the int id into package:id/name form, so the message names the view,
    // for example ending in id/new_email_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

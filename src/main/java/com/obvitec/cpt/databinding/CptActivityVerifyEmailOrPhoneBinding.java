/*
 * Holds typed references to the views of the cpt_activity_verify_email_or_phone layout, which has
 * both an email input and a phone input with country code. The inflate overloads create the tree
 * and pass its root to bind. bind checks seven required children by ID in order and builds the
 * binding only if all are found. Otherwise it throws with the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityVerifyEmailOrPhoneBinding implements ViewBinding {
  /**
   * Set by bind through a cast to LinearLayout, so a root of another type fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegistNext;

  @NonNull
  public final TextView jumpNext;

  @NonNull
  public final LinearLayout jumpNextLayout;

  @NonNull
  public final TextView verifyDesc;

  @NonNull
  public final PasswordClearEditText verifyEmail;

  @NonNull
  public final InputMobileWithCountryCodeView verifyPhone;

  @NonNull
  public final TextView verifyTitle;

  /**
   * Only assigns the arguments; null safety comes from bind, not from this constructor.
   */
  public CptActivityVerifyEmailOrPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegistNext, @NonNull TextView jumpNext,
      @NonNull LinearLayout jumpNextLayout, @NonNull TextView verifyDesc,
      @NonNull PasswordClearEditText verifyEmail, @NonNull InputMobileWithCountryCodeView verifyPhone,
      @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.btnRegistNext = btnRegistNext;
    this.jumpNext = jumpNext;
    this.jumpNextLayout = jumpNextLayout;
    this.verifyDesc = verifyDesc;
    this.verifyEmail = verifyEmail;
    this.verifyPhone = verifyPhone;
    this.verifyTitle = verifyTitle;
  }

  // Root view with its concrete layout type.
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityVerifyEmailOrPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityVerifyEmailOrPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent.
    // attachToParent then controls the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_verify_email_or_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityVerifyEmailOrPhoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below reports whichever child caused the early
    // exit.
    int id;
    // A null lookup leaves this block at once, skipping later checks and the constructor. For
    // example, if jump_next is absent, id is R.id.jump_next and verify_desc is never looked up.
    missingId: {
      id = R.id.btn_regist_next;
      AppCompatButton btnRegistNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistNext == null) {
        break missingId;
      }

      id = R.id.jump_next;
      TextView jumpNext = ViewBindings.findChildViewById(rootView, id);
      if (jumpNext == null) {
        break missingId;
      }

      id = R.id.jump_next_layout;
      LinearLayout jumpNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpNextLayout == null) {
        break missingId;
      }

      id = R.id.verify_desc;
      TextView verifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyDesc == null) {
        break missingId;
      }

      id = R.id.verify_email;
      PasswordClearEditText verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.verify_phone;
      // A view found under this ID that is not an InputMobileWithCountryCodeView fails here with
      // ClassCastException instead of taking the missing-ID path.
      InputMobileWithCountryCodeView verifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhone == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // Reached only after all seven child lookups have returned non-null views.
      return new CptActivityVerifyEmailOrPhoneBinding((LinearLayout) rootView, btnRegistNext,
          jumpNext, jumpNextLayout, verifyDesc, verifyEmail, verifyPhone, verifyTitle);
    }
    // The package:type/entry name from getResourceName makes the message name the exact child that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

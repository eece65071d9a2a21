/*
 * Wraps the inflated layout for step three of a password reset. It keeps typed references to the
 * root LinearLayout, a next button, two PasswordClearEditText fields, five LinearLayouts whose ids
 * name password strength, and one text view. An instance comes either from inflate, which inflates
 * the layout resource and hands its root to bind, or from bind called on an existing view tree.
 * bind resolves every child by id before calling the constructor, and throws if any lookup fails.
 * A built binding therefore never holds a null field, and its fields are final and set once.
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
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityResetpasswordStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResetNext;

  @NonNull
  public final PasswordClearEditText etResetConfirmPassword;

  @NonNull
  public final PasswordClearEditText etResetPassword;

  @NonNull
  public final LinearLayout llPasswordStrength;

  @NonNull
  public final LinearLayout llPasswordStrengthLength;

  @NonNull
  public final LinearLayout llPasswordStrengthLetter;

  @NonNull
  public final LinearLayout llPasswordStrengthNum;

  @NonNull
  public final LinearLayout llPasswordStrengthSymbol;

  @NonNull
  public final TextView resetLoginNow;

  public CptActivityResetpasswordStep3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResetNext, @NonNull PasswordClearEditText etResetConfirmPassword,
      @NonNull PasswordClearEditText etResetPassword, @NonNull LinearLayout llPasswordStrength,
      @NonNull LinearLayout llPasswordStrengthLength,
      @NonNull LinearLayout llPasswordStrengthLetter,
      @NonNull LinearLayout llPasswordStrengthNum, @NonNull LinearLayout llPasswordStrengthSymbol,
      @NonNull TextView resetLoginNow) {
    this.rootView = rootView;
    this.btnResetNext = btnResetNext;
    this.etResetConfirmPassword = etResetConfirmPassword;
    this.etResetPassword = etResetPassword;
    this.llPasswordStrength = llPasswordStrength;
    this.llPasswordStrengthLength = llPasswordStrengthLength;
    this.llPasswordStrengthLetter = llPasswordStrengthLetter;
    this.llPasswordStrengthNum = llPasswordStrengthNum;
    this.llPasswordStrengthSymbol = llPasswordStrengthSymbol;
    this.resetLoginNow = resetLoginNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind got by casting its argument, so this is the layout's own
    // root and not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static CptActivityResetpasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityResetpasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout root
    // rather than the parent. The parent still supplies layout params, and the attaching is done
    // by hand below so that bind always receives the root.
    View root = inflater.inflate(R.layout.cpt_activity_resetpassword_step3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityResetpasswordStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order: the button, the confirm field, the password field, the
      // strength container with its four rows, then the text view. If several views are absent,
      // only the earliest in this order is reported.
      id = R.id.btn_reset_next;
      // findChildViewById is generic, so a view that exists under this id but has another class
      // throws ClassCastException at this assignment, not the missing-view exception.
      AppCompatButton btnResetNext = ViewBindings.findChildViewById(rootView, id);
      if (btnResetNext == null) {
        break missingId;
      }

      id = R.id.et_reset_confirm_password;
      PasswordClearEditText etResetConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etResetConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_reset_password;
      PasswordClearEditText etResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (etResetPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_strength;
      LinearLayout llPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrength == null) {
        break missingId;
      }

      id = R.id.ll_password_strength_length;
      LinearLayout llPasswordStrengthLength = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthLength == null) {
        break missingId;
      }

      id = R.id.ll_password_strength_letter;
      LinearLayout llPasswordStrengthLetter = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthLetter == null) {
        break missingId;
      }

      id = R.id.ll_password_strength_num;
      LinearLayout llPasswordStrengthNum = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthNum == null) {
        break missingId;
      }

      id = R.id.ll_password_strength_symbol;
      LinearLayout llPasswordStrengthSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthSymbol == null) {
        break missingId;
      }

      id = R.id.reset_login_now;
      TextView resetLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (resetLoginNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all nine children were found.
      return new CptActivityResetpasswordStep3Binding((LinearLayout) rootView, btnResetNext,
          etResetConfirmPassword, etResetPassword, llPasswordStrength, llPasswordStrengthLength,
          llPasswordStrengthLetter, llPasswordStrengthNum, llPasswordStrengthSymbol,
          resetLoginNow);
    }
    // id still holds the value set just before the failed lookup. For example, if only the last
    // lookup failed, getResourceName yields the name for reset_login_now, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

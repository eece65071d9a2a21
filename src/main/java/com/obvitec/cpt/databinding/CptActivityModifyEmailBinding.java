/*
 * Binds the views of the cpt_activity_modify_email layout to typed, final public fields. inflate
 * creates the tree and hands its root to bind. bind checks nine required children in a fixed order
 * and stops at the first one missing. A returned binding therefore always has every field set to a
 * view inside that root.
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
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityModifyEmailBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must have a RelativeLayout at its top.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Filled from the view with id modify_email_tips, not from an id that matches the field name.
   */
  @NonNull
  public final DrawableTextView emailTips;

  @NonNull
  public final ShapeLinearLayout emailTipsLayout;

  /**
   * Filled from the view with id new_email_verify_code. It is the constructor's last argument even
   * though it is the fourth field declared.
   */
  @NonNull
  public final EditText emailVerifyCodeInput;

  @NonNull
  public final LinearLayout newEmailCodeLl;

  @NonNull
  public final ShapeLinearLayout newEmailCodeValue;

  @NonNull
  public final CountdownView newEmailCountdown;

  @NonNull
  public final LinearLayout newEmailLl;

  @NonNull
  public final PasswordClearEditText newEmailValue;

  /**
   * Parameters follow the order bind passes them, not the order of the field declarations. Several
   * share a type, such as the two LinearLayout rows, so swapped arguments still compile and bind
   * the wrong views.
   */
  public CptActivityModifyEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull DrawableTextView emailTips,
      @NonNull ShapeLinearLayout emailTipsLayout, @NonNull LinearLayout newEmailCodeLl,
      @NonNull ShapeLinearLayout newEmailCodeValue, @NonNull CountdownView newEmailCountdown,
      @NonNull LinearLayout newEmailLl, @NonNull PasswordClearEditText newEmailValue,
      @NonNull EditText emailVerifyCodeInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emailTips = emailTips;
    this.emailTipsLayout = emailTipsLayout;
    this.emailVerifyCodeInput = emailVerifyCodeInput;
    this.newEmailCodeLl = newEmailCodeLl;
    this.newEmailCodeValue = newEmailCodeValue;
    this.newEmailCountdown = newEmailCountdown;
    this.newEmailLl = newEmailLl;
    this.newEmailValue = newEmailValue;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Same object as getRoot, typed as RelativeLayout.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the root, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // searches the right tree. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.cpt_activity_modify_email, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityModifyEmailBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that failed, which the error message then uses.
    int id;
    missingId: {
      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.modify_email_tips;
      DrawableTextView emailTips = ViewBindings.findChildViewById(rootView, id);
      if (emailTips == null) {
        break missingId;
      }

      id = R.id.modify_email_tips_layout;
      ShapeLinearLayout emailTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTipsLayout == null) {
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
      PasswordClearEditText newEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (newEmailValue == null) {
        break missingId;
      }

      id = R.id.new_email_verify_code;
      // This is the last lookup. Reaching the return below means all nine views were found.
      EditText emailVerifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyCodeInput == null) {
        break missingId;
      }

      return new CptActivityModifyEmailBinding((RelativeLayout) rootView, confirmButton, emailTips,
          emailTipsLayout, newEmailCodeLl, newEmailCodeValue, newEmailCountdown, newEmailLl,
          newEmailValue, emailVerifyCodeInput);
    }
    // Only the first missing id is reported; later lookups never run, so other missing views
    // surface only after this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

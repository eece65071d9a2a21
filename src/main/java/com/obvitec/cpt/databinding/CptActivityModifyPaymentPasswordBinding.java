/*
 * Binds the views of the cpt_activity_modify_payment_password layout to typed, final public
 * fields. inflate creates the tree and passes its root to bind. bind resolves eleven required
 * children in a fixed order, and a returned binding has every one of them. The fields cover a
 * close and a confirm button, two password inputs with their rows, three strength-indicator rows
 * with their container, and a title bar.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityModifyPaymentPasswordBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Has the same type as confirmButton, so the two can be swapped in the constructor without a
   * compile error.
   */
  @NonNull
  public final ShapeTextView closeButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Container of the length, letter and number strength rows. This binding has no field for a
   * symbol row.
   */
  @NonNull
  public final LinearLayout llPasswordStrength;

  @NonNull
  public final LinearLayout llPasswordStrengthLength;

  @NonNull
  public final LinearLayout llPasswordStrengthLetter;

  @NonNull
  public final LinearLayout llPasswordStrengthNum;

  @NonNull
  public final LinearLayout newPwdComfirmLl;

  /**
   * The second password input. It has the same type as newPwdValue, so the constructor's argument
   * order is all that tells them apart.
   */
  @NonNull
  public final PasswordClearEditText newPwdComfirmValue;

  @NonNull
  public final LinearLayout newPwdLl;

  @NonNull
  public final PasswordClearEditText newPwdValue;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Parameters follow bind's lookup order rather than any layout order. Keep the two in step when
   * adding or removing a view.
   */
  public CptActivityModifyPaymentPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView closeButton, @NonNull ShapeTextView confirmButton,
      @NonNull LinearLayout llPasswordStrength, @NonNull LinearLayout llPasswordStrengthLength,
      @NonNull LinearLayout llPasswordStrengthLetter, @NonNull LinearLayout llPasswordStrengthNum,
      @NonNull LinearLayout newPwdComfirmLl, @NonNull PasswordClearEditText newPwdComfirmValue,
      @NonNull LinearLayout newPwdLl, @NonNull PasswordClearEditText newPwdValue,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.llPasswordStrength = llPasswordStrength;
    this.llPasswordStrengthLength = llPasswordStrengthLength;
    this.llPasswordStrengthLetter = llPasswordStrengthLetter;
    this.llPasswordStrengthNum = llPasswordStrengthNum;
    this.newPwdComfirmLl = newPwdComfirmLl;
    this.newPwdComfirmValue = newPwdComfirmValue;
    this.newPwdLl = newPwdLl;
    this.newPwdValue = newPwdValue;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, typed as RelativeLayout.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityModifyPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nothing, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityModifyPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. Attaching, when requested,
    // happens separately below.
    View root = inflater.inflate(R.layout.cpt_activity_modify_payment_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityModifyPaymentPasswordBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null.
    int id;
    // Each lookup exits this labelled block on null. Only the return inside it ends the method
    // normally.
    missingId: {
      id = R.id.close_button;
      ShapeTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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

      id = R.id.new_pwd_comfirm_ll;
      LinearLayout newPwdComfirmLl = ViewBindings.findChildViewById(rootView, id);
      if (newPwdComfirmLl == null) {
        break missingId;
      }

      id = R.id.new_pwd_comfirm_value;
      PasswordClearEditText newPwdComfirmValue = ViewBindings.findChildViewById(rootView, id);
      if (newPwdComfirmValue == null) {
        break missingId;
      }

      id = R.id.new_pwd_ll;
      LinearLayout newPwdLl = ViewBindings.findChildViewById(rootView, id);
      if (newPwdLl == null) {
        break missingId;
      }

      id = R.id.new_pwd_value;
      PasswordClearEditText newPwdValue = ViewBindings.findChildViewById(rootView, id);
      if (newPwdValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CptActivityModifyPaymentPasswordBinding((RelativeLayout) rootView, closeButton,
          confirmButton, llPasswordStrength, llPasswordStrengthLength, llPasswordStrengthLetter,
          llPasswordStrengthNum, newPwdComfirmLl, newPwdComfirmValue, newPwdLl, newPwdValue,
          toolbar);
    }
    // Converts the failing id to its resource name for the message, so the first view not found,
    // for example close_button, is named. Views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

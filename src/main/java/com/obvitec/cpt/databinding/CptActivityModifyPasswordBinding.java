/*
 * Binds the views of the cpt_activity_modify_password layout to typed, final public fields.
 * inflate builds the tree and delegates to bind. bind searches for fifteen required children, the
 * root aside, one after another, in alphabetical order of their ids. It either returns a binding
 * with every field set, or throws on the first id it cannot find. The fields cover two password
 * inputs with their rows, a group of strength-indicator rows, a tips area with a checkbox, a title
 * bar and a confirm button.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityModifyPasswordBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Container for the four strength rows below: length, letter, number and symbol.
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
  public final LinearLayout llPasswordStrengthSymbol;

  /**
   * Bound from id modify_email_tips. R.id values are shared across the app, so the email binding
   * uses the same id, but each bind searches only its own root.
   */
  @NonNull
  public final DrawableTextView modifyEmailTips;

  @NonNull
  public final ShapeLinearLayout modifyEmailTipsLayout;

  @NonNull
  public final LinearLayout newPwdComfirmLl;

  /**
   * Holds the second password input. It has the same type as newPwdValue, so mixing up the two in
   * the constructor would still compile.
   */
  @NonNull
  public final PasswordClearEditText newPwdComfirmValue;

  @NonNull
  public final LinearLayout newPwdLl;

  @NonNull
  public final PasswordClearEditText newPwdValue;

  @NonNull
  public final ShapeCheckBox tipsCheckbox;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Arguments must come in the order bind uses. Many share a type, LinearLayout and
   * PasswordClearEditText in particular, so the compiler cannot catch a swap.
   */
  public CptActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ShapeTextView confirmButton,
      @NonNull LinearLayout llPasswordStrength, @NonNull LinearLayout llPasswordStrengthLength,
      @NonNull LinearLayout llPasswordStrengthLetter, @NonNull LinearLayout llPasswordStrengthNum,
      @NonNull LinearLayout llPasswordStrengthSymbol, @NonNull DrawableTextView modifyEmailTips,
      @NonNull ShapeLinearLayout modifyEmailTipsLayout,
      @NonNull LinearLayout newPwdComfirmLl, @NonNull PasswordClearEditText newPwdComfirmValue,
      @NonNull LinearLayout newPwdLl, @NonNull PasswordClearEditText newPwdValue,
      @NonNull ShapeCheckBox tipsCheckbox, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.confirmButton = confirmButton;
    this.llPasswordStrength = llPasswordStrength;
    this.llPasswordStrengthLength = llPasswordStrengthLength;
    this.llPasswordStrengthLetter = llPasswordStrengthLetter;
    this.llPasswordStrengthNum = llPasswordStrengthNum;
    this.llPasswordStrengthSymbol = llPasswordStrengthSymbol;
    this.modifyEmailTips = modifyEmailTips;
    this.modifyEmailTipsLayout = modifyEmailTipsLayout;
    this.newPwdComfirmLl = newPwdComfirmLl;
    this.newPwdComfirmValue = newPwdComfirmValue;
    this.newPwdLl = newPwdLl;
    this.newPwdValue = newPwdValue;
    this.tipsCheckbox = tipsCheckbox;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, but typed as RelativeLayout.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's top view. When attachToParent is set,
    // the view is added manually instead.
    View root = inflater.inflate(R.layout.cpt_activity_modify_password, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    // Every null lookup breaks out of this labelled block. A complete set returns from inside, so
    // the throw after the block runs only on failure.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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

      id = R.id.ll_password_strength_symbol;
      LinearLayout llPasswordStrengthSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthSymbol == null) {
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

      id = R.id.tips_checkbox;
      ShapeCheckBox tipsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tipsCheckbox == null) {
        break missingId;
      }

      // This is the fifteenth and last lookup. Passing it means every field below is non-null.
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CptActivityModifyPasswordBinding((RelativeLayout) rootView, bottom, confirmButton,
          llPasswordStrength, llPasswordStrengthLength, llPasswordStrengthLetter,
          llPasswordStrengthNum, llPasswordStrengthSymbol, modifyEmailTips, modifyEmailTipsLayout,
          newPwdComfirmLl, newPwdComfirmValue, newPwdLl, newPwdValue, tipsCheckbox, toolbar);
    }
    // Reports only the first missing id in lookup order. For example, if both bottom and toolbar
    // are absent, the message names bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

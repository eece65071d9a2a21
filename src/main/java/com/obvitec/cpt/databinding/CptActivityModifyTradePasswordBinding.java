/*
 * Gives the cpt_activity_modify_trade_password layout a typed holder: inflate creates the view
 * tree and passes its root to bind. bind resolves eleven required children by id in a fixed order
 * and throws at the first one absent. Either every field is filled or no instance is created. The
 * activity then works with the fields directly, such as the two PasswordClearEditText inputs and
 * the LinearLayout rows whose names begin with llPasswordStrength.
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
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Fields are final and set once; getRoot returns the same RelativeLayout the other views were
 * found under.
 */
public final class CptActivityModifyTradePasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final LinearLayout llPasswordStrength;

  @NonNull
  public final LinearLayout llPasswordStrengthLength;

  @NonNull
  public final LinearLayout llPasswordStrengthLetter;

  @NonNull
  public final LinearLayout llPasswordStrengthNum;

  @NonNull
  public final LinearLayout llPasswordStrengthSame;

  @NonNull
  public final LinearLayout llPasswordStrengthSymbol;

  @NonNull
  public final PasswordClearEditText newPwdConfirmValue;

  @NonNull
  public final PasswordClearEditText newPwdValue;

  @NonNull
  public final DrawableTextView safeVerifyPassed;

  /**
   * Filled from the view whose id is toolbar, not title_bar. The field name belongs to this class
   * and the id to the layout, so renaming one does not rename the other.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns in parameter order with no validation; bind reaches it only once all eleven lookups
   * are non-null.
   */
  public CptActivityModifyTradePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull LinearLayout llPasswordStrength,
      @NonNull LinearLayout llPasswordStrengthLength,
      @NonNull LinearLayout llPasswordStrengthLetter, @NonNull LinearLayout llPasswordStrengthNum,
      @NonNull LinearLayout llPasswordStrengthSame,
      @NonNull LinearLayout llPasswordStrengthSymbol,
      @NonNull PasswordClearEditText newPwdConfirmValue, @NonNull PasswordClearEditText newPwdValue,
      @NonNull DrawableTextView safeVerifyPassed, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.llPasswordStrength = llPasswordStrength;
    this.llPasswordStrengthLength = llPasswordStrengthLength;
    this.llPasswordStrengthLetter = llPasswordStrengthLetter;
    this.llPasswordStrengthNum = llPasswordStrengthNum;
    this.llPasswordStrengthSame = llPasswordStrengthSame;
    this.llPasswordStrengthSymbol = llPasswordStrengthSymbol;
    this.newPwdConfirmValue = newPwdConfirmValue;
    this.newPwdValue = newPwdValue;
    this.safeVerifyPassed = safeVerifyPassed;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityModifyTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityModifyTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately because LayoutInflater.inflate with attachToRoot
    // true returns the parent, while bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.cpt_activity_modify_trade_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null even though it is
      // marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityModifyTradePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that the value left in id after a break
      // names the failed view. For example, if ll_password_strength_same is absent, the first five
      // lookups succeed and id ends as R.id.ll_password_strength_same.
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

      id = R.id.ll_password_strength_same;
      LinearLayout llPasswordStrengthSame = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthSame == null) {
        break missingId;
      }

      id = R.id.ll_password_strength_symbol;
      LinearLayout llPasswordStrengthSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthSymbol == null) {
        break missingId;
      }

      id = R.id.new_pwd_confirm_value;
      // newPwdConfirmValue is looked up before newPwdValue; this order only decides which id is
      // reported when both are missing.
      PasswordClearEditText newPwdConfirmValue = ViewBindings.findChildViewById(rootView, id);
      if (newPwdConfirmValue == null) {
        break missingId;
      }

      id = R.id.new_pwd_value;
      PasswordClearEditText newPwdValue = ViewBindings.findChildViewById(rootView, id);
      if (newPwdValue == null) {
        break missingId;
      }

      id = R.id.safe_verify_passed;
      DrawableTextView safeVerifyPassed = ViewBindings.findChildViewById(rootView, id);
      if (safeVerifyPassed == null) {
        break missingId;
      }

      // The same toolbar id appears in the result screen's binding. Each bind searches only
      // beneath its own rootView, so the shared id does not clash.
      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Cast to RelativeLayout: the root of a different layout type throws ClassCastException
      // here, after all lookups have passed.
      return new CptActivityModifyTradePasswordBinding((RelativeLayout) rootView, confirmButton,
          llPasswordStrength, llPasswordStrengthLength, llPasswordStrengthLetter,
          llPasswordStrengthNum, llPasswordStrengthSame, llPasswordStrengthSymbol, newPwdConfirmValue,
          newPwdValue, safeVerifyPassed, titleBar);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

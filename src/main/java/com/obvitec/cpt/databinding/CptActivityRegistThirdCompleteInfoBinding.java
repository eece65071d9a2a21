/*
 * Binds the views of the cpt_activity_regist_third_complete_info layout to typed fields. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * seventeen descendants by id in a fixed order, stops at the first one that is absent, and throws
 * with that id's resource name. When all are found, it wraps them with the root in a new instance.
 * Instances hold only final references, so each binding stays tied to the single view tree it was
 * built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityRegistThirdCompleteInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting its argument, so it is the same object the
   * caller passed in, not a copy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegistNext;

  @NonNull
  public final PasswordClearEditText etRegistPassword;

  @NonNull
  public final LinearLayout gotoLoginLayout;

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
  public final PasswordClearEditText registAccount;

  @NonNull
  public final ShapeCheckBox registAgreementCheckbox;

  @NonNull
  public final AppCompatTextView registAgreementTips;

  @NonNull
  public final ChooseCountryView registChooseCountry;

  @NonNull
  public final PasswordClearEditText registInviter;

  @NonNull
  public final DrawableTextView registInviterTips;

  @NonNull
  public final TextView registLoginNow;

  @NonNull
  public final InputMobileWithCountryCodeView registMobile;

  @NonNull
  public final TextView subtitleView;

  public CptActivityRegistThirdCompleteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegistNext, @NonNull PasswordClearEditText etRegistPassword,
      @NonNull LinearLayout gotoLoginLayout, @NonNull LinearLayout llPasswordStrength,
      @NonNull LinearLayout llPasswordStrengthLength,
      @NonNull LinearLayout llPasswordStrengthLetter, @NonNull LinearLayout llPasswordStrengthNum,
      @NonNull LinearLayout llPasswordStrengthSymbol, @NonNull PasswordClearEditText registAccount,
      @NonNull ShapeCheckBox registAgreementCheckbox,
      @NonNull AppCompatTextView registAgreementTips,
      @NonNull ChooseCountryView registChooseCountry,
      @NonNull PasswordClearEditText registInviter,
      @NonNull DrawableTextView registInviterTips, @NonNull TextView registLoginNow,
      @NonNull InputMobileWithCountryCodeView registMobile, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.btnRegistNext = btnRegistNext;
    this.etRegistPassword = etRegistPassword;
    this.gotoLoginLayout = gotoLoginLayout;
    this.llPasswordStrength = llPasswordStrength;
    this.llPasswordStrengthLength = llPasswordStrengthLength;
    this.llPasswordStrengthLetter = llPasswordStrengthLetter;
    this.llPasswordStrengthNum = llPasswordStrengthNum;
    this.llPasswordStrengthSymbol = llPasswordStrengthSymbol;
    this.registAccount = registAccount;
    this.registAgreementCheckbox = registAgreementCheckbox;
    this.registAgreementTips = registAgreementTips;
    this.registChooseCountry = registChooseCountry;
    this.registInviter = registInviter;
    this.registInviterTips = registInviterTips;
    this.registLoginNow = registLoginNow;
    this.registMobile = registMobile;
    this.subtitleView = subtitleView;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static CptActivityRegistThirdCompleteInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRegistThirdCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.cpt_activity_regist_third_complete_info, parent, false);
    // Attaching is done by hand after inflating, so attachToParent set to true requires a non-null
    // parent, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after the
    // root has been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the seventeen ids; the root itself must be a LinearLayout,
   * since the final step casts it.
   */
  @NonNull
  public static CptActivityRegistThirdCompleteInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_regist_next;
      // findChildViewById returns null when no descendant carries the id; its result is cast to
      // the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatButton btnRegistNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistNext == null) {
        break missingId;
      }

      id = R.id.et_regist_password;
      PasswordClearEditText etRegistPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegistPassword == null) {
        break missingId;
      }

      id = R.id.goto_login_layout;
      LinearLayout gotoLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoLoginLayout == null) {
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

      // Lookups run in this fixed order and stop at the first null, so with both regist_account
      // and regist_mobile absent, only regist_account is reported.
      id = R.id.regist_account;
      PasswordClearEditText registAccount = ViewBindings.findChildViewById(rootView, id);
      if (registAccount == null) {
        break missingId;
      }

      id = R.id.regist_agreement_checkbox;
      ShapeCheckBox registAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.regist_agreement_tips;
      AppCompatTextView registAgreementTips = ViewBindings.findChildViewById(rootView, id);
      if (registAgreementTips == null) {
        break missingId;
      }

      id = R.id.regist_choose_country;
      ChooseCountryView registChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (registChooseCountry == null) {
        break missingId;
      }

      id = R.id.regist_inviter;
      PasswordClearEditText registInviter = ViewBindings.findChildViewById(rootView, id);
      if (registInviter == null) {
        break missingId;
      }

      id = R.id.regist_inviter_tips;
      DrawableTextView registInviterTips = ViewBindings.findChildViewById(rootView, id);
      if (registInviterTips == null) {
        break missingId;
      }

      id = R.id.regist_login_now;
      TextView registLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (registLoginNow == null) {
        break missingId;
      }

      id = R.id.regist_mobile;
      InputMobileWithCountryCodeView registMobile = ViewBindings.findChildViewById(rootView, id);
      if (registMobile == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new CptActivityRegistThirdCompleteInfoBinding((LinearLayout) rootView, btnRegistNext,
          etRegistPassword, gotoLoginLayout, llPasswordStrength, llPasswordStrengthLength,
          llPasswordStrengthLetter, llPasswordStrengthNum, llPasswordStrengthSymbol, registAccount,
          registAgreementCheckbox, registAgreementTips, registChooseCountry, registInviter,
          registInviterTips, registLoginNow, registMobile, subtitleView);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one; the
    // label and this local share a name, but Java keeps labels and variables apart.
    // getResourceName gives the package:type/entry form, for example ending in id/subtitle_view
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so callers always get a fully bound
    // instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

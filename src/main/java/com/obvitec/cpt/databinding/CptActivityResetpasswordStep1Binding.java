/*
 * Binds the views of the cpt_activity_resetpassword_step1 layout to typed fields. inflate builds
 * the tree and passes its root to bind. bind looks up seven descendants, among them a Toolbar and
 * an InputMobileWithCountryCodeView under regist_account, and stops with an exception at the first
 * absent id. Otherwise it returns a new instance holding the root and those views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;

public final class CptActivityResetpasswordStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegistNext;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  @NonNull
  public final InputMobileWithCountryCodeView registAccount;

  @NonNull
  public final ShapeCheckBox registAgreementCheckbox;

  @NonNull
  public final AppCompatTextView registAgreementTips;

  @NonNull
  public final TextView registLoginNow;

  @NonNull
  public final Toolbar tbTitle;

  /**
   * Keeps the references as given; nothing checks them here, so bind is the path that ensures none
   * are null.
   */
  public CptActivityResetpasswordStep1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegistNext, @NonNull AppCompatImageView ivHomeCustomer,
      @NonNull InputMobileWithCountryCodeView registAccount,
      @NonNull ShapeCheckBox registAgreementCheckbox,
      @NonNull AppCompatTextView registAgreementTips, @NonNull TextView registLoginNow,
      @NonNull Toolbar tbTitle) {
    this.rootView = rootView;
    this.btnRegistNext = btnRegistNext;
    this.ivHomeCustomer = ivHomeCustomer;
    this.registAccount = registAccount;
    this.registAgreementCheckbox = registAgreementCheckbox;
    this.registAgreementTips = registAgreementTips;
    this.registLoginNow = registLoginNow;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attaching, so no parent layout params apply to
   * the root.
   */
  @NonNull
  public static CptActivityResetpasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityResetpasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.cpt_activity_resetpassword_step1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly, and this happens before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityResetpasswordStep1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_regist_next;
      AppCompatButton btnRegistNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistNext == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView ivHomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCustomer == null) {
        break missingId;
      }

      // The id regist_account is bound to InputMobileWithCountryCodeView here; the result is cast
      // on assignment, so a view of a different class under this id throws ClassCastException.
      id = R.id.regist_account;
      InputMobileWithCountryCodeView registAccount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.regist_login_now;
      TextView registLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (registLoginNow == null) {
        break missingId;
      }

      // tb_title is looked up last, so it is reported only when all six earlier views are present.
      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // All seven views were found; the root cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new CptActivityResetpasswordStep1Binding((LinearLayout) rootView, btnRegistNext,
          ivHomeCustomer, registAccount, registAgreementCheckbox, registAgreementTips,
          registLoginNow, tbTitle);
    }
    // id is the failing lookup's id, for example iv_home_customer if that was the first absent
    // view; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

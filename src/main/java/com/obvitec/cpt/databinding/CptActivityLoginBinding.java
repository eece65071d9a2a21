/*
 * Inflates the cpt_activity_login layout, or wraps a root view that is already inflated, and holds
 * typed references to the root LinearLayout and twenty-two child views. Both inflate overloads end
 * in bind. bind resolves each child by id in a fixed order. It then either passes every view to
 * the constructor or throws on the first id it cannot find. All fields are final and set once in
 * the constructor, so an instance keeps the views it was built with.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot and getRootLayout both return this object, and bind fills
   * it by casting the view it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton loginCommitButton;

  @NonNull
  public final PasswordClearEditText passwordEdit;

  @NonNull
  public final InputMobileWithCountryCodeView phoneEdit;

  @NonNull
  public final AppCompatImageView languageIcon;

  /**
   * Bound to R.id.iv_login_apple, which bind expects to be a ShapeLinearLayout. The Google and
   * Telegram fields follow the same pattern with iv_login_google and iv_login_telegram.
   */
  @NonNull
  public final ShapeLinearLayout appleLoginLayout;

  @NonNull
  public final ShapeLinearLayout googleLoginLayout;

  @NonNull
  public final ShapeLinearLayout telegramLoginLayout;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final RelativeLayout forgetLayout;

  @NonNull
  public final TextView registNowText;

  @NonNull
  public final ShapeCheckBox saveAccountCheckBox;

  @NonNull
  public final TextView saveAccountTipsText;

  @NonNull
  public final TabLayout loginTabLayout;

  @NonNull
  public final LinearLayout phoneEmailLayout;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * tradingAccountEdit and tradingAccountPasswordEdit are both PasswordClearEditText, found under
   * R.id.trading_account and R.id.trading_account_password.
   */
  @NonNull
  public final PasswordClearEditText tradingAccountEdit;

  @NonNull
  public final LinearLayout tradingAccountLayout;

  @NonNull
  public final PasswordClearEditText tradingAccountPasswordEdit;

  @NonNull
  public final TextView tradingAccountServeText;

  @NonNull
  public final ShapeLinearLayout tradingAccountServeLayout;

  @NonNull
  public final AppCompatTextView forgetText;

  @NonNull
  public final TextView passwordErrorText;

  public CptActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton loginCommitButton, @NonNull PasswordClearEditText passwordEdit,
      @NonNull InputMobileWithCountryCodeView phoneEdit,
      @NonNull AppCompatImageView languageIcon, @NonNull ShapeLinearLayout appleLoginLayout,
      @NonNull ShapeLinearLayout googleLoginLayout,
      @NonNull ShapeLinearLayout telegramLoginLayout, @NonNull LinearLayout otherLoginLayout,
      @NonNull RelativeLayout forgetLayout, @NonNull TextView registNowText,
      @NonNull ShapeCheckBox saveAccountCheckBox, @NonNull TextView saveAccountTipsText,
      @NonNull TabLayout loginTabLayout, @NonNull LinearLayout phoneEmailLayout,
      @NonNull Toolbar titleToolbar, @NonNull PasswordClearEditText tradingAccountEdit,
      @NonNull LinearLayout tradingAccountLayout,
      @NonNull PasswordClearEditText tradingAccountPasswordEdit,
      @NonNull TextView tradingAccountServeText,
      @NonNull ShapeLinearLayout tradingAccountServeLayout,
      @NonNull AppCompatTextView forgetText, @NonNull TextView passwordErrorText) {
    this.rootView = rootView;
    this.loginCommitButton = loginCommitButton;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.languageIcon = languageIcon;
    this.appleLoginLayout = appleLoginLayout;
    this.googleLoginLayout = googleLoginLayout;
    this.telegramLoginLayout = telegramLoginLayout;
    this.otherLoginLayout = otherLoginLayout;
    this.forgetLayout = forgetLayout;
    this.registNowText = registNowText;
    this.saveAccountCheckBox = saveAccountCheckBox;
    this.saveAccountTipsText = saveAccountTipsText;
    this.loginTabLayout = loginTabLayout;
    this.phoneEmailLayout = phoneEmailLayout;
    this.titleToolbar = titleToolbar;
    this.tradingAccountEdit = tradingAccountEdit;
    this.tradingAccountLayout = tradingAccountLayout;
    this.tradingAccountPasswordEdit = tradingAccountPasswordEdit;
    this.tradingAccountServeText = tradingAccountServeText;
    this.tradingAccountServeLayout = tradingAccountServeLayout;
    this.forgetText = forgetText;
    this.passwordErrorText = passwordErrorText;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning the same root as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static CptActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so inflate returns the layout's own root rather
   * than parent, and parent only supplies layout params. Attaching is done by hand with addView,
   * which means attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CptActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup. When the block is left early it holds the id of the first view that
    // was not found.
    int id;
    // Labeled block. Any failed lookup breaks out to the error path below, while the success path
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_login_commit;
      // findChildViewById returns null when no view below rootView has this id. The generic result
      // is cast to the declared type on assignment, so a view of another type with this id fails
      // with ClassCastException instead.
      AppCompatButton loginCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCommitButton == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      PasswordClearEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      InputMobileWithCountryCodeView phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.iv_home_language;
      AppCompatImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_apple;
      ShapeLinearLayout appleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginLayout == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ShapeLinearLayout googleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginLayout == null) {
        break missingId;
      }

      id = R.id.iv_login_telegram;
      ShapeLinearLayout telegramLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (telegramLoginLayout == null) {
        break missingId;
      }

      // Lookups run in this order, which decides which id the exception names when several are
      // absent. Reordering them changes the reported id, not the outcome.
      id = R.id.ll_login_other;
      LinearLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.login_forget_layout;
      RelativeLayout forgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetLayout == null) {
        break missingId;
      }

      id = R.id.login_regist_now;
      TextView registNowText = ViewBindings.findChildViewById(rootView, id);
      if (registNowText == null) {
        break missingId;
      }

      id = R.id.login_save_account;
      ShapeCheckBox saveAccountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveAccountCheckBox == null) {
        break missingId;
      }

      id = R.id.login_save_account_tips;
      TextView saveAccountTipsText = ViewBindings.findChildViewById(rootView, id);
      if (saveAccountTipsText == null) {
        break missingId;
      }

      id = R.id.login_tablayout;
      TabLayout loginTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTabLayout == null) {
        break missingId;
      }

      id = R.id.phone_email_layout;
      LinearLayout phoneEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmailLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.trading_account;
      PasswordClearEditText tradingAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tradingAccountEdit == null) {
        break missingId;
      }

      id = R.id.trading_account_layout;
      LinearLayout tradingAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingAccountLayout == null) {
        break missingId;
      }

      id = R.id.trading_account_password;
      PasswordClearEditText tradingAccountPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (tradingAccountPasswordEdit == null) {
        break missingId;
      }

      id = R.id.trading_account_serve;
      TextView tradingAccountServeText = ViewBindings.findChildViewById(rootView, id);
      if (tradingAccountServeText == null) {
        break missingId;
      }

      id = R.id.trading_account_serve_layout;
      ShapeLinearLayout tradingAccountServeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingAccountServeLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      AppCompatTextView forgetText = ViewBindings.findChildViewById(rootView, id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.tv_login_password_error;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast assumes the given root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new CptActivityLoginBinding((LinearLayout) rootView, loginCommitButton,
          passwordEdit, phoneEdit, languageIcon, appleLoginLayout, googleLoginLayout,
          telegramLoginLayout, otherLoginLayout, forgetLayout, registNowText, saveAccountCheckBox,
          saveAccountTipsText, loginTabLayout, phoneEmailLayout, titleToolbar, tradingAccountEdit,
          tradingAccountLayout, tradingAccountPasswordEdit, tradingAccountServeText,
          tradingAccountServeLayout, forgetText, passwordErrorText);
    }
    // A local variable may share the label's name because Java keeps labels and variables apart.
    // Example: if et_login_phone is missing, the two views already found are dropped and the
    // message becomes Missing required view with ID: followed by a name such as
    // package:id/et_login_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the cpt_popup_common_verify layout to typed final fields, so callers reach
 * each child without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds every required child by id and hands them all to the constructor,
 * and it can also be called on a root view inflated elsewhere. The root must be a
 * ShapeLinearLayout and every looked-up id must exist beneath it, or bind throws. The object keeps
 * no state beyond these references.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Holds one final field for each child id that bind looks up, plus the root. Fields are assigned
 * once in the constructor and never change.
 */
public final class CptPopupCommonVerifyBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts the view it was given to
   * ShapeLinearLayout before storing it here.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Bound from R.id.cv_countdown, so its name does not follow its id. Search for the id, not the
   * field name, when editing the layout.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout emailAuthLayout;

  @NonNull
  public final LinearLayout googleAuthLayout;

  @NonNull
  public final ShapeLinearLayout googleCodeLayout;

  @NonNull
  public final TextView googleCodePaste;

  @NonNull
  public final EditText googleVerifyCode;

  /**
   * Typed as the app's PasswordClearEditText, so the layout must declare that class for
   * pay_pwd_code for bind to succeed.
   */
  @NonNull
  public final PasswordClearEditText payPwdCode;

  @NonNull
  public final LinearLayout payPwdLayout;

  @NonNull
  public final LinearLayout phoneAuthLayout;

  @NonNull
  public final ShapeLinearLayout phoneCodeMailTip;

  @NonNull
  public final TextView phoneCodeMailTipAction;

  @NonNull
  public final TextView phoneCodeMailTipText;

  /**
   * A second CountdownView, separate from countdownView, bound from R.id.phone_countdown.
   */
  @NonNull
  public final CountdownView phoneCountdown;

  @NonNull
  public final EditText phoneVerifyCode;

  @NonNull
  public final ShapeLinearLayout phoneVerifyCodeLayout;

  @NonNull
  public final TextView phoneVerifyTips;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final ShapeLinearLayout verifyCodeLayout;

  @NonNull
  public final TextView verifyEmailStateTips;

  @NonNull
  public final TextView verifyPaymentStateTips;

  @NonNull
  public final TextView verifyPhoneStateTips;

  @NonNull
  public final TextView verifySwitch;

  @NonNull
  public final TextView verifyTips;

  public CptPopupCommonVerifyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetSubtitle,
      @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView confirmButton,
      @NonNull CountdownView countdownView, @NonNull LinearLayout emailAuthLayout,
      @NonNull LinearLayout googleAuthLayout, @NonNull ShapeLinearLayout googleCodeLayout,
      @NonNull TextView googleCodePaste, @NonNull EditText googleVerifyCode,
      @NonNull PasswordClearEditText payPwdCode, @NonNull LinearLayout payPwdLayout,
      @NonNull LinearLayout phoneAuthLayout, @NonNull ShapeLinearLayout phoneCodeMailTip,
      @NonNull TextView phoneCodeMailTipAction, @NonNull TextView phoneCodeMailTipText,
      @NonNull CountdownView phoneCountdown, @NonNull EditText phoneVerifyCode,
      @NonNull ShapeLinearLayout phoneVerifyCodeLayout, @NonNull TextView phoneVerifyTips,
      @NonNull EditText verifyCode, @NonNull ShapeLinearLayout verifyCodeLayout,
      @NonNull TextView verifyEmailStateTips, @NonNull TextView verifyPaymentStateTips,
      @NonNull TextView verifyPhoneStateTips, @NonNull TextView verifySwitch,
      @NonNull TextView verifyTips) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.confirmButton = confirmButton;
    this.countdownView = countdownView;
    this.emailAuthLayout = emailAuthLayout;
    this.googleAuthLayout = googleAuthLayout;
    this.googleCodeLayout = googleCodeLayout;
    this.googleCodePaste = googleCodePaste;
    this.googleVerifyCode = googleVerifyCode;
    this.payPwdCode = payPwdCode;
    this.payPwdLayout = payPwdLayout;
    this.phoneAuthLayout = phoneAuthLayout;
    this.phoneCodeMailTip = phoneCodeMailTip;
    this.phoneCodeMailTipAction = phoneCodeMailTipAction;
    this.phoneCodeMailTipText = phoneCodeMailTipText;
    this.phoneCountdown = phoneCountdown;
    this.phoneVerifyCode = phoneVerifyCode;
    this.phoneVerifyCodeLayout = phoneVerifyCodeLayout;
    this.phoneVerifyTips = phoneVerifyTips;
    this.verifyCode = verifyCode;
    this.verifyCodeLayout = verifyCodeLayout;
    this.verifyEmailStateTips = verifyEmailStateTips;
    this.verifyPaymentStateTips = verifyPaymentStateTips;
    this.verifyPhoneStateTips = verifyPhoneStateTips;
    this.verifySwitch = verifySwitch;
    this.verifyTips = verifyTips;
  }

  /**
   * Narrows ViewBinding's View return type to ShapeLinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root's layout_* attributes therefore have no
   * container to resolve against, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CptPopupCommonVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupCommonVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. This makes
    // inflate return the layout's own root rather than parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_popup_common_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ShapeLinearLayout and must contain every id looked up below,
   * each with the matching view class. Otherwise this throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static CptPopupCommonVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw. At that point id still holds the id that was not found. Only the first
    // missing view is reported, in lookup order: if bottom_close is found but
    // bottom_sheet_subtitle is not, the message names bottom_sheet_subtitle and the later ids are
    // never checked.
    missingId: {
      id = R.id.bottom_close;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to the local's declared type at this assignment, so a view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The id here is cv_countdown while the local and field are named countdownView. The
      // reported name on failure follows the id.
      id = R.id.cv_countdown;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.email_auth_layout;
      LinearLayout emailAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAuthLayout == null) {
        break missingId;
      }

      id = R.id.google_auth_layout;
      LinearLayout googleAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleAuthLayout == null) {
        break missingId;
      }

      id = R.id.google_code_layout;
      ShapeLinearLayout googleCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleCodeLayout == null) {
        break missingId;
      }

      id = R.id.google_code_paste;
      TextView googleCodePaste = ViewBindings.findChildViewById(rootView, id);
      if (googleCodePaste == null) {
        break missingId;
      }

      id = R.id.google_verify_code;
      EditText googleVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (googleVerifyCode == null) {
        break missingId;
      }

      id = R.id.pay_pwd_code;
      // The assignment casts to PasswordClearEditText, so the layout must use that class for
      // pay_pwd_code; a plain EditText there fails with ClassCastException.
      PasswordClearEditText payPwdCode = ViewBindings.findChildViewById(rootView, id);
      if (payPwdCode == null) {
        break missingId;
      }

      id = R.id.pay_pwd_layout;
      LinearLayout payPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (payPwdLayout == null) {
        break missingId;
      }

      id = R.id.phone_auth_layout;
      LinearLayout phoneAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_tip;
      ShapeLinearLayout phoneCodeMailTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTip == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_tip_action;
      TextView phoneCodeMailTipAction = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTipAction == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_tip_text;
      TextView phoneCodeMailTipText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTipText == null) {
        break missingId;
      }

      id = R.id.phone_countdown;
      CountdownView phoneCountdown = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountdown == null) {
        break missingId;
      }

      id = R.id.phone_verify_code;
      EditText phoneVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCode == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_layout;
      ShapeLinearLayout phoneVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_verify_tips;
      TextView phoneVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyTips == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_layout;
      ShapeLinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.verify_email_state_tips;
      TextView verifyEmailStateTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailStateTips == null) {
        break missingId;
      }

      id = R.id.verify_payment_state_tips;
      TextView verifyPaymentStateTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyPaymentStateTips == null) {
        break missingId;
      }

      id = R.id.verify_phone_state_tips;
      TextView verifyPhoneStateTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneStateTips == null) {
        break missingId;
      }

      id = R.id.verify_switch;
      TextView verifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (verifySwitch == null) {
        break missingId;
      }

      id = R.id.verify_tips;
      TextView verifyTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the root is any other type. Arguments follow the constructor's parameter order.
      return new CptPopupCommonVerifyBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetSubtitle, bottomSheetTitle, confirmButton, countdownView, emailAuthLayout,
          googleAuthLayout, googleCodeLayout, googleCodePaste, googleVerifyCode, payPwdCode,
          payPwdLayout, phoneAuthLayout, phoneCodeMailTip, phoneCodeMailTipAction,
          phoneCodeMailTipText, phoneCountdown, phoneVerifyCode, phoneVerifyCodeLayout,
          phoneVerifyTips, verifyCode, verifyCodeLayout, verifyEmailStateTips,
          verifyPaymentStateTips, verifyPhoneStateTips, verifySwitch, verifyTips);
    }
    // Converts the numeric id into its full resource name, which has the form package:type/entry.
    // For example, a missing confirm_button gives a name ending in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so any caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_popup_safe_verify_single layout to its ShapeLinearLayout root plus twenty-three
 * final child fields. Among the children are a code EditText, a CountdownView, and three parallel
 * groups of a layout, an icon and a text for email, Google and phone. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * looks up every child in a fixed order and builds the binding only when all twenty-three are
 * found. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class CptPopupSafeVerifySingleBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * Found by code_input_layout and typed ShapeLinearLayout, unlike methodRow, which is a plain
   * LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout codeInputLayout;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Bound from the id cv_countdown; the field name does not follow the id, so search by id when
   * tracing it to the layout.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView googleCodePaste;

  /**
   * The email, Google and phone groups follow one pattern. The layout field comes from the bare
   * id, such as method_email, while the icon and text come from that id plus _icon and _text. All
   * three ids of each group must exist for bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout methodEmailLayout;

  @NonNull
  public final ImageView methodEmailIcon;

  @NonNull
  public final TextView methodEmailText;

  @NonNull
  public final ShapeLinearLayout methodGoogleLayout;

  @NonNull
  public final ImageView methodGoogleIcon;

  @NonNull
  public final TextView methodGoogleText;

  @NonNull
  public final ShapeLinearLayout methodPhoneLayout;

  @NonNull
  public final ImageView methodPhoneIcon;

  @NonNull
  public final TextView methodPhoneText;

  @NonNull
  public final LinearLayout methodRow;

  /**
   * phone_code_mail_tip maps to this layout field, and its _action and _text companions are
   * separate required lookups.
   */
  @NonNull
  public final ShapeLinearLayout phoneCodeMailTipLayout;

  @NonNull
  public final TextView phoneCodeMailTipAction;

  @NonNull
  public final TextView phoneCodeMailTipText;

  /**
   * Bound from the id verify_code and typed as a plain EditText.
   */
  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final TextView verifyTips;

  /**
   * Takes twenty-four arguments in field order. Several neighbours share a type, such as
   * methodEmailText and methodGoogleText, so swapping two of them still compiles but wires the
   * wrong views. The call in bind must keep the same order as these parameters.
   */
  public CptPopupSafeVerifySingleBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeLinearLayout codeInputLayout,
      @NonNull TextView codeLabel, @NonNull ShapeTextView confirmButton,
      @NonNull CountdownView countdownView, @NonNull TextView googleCodePaste,
      @NonNull ShapeLinearLayout methodEmailLayout, @NonNull ImageView methodEmailIcon,
      @NonNull TextView methodEmailText, @NonNull ShapeLinearLayout methodGoogleLayout,
      @NonNull ImageView methodGoogleIcon, @NonNull TextView methodGoogleText,
      @NonNull ShapeLinearLayout methodPhoneLayout, @NonNull ImageView methodPhoneIcon,
      @NonNull TextView methodPhoneText, @NonNull LinearLayout methodRow,
      @NonNull ShapeLinearLayout phoneCodeMailTipLayout, @NonNull TextView phoneCodeMailTipAction,
      @NonNull TextView phoneCodeMailTipText, @NonNull EditText verifyCodeInput,
      @NonNull TextView verifyTips) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.codeInputLayout = codeInputLayout;
    this.codeLabel = codeLabel;
    this.confirmButton = confirmButton;
    this.countdownView = countdownView;
    this.googleCodePaste = googleCodePaste;
    this.methodEmailLayout = methodEmailLayout;
    this.methodEmailIcon = methodEmailIcon;
    this.methodEmailText = methodEmailText;
    this.methodGoogleLayout = methodGoogleLayout;
    this.methodGoogleIcon = methodGoogleIcon;
    this.methodGoogleText = methodGoogleText;
    this.methodPhoneLayout = methodPhoneLayout;
    this.methodPhoneIcon = methodPhoneIcon;
    this.methodPhoneText = methodPhoneText;
    this.methodRow = methodRow;
    this.phoneCodeMailTipLayout = phoneCodeMailTipLayout;
    this.phoneCodeMailTipAction = phoneCodeMailTipAction;
    this.phoneCodeMailTipText = phoneCodeMailTipText;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyTips = verifyTips;
  }

  /**
   * Same object as getRoot, kept at its ShapeLinearLayout type so callers need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupSafeVerifySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root get no parent to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupSafeVerifySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attach stays false; the addView below attaches by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_safe_verify_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView rather than
   * matching rootView itself.
   */
  @NonNull
  public static CptPopupSafeVerifySingleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // Checks run in the order listed below and stop at the first absent view. For example, if both
    // cv_countdown and verify_tips were absent, only cv_countdown would be named.
    missingId: {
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

      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      ShapeLinearLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cv_countdown;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.google_code_paste;
      TextView googleCodePaste = ViewBindings.findChildViewById(rootView, id);
      if (googleCodePaste == null) {
        break missingId;
      }

      // Email, Google and phone are each checked layout first, then icon, then text, so an absent
      // group layout is reported before its children.
      id = R.id.method_email;
      ShapeLinearLayout methodEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodEmailLayout == null) {
        break missingId;
      }

      id = R.id.method_email_icon;
      ImageView methodEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodEmailIcon == null) {
        break missingId;
      }

      id = R.id.method_email_text;
      TextView methodEmailText = ViewBindings.findChildViewById(rootView, id);
      if (methodEmailText == null) {
        break missingId;
      }

      id = R.id.method_google;
      ShapeLinearLayout methodGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodGoogleLayout == null) {
        break missingId;
      }

      id = R.id.method_google_icon;
      ImageView methodGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodGoogleIcon == null) {
        break missingId;
      }

      id = R.id.method_google_text;
      TextView methodGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (methodGoogleText == null) {
        break missingId;
      }

      id = R.id.method_phone;
      ShapeLinearLayout methodPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodPhoneLayout == null) {
        break missingId;
      }

      id = R.id.method_phone_icon;
      ImageView methodPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodPhoneIcon == null) {
        break missingId;
      }

      id = R.id.method_phone_text;
      TextView methodPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (methodPhoneText == null) {
        break missingId;
      }

      id = R.id.method_row;
      LinearLayout methodRow = ViewBindings.findChildViewById(rootView, id);
      if (methodRow == null) {
        break missingId;
      }

      // Ids here carry no _ll or _layout suffix even though the field adds Layout; matching fields
      // to the layout has to go by id.
      id = R.id.phone_code_mail_tip;
      ShapeLinearLayout phoneCodeMailTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTipLayout == null) {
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

      id = R.id.verify_code;
      EditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.verify_tips;
      TextView verifyTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyTips == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast requires the layout's root
      // to be a ShapeLinearLayout and throws ClassCastException otherwise.
      return new CptPopupSafeVerifySingleBinding((ShapeLinearLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, cancelButton, codeInputLayout, codeLabel, confirmButton, countdownView,
          googleCodePaste, methodEmailLayout, methodEmailIcon, methodEmailText, methodGoogleLayout,
          methodGoogleIcon, methodGoogleText, methodPhoneLayout, methodPhoneIcon, methodPhoneText,
          methodRow, phoneCodeMailTipLayout, phoneCodeMailTipAction, phoneCodeMailTipText,
          verifyCodeInput, verifyTips);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName yields
    // that view's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_activity_security_management layout so callers
 * can reach them without their own lookups. Either inflate overload creates the layout's view tree
 * and passes its root to bind. bind looks up 32 child views by id in a fixed order and builds an
 * instance through the constructor only when every one is found. The first lookup that returns
 * null stops the search and ends in a NullPointerException naming that id, so no instance built by
 * bind ever holds a null field. The root view is kept as a RelativeLayout and served by both
 * getRootLayout and getRoot.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.R;

/**
 * Every field is public final and set once by the constructor, so an instance stays tied to one
 * view tree for its whole life.
 */
public final class CptActivitySecurityManagementBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as RelativeLayout. bind gets it by casting the view
   * passed in, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout emailVerifyLayout;

  /**
   * Typed as the library SwitchButton, so bind's assignment throws ClassCastException if the
   * layout holds a view of another class under email_verify_switch; the same applies to the other
   * switch fields.
   */
  @NonNull
  public final SwitchButton emailVerifySwitch;

  @NonNull
  public final LinearLayout faceidLayout;

  @NonNull
  public final SwitchButton faceidSwitch;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final SwitchButton googleSwitch;

  @NonNull
  public final TextView modifyEmail;

  @NonNull
  public final LinearLayout modifyEmailLayout;

  @NonNull
  public final TextView modifyPassword;

  @NonNull
  public final LinearLayout modifyPasswordLayout;

  @NonNull
  public final TextView modifyPaymentPwd;

  @NonNull
  public final LinearLayout modifyPaymentPwdLayout;

  @NonNull
  public final TextView modifyPhone;

  @NonNull
  public final LinearLayout modifyPhoneLayout;

  @NonNull
  public final LinearLayout phoneVerifyLayout;

  @NonNull
  public final SwitchButton phoneVerifySwitch;

  @NonNull
  public final ImageView safeEmailStateIcon;

  /**
   * Looked up under the id safe_email_state_ll, so the field name and the resource entry name
   * differ; safePhoneStateLayout and safe_phone_state_ll differ the same way.
   */
  @NonNull
  public final ShapeLinearLayout safeEmailStateLayout;

  @NonNull
  public final TextView safeEmailStateText;

  @NonNull
  public final TextView safeEmailSubtitle;

  @NonNull
  public final TextView safeEmailTitle;

  @NonNull
  public final TextView safeFaceidSubtitle;

  @NonNull
  public final TextView safeFaceidTitle;

  @NonNull
  public final TextView safePasswordSubtitle;

  @NonNull
  public final TextView safePasswordTitle;

  @NonNull
  public final TextView safePaymentPwdSubtitle;

  @NonNull
  public final TextView safePaymentPwdTitle;

  @NonNull
  public final ImageView safePhoneStateIcon;

  @NonNull
  public final ShapeLinearLayout safePhoneStateLayout;

  @NonNull
  public final TextView safePhoneStateText;

  @NonNull
  public final TextView safePhoneSubtitle;

  @NonNull
  public final TextView safePhoneTitle;

  public CptActivitySecurityManagementBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout emailVerifyLayout, @NonNull SwitchButton emailVerifySwitch,
      @NonNull LinearLayout faceidLayout, @NonNull SwitchButton faceidSwitch,
      @NonNull LinearLayout googleLayout, @NonNull SwitchButton googleSwitch,
      @NonNull TextView modifyEmail, @NonNull LinearLayout modifyEmailLayout,
      @NonNull TextView modifyPassword, @NonNull LinearLayout modifyPasswordLayout,
      @NonNull TextView modifyPaymentPwd, @NonNull LinearLayout modifyPaymentPwdLayout,
      @NonNull TextView modifyPhone, @NonNull LinearLayout modifyPhoneLayout,
      @NonNull LinearLayout phoneVerifyLayout, @NonNull SwitchButton phoneVerifySwitch,
      @NonNull ImageView safeEmailStateIcon, @NonNull ShapeLinearLayout safeEmailStateLayout,
      @NonNull TextView safeEmailStateText, @NonNull TextView safeEmailSubtitle,
      @NonNull TextView safeEmailTitle, @NonNull TextView safeFaceidSubtitle,
      @NonNull TextView safeFaceidTitle, @NonNull TextView safePasswordSubtitle,
      @NonNull TextView safePasswordTitle, @NonNull TextView safePaymentPwdSubtitle,
      @NonNull TextView safePaymentPwdTitle, @NonNull ImageView safePhoneStateIcon,
      @NonNull ShapeLinearLayout safePhoneStateLayout, @NonNull TextView safePhoneStateText,
      @NonNull TextView safePhoneSubtitle, @NonNull TextView safePhoneTitle) {
    this.rootLayout = rootLayout;
    this.emailVerifyLayout = emailVerifyLayout;
    this.emailVerifySwitch = emailVerifySwitch;
    this.faceidLayout = faceidLayout;
    this.faceidSwitch = faceidSwitch;
    this.googleLayout = googleLayout;
    this.googleSwitch = googleSwitch;
    this.modifyEmail = modifyEmail;
    this.modifyEmailLayout = modifyEmailLayout;
    this.modifyPassword = modifyPassword;
    this.modifyPasswordLayout = modifyPasswordLayout;
    this.modifyPaymentPwd = modifyPaymentPwd;
    this.modifyPaymentPwdLayout = modifyPaymentPwdLayout;
    this.modifyPhone = modifyPhone;
    this.modifyPhoneLayout = modifyPhoneLayout;
    this.phoneVerifyLayout = phoneVerifyLayout;
    this.phoneVerifySwitch = phoneVerifySwitch;
    this.safeEmailStateIcon = safeEmailStateIcon;
    this.safeEmailStateLayout = safeEmailStateLayout;
    this.safeEmailStateText = safeEmailStateText;
    this.safeEmailSubtitle = safeEmailSubtitle;
    this.safeEmailTitle = safeEmailTitle;
    this.safeFaceidSubtitle = safeFaceidSubtitle;
    this.safeFaceidTitle = safeFaceidTitle;
    this.safePasswordSubtitle = safePasswordSubtitle;
    this.safePasswordTitle = safePasswordTitle;
    this.safePaymentPwdSubtitle = safePaymentPwdSubtitle;
    this.safePaymentPwdTitle = safePaymentPwdTitle;
    this.safePhoneStateIcon = safePhoneStateIcon;
    this.safePhoneStateLayout = safePhoneStateLayout;
    this.safePhoneStateText = safePhoneStateText;
    this.safePhoneSubtitle = safePhoneSubtitle;
    this.safePhoneTitle = safePhoneTitle;
  }

  /**
   * Returns the same instance as getRoot but keeps the RelativeLayout type, saving callers a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Implements ViewBinding, so code that only knows the interface reaches the tree's root through
   * this method.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent at
   * inflation time.
   */
  @NonNull
  public static CptActivitySecurityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static CptActivitySecurityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets LayoutInflater build LayoutParams for that
    // parent from the root's layout attributes. The return value is still the layout's own root
    // rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.cpt_activity_security_management, parent, false);
    // Attaching after inflation adds the root as the parent's last child, using the params created
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and holds the 32 ids below, whether or not it
   * came from inflate. Every lookup runs before the cast, so a wrong root type fails only after
   * all ids are found.
   */
  @NonNull
  public static CptActivitySecurityManagementBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in that order
    // is named. For example, with email_verify_layout and google_switch both absent, the message
    // names email_verify_layout and google_switch is never looked up.
    missingId: {
      id = R.id.email_verify_layout;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking out.
      LinearLayout emailVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyLayout == null) {
        break missingId;
      }

      id = R.id.email_verify_switch;
      SwitchButton emailVerifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifySwitch == null) {
        break missingId;
      }

      id = R.id.faceid_layout;
      LinearLayout faceidLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceidLayout == null) {
        break missingId;
      }

      id = R.id.faceid_switch;
      SwitchButton faceidSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceidSwitch == null) {
        break missingId;
      }

      id = R.id.google_layout;
      LinearLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.google_switch;
      SwitchButton googleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (googleSwitch == null) {
        break missingId;
      }

      id = R.id.modify_email;
      TextView modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      id = R.id.modify_email_layout;
      LinearLayout modifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmailLayout == null) {
        break missingId;
      }

      id = R.id.modify_password;
      TextView modifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.modify_password_layout;
      LinearLayout modifyPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.modify_payment_pwd;
      TextView modifyPaymentPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPaymentPwd == null) {
        break missingId;
      }

      id = R.id.modify_payment_pwd_layout;
      LinearLayout modifyPaymentPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPaymentPwdLayout == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      TextView modifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      id = R.id.modify_phone_layout;
      LinearLayout modifyPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_verify_layout;
      LinearLayout phoneVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyLayout == null) {
        break missingId;
      }

      id = R.id.phone_verify_switch;
      SwitchButton phoneVerifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifySwitch == null) {
        break missingId;
      }

      id = R.id.safe_email_state_icon;
      ImageView safeEmailStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (safeEmailStateIcon == null) {
        break missingId;
      }

      // The id here ends in ll while the field and local are named Layout. Keep the id in sync
      // with the layout resource, not with the field name.
      id = R.id.safe_email_state_ll;
      ShapeLinearLayout safeEmailStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (safeEmailStateLayout == null) {
        break missingId;
      }

      id = R.id.safe_email_state_text;
      TextView safeEmailStateText = ViewBindings.findChildViewById(rootView, id);
      if (safeEmailStateText == null) {
        break missingId;
      }

      id = R.id.safe_email_subtitle;
      TextView safeEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (safeEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.safe_email_title;
      TextView safeEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (safeEmailTitle == null) {
        break missingId;
      }

      id = R.id.safe_faceid_subtitle;
      TextView safeFaceidSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (safeFaceidSubtitle == null) {
        break missingId;
      }

      id = R.id.safe_faceid_title;
      TextView safeFaceidTitle = ViewBindings.findChildViewById(rootView, id);
      if (safeFaceidTitle == null) {
        break missingId;
      }

      id = R.id.safe_password_subtitle;
      TextView safePasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (safePasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.safe_password_title;
      TextView safePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (safePasswordTitle == null) {
        break missingId;
      }

      id = R.id.safe_payment_pwd_subtitle;
      TextView safePaymentPwdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (safePaymentPwdSubtitle == null) {
        break missingId;
      }

      id = R.id.safe_payment_pwd_title;
      TextView safePaymentPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (safePaymentPwdTitle == null) {
        break missingId;
      }

      id = R.id.safe_phone_state_icon;
      ImageView safePhoneStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (safePhoneStateIcon == null) {
        break missingId;
      }

      id = R.id.safe_phone_state_ll;
      ShapeLinearLayout safePhoneStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (safePhoneStateLayout == null) {
        break missingId;
      }

      id = R.id.safe_phone_state_text;
      TextView safePhoneStateText = ViewBindings.findChildViewById(rootView, id);
      if (safePhoneStateText == null) {
        break missingId;
      }

      id = R.id.safe_phone_subtitle;
      TextView safePhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (safePhoneSubtitle == null) {
        break missingId;
      }

      // The final lookup. Passing this check means all 32 required ids resolved under rootView.
      id = R.id.safe_phone_title;
      TextView safePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (safePhoneTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout's root to be a
      // RelativeLayout; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new CptActivitySecurityManagementBinding((RelativeLayout) rootView, emailVerifyLayout,
          emailVerifySwitch, faceidLayout, faceidSwitch, googleLayout, googleSwitch, modifyEmail,
          modifyEmailLayout, modifyPassword, modifyPasswordLayout, modifyPaymentPwd,
          modifyPaymentPwdLayout, modifyPhone, modifyPhoneLayout, phoneVerifyLayout,
          phoneVerifySwitch, safeEmailStateIcon, safeEmailStateLayout, safeEmailStateText,
          safeEmailSubtitle, safeEmailTitle, safeFaceidSubtitle, safeFaceidTitle,
          safePasswordSubtitle, safePasswordTitle, safePaymentPwdSubtitle, safePaymentPwdTitle,
          safePhoneStateIcon, safePhoneStateLayout, safePhoneStateText, safePhoneSubtitle,
          safePhoneTitle);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName returns the
    // full package:type/entry form, for example "com.obvitec.cpt:id/google_switch" when the
    // googleSwitch lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix. No binding is returned on this path,
    // so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the login_activity layout: a LinearLayout root, phone and password
 * inputs, a submit button, a logo image, two ScaleImageView images, two inner LinearLayouts and a
 * forget text. Instances come from inflate, which builds the layout and calls bind, or from bind
 * on an existing root. bind resolves the nine children by id in a fixed order and throws before
 * constructing if any is missing, so all ten fields are non-null afterwards.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.ScaleImageView;
import com.hjq.widget.view.SubmitButton;
import com.obvitec.cpt.R;

public final class LoginActivityBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubmitButton commitButton;

  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final ClearEditText phoneEditText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ScaleImageView qqImage;

  @NonNull
  public final ScaleImageView wechatImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final AppCompatTextView forgetText;

  /**
   * Stores the views as given and does no lookup or checking itself. When reached through bind,
   * every argument has already been found non-null.
   */
  public LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton commitButton, @NonNull PasswordEditText passwordEditText,
      @NonNull ClearEditText phoneEditText, @NonNull AppCompatImageView logoImage,
      @NonNull ScaleImageView qqImage, @NonNull ScaleImageView wechatImage,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout otherLayout,
      @NonNull AppCompatTextView forgetText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.logoImage = logoImage;
    this.qqImage = qqImage;
    this.wechatImage = wechatImage;
    this.bodyLayout = bodyLayout;
    this.otherLayout = otherLayout;
    this.forgetText = forgetText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching is done
    // separately. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // Ids are checked in this order, and the first absent one is the one reported. For example,
      // if both et_login_phone and tv_login_forget are missing, the exception names
      // et_login_phone.
      id = R.id.btn_login_commit;
      // findChildViewById searches below the root, not the root itself. A view found with a
      // matching id but a different class throws ClassCastException at this assignment, instead of
      // being reported as missing.
      SubmitButton commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ScaleImageView qqImage = ViewBindings.findChildViewById(rootView, id);
      if (qqImage == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ScaleImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.ll_login_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      AppCompatTextView forgetText = ViewBindings.findChildViewById(rootView, id);
      if (forgetText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException only here,
      // after all nine lookups succeeded.
      return new LoginActivityBinding((LinearLayout) rootView, commitButton, passwordEditText,
          phoneEditText, logoImage, qqImage, wechatImage, bodyLayout, otherLayout, forgetText);
    }
    // The message carries the full resource name of the first missing id, for example that of
    // btn_login_commit when the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

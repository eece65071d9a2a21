/*
 * Binds the views of the login verification popup layout to typed fields, so callers reach each
 * child without doing their own id lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind finds seven required children under that root and hands them, with the root,
 * to the constructor. A missing child ends in a NullPointerException that names its resource id.
 * The object holds only references fixed at construction, so its methods may be called in any
 * order.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupLoginVerifyBinding implements ViewBinding {
  /**
   * This is the same object that getRoot and getRootLayout return. bind casts the inflated root to
   * ShapeLinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Bound to the cv_countdown id, which does not match the field name, so search the layout for
   * cv_countdown when changing it.
   */
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView verifyCodeLabel;

  @NonNull
  public final ShapeLinearLayout verifyCodeLayout;

  @NonNull
  public final TextView verifyDescription;

  /**
   * Bound to the verify_code id.
   */
  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final TextView verifyTips;

  public CptPopupLoginVerifyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull TextView countdownText,
      @NonNull TextView verifyCodeLabel, @NonNull ShapeLinearLayout verifyCodeLayout,
      @NonNull TextView verifyDescription, @NonNull EditText verifyCodeInput,
      @NonNull TextView verifyTips) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countdownText = countdownText;
    this.verifyCodeLabel = verifyCodeLabel;
    this.verifyCodeLayout = verifyCodeLayout;
    this.verifyDescription = verifyDescription;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyTips = verifyTips;
  }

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
  public static CptPopupLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout params, and the inflater
    // then returns the new root instead of the parent, which is what bind needs. Attaching is done
    // by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_popup_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupLoginVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id that was not found.
      // The lookups run in alphabetical order of id, which decides which absent view gets
      // reported.
      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cv_countdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.login_verify_code_label;
      TextView verifyCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLabel == null) {
        break missingId;
      }

      id = R.id.login_verify_code_layout;
      ShapeLinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.login_verify_description;
      TextView verifyDescription = ViewBindings.findChildViewById(rootView, id);
      if (verifyDescription == null) {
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

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ShapeLinearLayout.
      return new CptPopupLoginVerifyBinding((ShapeLinearLayout) rootView, confirmButton,
          countdownText, verifyCodeLabel, verifyCodeLayout, verifyDescription, verifyCodeInput,
          verifyTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

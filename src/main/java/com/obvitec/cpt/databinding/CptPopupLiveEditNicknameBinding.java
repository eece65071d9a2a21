/*
 * Binds the live nickname-editing popup: inflate builds its view tree from the layout, and bind
 * finds the save button, nickname input, hint and title by id and wraps them with the root in
 * public final fields. A layout missing any of the four fails in bind with a NullPointerException
 * naming the first absent id in that order.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Its root must be a ShapeLinearLayout, since bind casts the inflated root to that type.
 */
public final class CptPopupLiveEditNicknameBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView saveButton;

  /**
   * Typed as the app's PasswordClearEditText, so the et_nickname element in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final PasswordClearEditText nicknameEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  public CptPopupLiveEditNicknameBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView saveButton, @NonNull PasswordClearEditText nicknameEditText,
      @NonNull TextView hintText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nicknameEditText = nicknameEditText;
    this.hintText = hintText;
    this.titleText = titleText;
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
  public static CptPopupLiveEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupLiveEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The false flag leaves attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.cpt_popup_live_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupLiveEditNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_save;
      ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      PasswordClearEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CptPopupLiveEditNicknameBinding((ShapeLinearLayout) rootView, saveButton,
          nicknameEditText, hintText, titleText);
    }
    // For example, with tv_hint absent, btn_save and et_nickname resolve, id stays on tv_hint, and
    // the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

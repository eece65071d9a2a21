/*
 * Builds a holder for the cpt_pop_center_confirm layout, a title, a message and a cancel and a
 * confirm button, so a dialog can fill in text and attach click handlers through plain fields. The
 * inflate methods create the views and defer to bind, which checks that every required child
 * exists before the constructor stores them. bind can be used on its own for a view tree inflated
 * by other code.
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

public final class CptPopCenterConfirmBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView titleText;

  public CptPopCenterConfirmBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView messageText, @NonNull ShapeTextView cancelButton,
      @NonNull ShapeTextView confirmButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopCenterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopCenterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root while the false flag keeps the inflater
    // from attaching it, so attachment is decided only by attachToParent.
    View root = inflater.inflate(R.layout.cpt_pop_center_confirm, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopCenterConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order message, cancel, confirm, title, and the first one missing
    // stops the search; e.g. with only tv_ui_title absent, the first three are found and the error
    // names tv_ui_title.
    missingId: {
      id = R.id.tv_message_message;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no match exists.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView has to be a ShapeLinearLayout or this cast throws ClassCastException.
      return new CptPopCenterConfirmBinding((ShapeLinearLayout) rootView, messageText, cancelButton,
          confirmButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

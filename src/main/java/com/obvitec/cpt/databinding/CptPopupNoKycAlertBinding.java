/*
 * Binds the no-KYC alert popup layout to typed fields: a close icon, an icon, a title, a message,
 * and cancel and confirm buttons under a ShapeLinearLayout root. The inflate overloads build the
 * layout and pass its root to bind. bind finds the six required children and gives them to the
 * constructor, or throws a NullPointerException that names the first missing id. The binding only
 * holds these final references for its caller.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupNoKycAlertBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Bound to the bottom_close id, the same id that the max leverage popup binds to its close icon.
   */
  @NonNull
  public final ImageView bottomCloseIcon;

  @NonNull
  public final ImageView bottomSheetIcon;

  @NonNull
  public final TextView bottomSheetMessage;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * cancelButton and confirmButton share the ShapeTextView type, so keep their constructor
   * positions and their ids, cancel_button and confirm_button, matched.
   */
  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * bind passes arguments positionally, so parameters of the same type (two ImageView, two
   * TextView, two ShapeTextView) must not be reordered.
   */
  public CptPopupNoKycAlertBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomCloseIcon, @NonNull ImageView bottomSheetIcon,
      @NonNull TextView bottomSheetMessage, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton) {
    this.rootView = rootView;
    this.bottomCloseIcon = bottomCloseIcon;
    this.bottomSheetIcon = bottomSheetIcon;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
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
  public static CptPopupNoKycAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupNoKycAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this root and not the parent. Any attaching is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_popup_no_kyc_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupNoKycAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that it names the missing view after a break. The lookups
      // run in alphabetical order of id.
      id = R.id.bottom_close;
      ImageView bottomCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomCloseIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_icon;
      ImageView bottomSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_message;
      TextView bottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessage == null) {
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

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a ShapeLinearLayout root.
      return new CptPopupNoKycAlertBinding((ShapeLinearLayout) rootView, bottomCloseIcon,
          bottomSheetIcon, bottomSheetMessage, bottomSheetTitle, cancelButton, confirmButton);
    }
    // Reached only through a break. getResourceName converts the first absent id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

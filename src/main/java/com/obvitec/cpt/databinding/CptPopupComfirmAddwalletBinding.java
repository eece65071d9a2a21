/*
 * Gives typed access to the cpt_popup_comfirm_addwallet layout: a ShapeLinearLayout root holding
 * agreement name and date TextViews, a close ImageView, a title TextView, cancel and confirm
 * ShapeTextViews, and five TextViews, tip1 to tip5. inflate builds the view tree and hands it to
 * bind, which resolves the eleven children by ID in a fixed order. The constructor is reached only
 * once every lookup has succeeded, so a returned binding has no null field.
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

public final class CptPopupComfirmAddwalletBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView agreementDate;

  @NonNull
  public final TextView agreementName;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  /**
   * The eleven views and the root are stored exactly as passed; no null or type checks happen
   * here, because bind has already done the lookups.
   */
  public CptPopupComfirmAddwalletBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView agreementDate, @NonNull TextView agreementName,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4,
      @NonNull TextView tip5) {
    this.rootView = rootView;
    this.agreementDate = agreementDate;
    this.agreementName = agreementName;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
  }

  /**
   * Returns rootView typed as ShapeLinearLayout; getRoot below returns the same object as a plain
   * View to satisfy ViewBinding.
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
  public static CptPopupComfirmAddwalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupComfirmAddwalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the returned View is the root itself rather than
    // parent; when attachToParent is true it is added afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_addwallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupComfirmAddwalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes id and then breaks on null, so at the throw id holds exactly the ID
    // that failed; agreement_date is checked first and tip5 last, so the earliest missing view in
    // that sequence is the one reported.
    missingId: {
      id = R.id.agreement_date;
      TextView agreementDate = ViewBindings.findChildViewById(rootView, id);
      if (agreementDate == null) {
        break missingId;
      }

      id = R.id.agreement_name;
      TextView agreementName = ViewBindings.findChildViewById(rootView, id);
      if (agreementName == null) {
        break missingId;
      }

      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      // The generic lookup is assigned to the variable's declared type, so a view with this ID of
      // another type fails with ClassCastException rather than the missing-view message.
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      return new CptPopupComfirmAddwalletBinding((ShapeLinearLayout) rootView, agreementDate,
          agreementName, bottomClose, bottomSheetTitle, cancelButton, confirmButton, tip1, tip2,
          tip3, tip4, tip5);
    }
    // The name is resolved only after a break, turning the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

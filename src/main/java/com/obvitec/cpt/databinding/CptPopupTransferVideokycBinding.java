/*
 * Gives typed access to the views of the video-KYC transfer popup: a close icon, a title, and a
 * status and action pair for kyc03 and for the payment password. inflate builds the layout and
 * passes its root to bind. bind resolves all six children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so a binding that is returned has every
 * field non-null.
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

public final class CptPopupTransferVideokycBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView kyc03Go;

  @NonNull
  public final ShapeTextView kyc03State;

  @NonNull
  public final ShapeTextView paymentPasswordGoto;

  @NonNull
  public final ShapeTextView paymentPasswordState;

  /**
   * Performs no lookup or null check; it trusts the caller to pass the right views.
   */
  public CptPopupTransferVideokycBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView kyc03Go, @NonNull ShapeTextView kyc03State,
      @NonNull ShapeTextView paymentPasswordGoto,
      @NonNull ShapeTextView paymentPasswordState) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.kyc03Go = kyc03Go;
    this.kyc03State = kyc03State;
    this.paymentPasswordGoto = paymentPasswordGoto;
    this.paymentPasswordState = paymentPasswordState;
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

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller places getRoot
   * into a view tree.
   */
  @NonNull
  public static CptPopupTransferVideokycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupTransferVideokycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout params from that parent,
    // while the returned view stays the layout root. When attachToParent is true, the parent is
    // then attached by hand and must not be null.
    View root = inflater.inflate(R.layout.cpt_popup_transfer_videokyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupTransferVideokycBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. The
    // order is bottom_close, bottom_sheet_title, kyc03_go, kyc03_state, payment_password_goto,
    // payment_password_state. For example, with kyc03_state and payment_password_goto both
    // missing, kyc03_state is reported.
    missingId: {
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

      id = R.id.kyc03_go;
      ShapeTextView kyc03Go = ViewBindings.findChildViewById(rootView, id);
      if (kyc03Go == null) {
        break missingId;
      }

      id = R.id.kyc03_state;
      ShapeTextView kyc03State = ViewBindings.findChildViewById(rootView, id);
      if (kyc03State == null) {
        break missingId;
      }

      id = R.id.payment_password_goto;
      ShapeTextView paymentPasswordGoto = ViewBindings.findChildViewById(rootView, id);
      if (paymentPasswordGoto == null) {
        break missingId;
      }

      id = R.id.payment_password_state;
      ShapeTextView paymentPasswordState = ViewBindings.findChildViewById(rootView, id);
      if (paymentPasswordState == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is anything other than a
      // ShapeLinearLayout.
      return new CptPopupTransferVideokycBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, kyc03Go, kyc03State, paymentPasswordGoto, paymentPasswordState);
    }
    // Reports the resource name in full package:type/name form instead of the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the cpt_popup_center_qrcode layout, a LinearLayout root with two
 * ImageViews, stored as closeButton and qrcode. inflate builds the tree and defers to bind, which
 * resolves both children by ID and throws if either is missing, so both fields are set on any
 * returned binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptPopupCenterQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView qrcode;

  public CptPopupCenterQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView qrcode) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.qrcode = qrcode;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupCenterQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupCenterQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_popup_center_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupCenterQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The closeButton field is looked up under the ID close; if that lookup fails, id still
      // holds close, and that is the name reported.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when both
      // children were found.
      return new CptPopupCenterQrcodeBinding((LinearLayout) rootView, closeButton, qrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

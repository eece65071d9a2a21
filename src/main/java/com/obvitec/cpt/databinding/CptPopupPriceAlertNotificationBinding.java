/*
 * Binds the cpt_popup_price_alert_notification layout, whose ShapeLinearLayout root holds two
 * required children: an enable button and a text view labelled for later. inflate builds the tree
 * and calls bind. bind finds both children in order or throws with the first missing id.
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

public final class CptPopupPriceAlertNotificationBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnPriceAlertNotifyEnable;

  @NonNull
  public final TextView tvPriceAlertNotifyLater;

  public CptPopupPriceAlertNotificationBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnPriceAlertNotifyEnable, @NonNull TextView tvPriceAlertNotifyLater) {
    this.rootView = rootView;
    this.btnPriceAlertNotifyEnable = btnPriceAlertNotifyEnable;
    this.tvPriceAlertNotifyLater = tvPriceAlertNotifyLater;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupPriceAlertNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupPriceAlertNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent matters because bind casts it to
    // ShapeLinearLayout. A parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_price_alert_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupPriceAlertNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The enable button is checked first. If both views are missing, only
      // btn_price_alert_notify_enable appears in the error.
      id = R.id.btn_price_alert_notify_enable;
      ShapeTextView btnPriceAlertNotifyEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAlertNotifyEnable == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_notify_later;
      TextView tvPriceAlertNotifyLater = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertNotifyLater == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout. A plain LinearLayout root would fail this cast.
      return new CptPopupPriceAlertNotificationBinding((ShapeLinearLayout) rootView,
          btnPriceAlertNotifyEnable, tvPriceAlertNotifyLater);
    }
    // Runs only after a break, when id holds the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

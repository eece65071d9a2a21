/*
 * Holds the ShapeLinearLayout root of the cpt_item_recharge_protocol layout with its ShapeTextView
 * protocolName and ShapeImageView protocolTickIcon. Callers go through inflate, which calls bind,
 * or call bind on an existing tree. bind checks protocol_name first and protocol_tick_icon second,
 * returning a filled binding or throwing for the first id it cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemRechargeProtocolBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView protocolName;

  @NonNull
  public final ShapeImageView protocolTickIcon;

  /**
   * Assigns without verifying; a binding built here directly carries no guarantee that the views
   * exist.
   */
  public CptItemRechargeProtocolBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView protocolName, @NonNull ShapeImageView protocolTickIcon) {
    this.rootView = rootView;
    this.protocolName = protocolName;
    this.protocolTickIcon = protocolTickIcon;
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
  public static CptItemRechargeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRechargeProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the item root that bind requires.
    View root = inflater.inflate(R.layout.cpt_item_recharge_protocol, parent, false);
    // attachToParent true together with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRechargeProtocolBinding bind(@NonNull View rootView) {
    // Tracks which id was last tried, so the error names the view that is missing.
    int id;
    missingId: {
      // When protocol_name resolves but protocol_tick_icon does not, id is protocol_tick_icon at
      // the break, and that name ends up in the message.
      id = R.id.protocol_name;
      ShapeTextView protocolName = ViewBindings.findChildViewById(rootView, id);
      if (protocolName == null) {
        break missingId;
      }

      id = R.id.protocol_tick_icon;
      ShapeImageView protocolTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (protocolTickIcon == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new CptItemRechargeProtocolBinding((ShapeLinearLayout) rootView, protocolName,
          protocolTickIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

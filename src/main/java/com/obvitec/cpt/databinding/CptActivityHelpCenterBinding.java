/*
 * Binds the help center layout to typed fields for its three support rows and the two value texts
 * shown in them. The inflate methods load the layout and then call bind. bind resolves five ids in
 * sequence and either builds the binding or throws, naming the first id it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityHelpCenterBinding implements ViewBinding {
  /**
   * Outermost element of the layout. It must be a RelativeLayout, because bind casts the given
   * view to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout aiSupportLayout;

  @NonNull
  public final ShapeLinearLayout contactUsLayout;

  @NonNull
  public final TextView contactUsValue;

  @NonNull
  public final ShapeLinearLayout onlineSupportLayout;

  @NonNull
  public final TextView onlineSupportValue;

  public CptActivityHelpCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout aiSupportLayout, @NonNull ShapeLinearLayout contactUsLayout,
      @NonNull TextView contactUsValue, @NonNull ShapeLinearLayout onlineSupportLayout,
      @NonNull TextView onlineSupportValue) {
    this.rootView = rootView;
    this.aiSupportLayout = aiSupportLayout;
    this.contactUsLayout = contactUsLayout;
    this.contactUsValue = contactUsValue;
    this.onlineSupportLayout = onlineSupportLayout;
    this.onlineSupportValue = onlineSupportValue;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, with the narrower type for callers that need
    // RelativeLayout methods.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root and not the parent, which is
    // what bind and the root cast expect.
    View root = inflater.inflate(R.layout.cpt_activity_help_center, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers pass true only
    // together with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before every lookup, so on a break it identifies exactly which child
    // was absent.
    missingId: {
      id = R.id.ai_support_layout;
      ShapeLinearLayout aiSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSupportLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      ShapeLinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_value;
      TextView contactUsValue = ViewBindings.findChildViewById(rootView, id);
      if (contactUsValue == null) {
        break missingId;
      }

      id = R.id.online_support_layout;
      ShapeLinearLayout onlineSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineSupportLayout == null) {
        break missingId;
      }

      id = R.id.online_support_value;
      TextView onlineSupportValue = ViewBindings.findChildViewById(rootView, id);
      if (onlineSupportValue == null) {
        break missingId;
      }

      return new CptActivityHelpCenterBinding((RelativeLayout) rootView, aiSupportLayout,
          contactUsLayout, contactUsValue, onlineSupportLayout, onlineSupportValue);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

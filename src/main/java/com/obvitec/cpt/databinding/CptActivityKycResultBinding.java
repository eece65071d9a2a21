/*
 * Gives typed access to the four ID-bearing views of the cpt_activity_kyc_result layout, in the
 * same way as the other bindings. inflate creates the view tree and passes its root to bind. bind
 * finds each required child by ID, in order, and throws as soon as one is missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityKycResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnKycNext;

  @NonNull
  public final TextView demoTrade;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  @NonNull
  public final TextView kycCheckResultDetail;

  public CptActivityKycResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnKycNext, @NonNull TextView demoTrade,
      @NonNull ShapeLinearLayout detailLayout, @NonNull TextView kycCheckResultDetail) {
    this.rootView = rootView;
    this.btnKycNext = btnKycNext;
    this.demoTrade = demoTrade;
    this.detailLayout = detailLayout;
    this.kycCheckResultDetail = kycCheckResultDetail;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityKycResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to resolve layout parameters; attaching is done separately
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityKycResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_kyc_next;
      AppCompatButton btnKycNext = ViewBindings.findChildViewById(rootView, id);
      if (btnKycNext == null) {
        break missingId;
      }

      id = R.id.demo_trade;
      TextView demoTrade = ViewBindings.findChildViewById(rootView, id);
      if (demoTrade == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.kyc_check_result_detail;
      TextView kycCheckResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (kycCheckResultDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new CptActivityKycResultBinding((RelativeLayout) rootView, btnKycNext, demoTrade,
          detailLayout, kycCheckResultDetail);
    }
    // id still holds the ID whose lookup failed. For example, a missing demo_trade is reported
    // with its full resource name ending in ":id/demo_trade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

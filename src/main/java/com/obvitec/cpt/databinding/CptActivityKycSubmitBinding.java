/*
 * Holds typed references to the two required views of the cpt_activity_kyc_submit layout and its
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the button and then the LottieAnimationView, and throws naming the first id it cannot
 * find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;

public final class CptActivityKycSubmitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnKycBackhome;

  /**
   * Looked up under R.id.loadSuc; the field name adds a View suffix.
   */
  @NonNull
  public final LottieAnimationView loadSucView;

  public CptActivityKycSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnKycBackhome, @NonNull LottieAnimationView loadSucView) {
    this.rootView = rootView;
    this.btnKycBackhome = btnKycBackhome;
    this.loadSucView = loadSucView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityKycSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's root; attaching
    // follows only when asked.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityKycSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_kyc_backhome;
      AppCompatButton btnKycBackhome = ViewBindings.findChildViewById(rootView, id);
      if (btnKycBackhome == null) {
        break missingId;
      }

      // Reached only after btn_kyc_backhome was found, so if both are missing the message names
      // btn_kyc_backhome.
      id = R.id.loadSuc;
      LottieAnimationView loadSucView = ViewBindings.findChildViewById(rootView, id);
      if (loadSucView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a top view that is not a RelativeLayout
      // throws ClassCastException.
      return new CptActivityKycSubmitBinding((RelativeLayout) rootView, btnKycBackhome,
          loadSucView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

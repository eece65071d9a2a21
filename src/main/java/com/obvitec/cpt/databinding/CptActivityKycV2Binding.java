/*
 * Holds typed references to the views of the cpt_activity_kyc_v2 layout, whose root is a
 * LinearLayout, unlike the other bindings here. inflate produces the tree and passes it to bind.
 * bind finds six required children in a fixed order and passes them to the constructor. When one
 * is absent it throws, naming the first missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.KycStepIndicatorView;

public final class CptActivityKycV2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a layout that changes its root class breaks
   * that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under fl_kyc_container and typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout flKycContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as KycStepIndicatorView, so any other view class at kyc_step_indicator makes bind fail
   * with a cast error.
   */
  @NonNull
  public final KycStepIndicatorView kycStepIndicator;

  @NonNull
  public final LinearLayout kycTopBar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public CptActivityKycV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flKycContainer, @NonNull AppCompatImageView ivClose,
      @NonNull KycStepIndicatorView kycStepIndicator, @NonNull LinearLayout kycTopBar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flKycContainer = flKycContainer;
    this.ivClose = ivClose;
    this.kycStepIndicator = kycStepIndicator;
    this.kycTopBar = kycTopBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityKycV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityKycV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from fl_kyc_container to tv_title; a break skips the return and reaches the
    // throw.
    missingId: {
      // If fl_kyc_container and iv_close both exist but kyc_step_indicator does not, id ends as
      // R.id.kyc_step_indicator and that is the reported name.
      id = R.id.fl_kyc_container;
      FrameLayout flKycContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKycContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kyc_step_indicator;
      KycStepIndicatorView kycStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (kycStepIndicator == null) {
        break missingId;
      }

      id = R.id.kyc_top_bar;
      LinearLayout kycTopBar = ViewBindings.findChildViewById(rootView, id);
      if (kycTopBar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a LinearLayout for this
      // cast.
      return new CptActivityKycV2Binding((LinearLayout) rootView, flKycContainer, ivClose,
          kycStepIndicator, kycTopBar, tvSubtitle, tvTitle);
    }
    // Gives the exception the readable resource name of the first missing id rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

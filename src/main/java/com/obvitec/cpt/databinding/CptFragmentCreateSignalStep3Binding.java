/*
 * Holds typed references to the views of the cpt_fragment_create_signal_step3 layout: two buttons,
 * two text fields and four image views. The inflate methods inflate that layout and pass its root
 * to bind. bind finds all eight children by id in order and builds the object only if none is
 * missing; otherwise it throws. The fields are final and set once, and getRoot returns the root
 * that bind was given.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptFragmentCreateSignalStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnPrev;

  @NonNull
  public final ShapeTextView btnSubmit;

  @NonNull
  public final EditText etFollowerLimit;

  @NonNull
  public final EditText etMinFund;

  @NonNull
  public final ImageView ivFollowerLimitDown;

  @NonNull
  public final ImageView ivFollowerLimitUp;

  @NonNull
  public final ImageView ivMinFundDown;

  @NonNull
  public final ImageView ivMinFundUp;

  /**
   * Keeps each reference unchecked, because the null checks live in bind.
   */
  public CptFragmentCreateSignalStep3Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnPrev, @NonNull ShapeTextView btnSubmit,
      @NonNull EditText etFollowerLimit, @NonNull EditText etMinFund,
      @NonNull ImageView ivFollowerLimitDown, @NonNull ImageView ivFollowerLimitUp,
      @NonNull ImageView ivMinFundDown, @NonNull ImageView ivMinFundUp) {
    this.rootView = rootView;
    this.btnPrev = btnPrev;
    this.btnSubmit = btnSubmit;
    this.etFollowerLimit = etFollowerLimit;
    this.etMinFund = etMinFund;
    this.ivFollowerLimitDown = ivFollowerLimitDown;
    this.ivFollowerLimitUp = ivFollowerLimitUp;
    this.ivMinFundDown = ivMinFundDown;
    this.ivMinFundUp = ivMinFundUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentCreateSignalStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentCreateSignalStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching, if requested, is done by hand below, so
    // the result is always the inflated root.
    View root = inflater.inflate(R.layout.cpt_fragment_create_signal_step3, parent, false);
    // If attachToParent is true and parent is null, the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentCreateSignalStep3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A miss breaks out of this block past the return and leaves id set to the id that was not
    // found. For example, if et_min_fund is absent while btn_prev through et_follower_limit exist,
    // the message names et_min_fund.
    missingId: {
      id = R.id.btn_prev;
      ShapeTextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ShapeTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_follower_limit;
      EditText etFollowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (etFollowerLimit == null) {
        break missingId;
      }

      id = R.id.et_min_fund;
      EditText etMinFund = ViewBindings.findChildViewById(rootView, id);
      if (etMinFund == null) {
        break missingId;
      }

      id = R.id.iv_follower_limit_down;
      ImageView ivFollowerLimitDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowerLimitDown == null) {
        break missingId;
      }

      id = R.id.iv_follower_limit_up;
      ImageView ivFollowerLimitUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowerLimitUp == null) {
        break missingId;
      }

      id = R.id.iv_min_fund_down;
      ImageView ivMinFundDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMinFundDown == null) {
        break missingId;
      }

      id = R.id.iv_min_fund_up;
      ImageView ivMinFundUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMinFundUp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CptFragmentCreateSignalStep3Binding((LinearLayout) rootView, btnPrev, btnSubmit,
          etFollowerLimit, etMinFund, ivFollowerLimitDown, ivFollowerLimitUp, ivMinFundDown,
          ivMinFundUp);
    }
    // Turns the numeric id back into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

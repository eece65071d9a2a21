/*
 * Binds the load-more layout cpt_simple_loadmore to its FrameLayout root and five child views: a
 * LottieAnimationView, two FrameLayouts, a LinearLayout and a TextView. Both inflate overloads end
 * in bind, which checks the five ids in order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first absent id. The binding only holds
 * references and does not switch which child is visible.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;

public final class CptSimpleLoadmoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavSplashLottie;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Stores the views as given without checks; bind is the path that first verifies each one is
   * non-null.
   */
  public CptSimpleLoadmoreBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavSplashLottie, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.lavSplashLottie = lavSplashLottie;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSimpleLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSimpleLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching is separate and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_simple_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSimpleLoadmoreBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The first failing lookup decides the message: with both lav_splash_lottie and tv_prompt
      // absent, only lav_splash_lottie is reported.
      id = R.id.lav_splash_lottie;
      LottieAnimationView lavSplashLottie = ViewBindings.findChildViewById(rootView, id);
      if (lavSplashLottie == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new CptSimpleLoadmoreBinding((FrameLayout) rootView, lavSplashLottie,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, tvPrompt);
    }
    // getResourceName renders the id as package:type/name, and throws Resources.NotFoundException
    // for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the launch screen's RelativeLayout root and five of its descendant
 * views, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind searches for each required ID in
 * turn and either returns a complete instance or throws. All fields are final and set once by the
 * constructor, so a new view tree needs a new call to inflate or bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView launchSkip;

  @NonNull
  public final ShapeTextView launchTradeBtn;

  @NonNull
  public final TextView launchWelcome;

  @NonNull
  public final TextView launchWelcomeTips;

  @NonNull
  public final LottieAnimationView lavSplashLottie;

  public CptActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull TextView launchSkip,
      @NonNull ShapeTextView launchTradeBtn, @NonNull TextView launchWelcome,
      @NonNull TextView launchWelcomeTips, @NonNull LottieAnimationView lavSplashLottie) {
    this.rootView = rootView;
    this.launchSkip = launchSkip;
    this.launchTradeBtn = launchTradeBtn;
    this.launchWelcome = launchWelcome;
    this.launchWelcomeTips = launchWelcomeTips;
    this.lavSplashLottie = lavSplashLottie;
  }

  /**
   * Returns the same object as getRoot, but typed as RelativeLayout so callers can use its layout
   * API without casting.
   */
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
  public static CptActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false so the root's layout attributes become
   * LayoutParams of the parent's type, and the view is added by hand only when attachToParent is
   * true; parent must then be non-null or addView fails.
   */
  @NonNull
  public static CptActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.launch_skip;
      TextView launchSkip = ViewBindings.findChildViewById(rootView, id);
      if (launchSkip == null) {
        break missingId;
      }

      id = R.id.launch_trade_btn;
      ShapeTextView launchTradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (launchTradeBtn == null) {
        break missingId;
      }

      id = R.id.launch_welcome;
      TextView launchWelcome = ViewBindings.findChildViewById(rootView, id);
      if (launchWelcome == null) {
        break missingId;
      }

      id = R.id.launch_welcome_tips;
      TextView launchWelcomeTips = ViewBindings.findChildViewById(rootView, id);
      if (launchWelcomeTips == null) {
        break missingId;
      }

      id = R.id.lav_splash_lottie;
      LottieAnimationView lavSplashLottie = ViewBindings.findChildViewById(rootView, id);
      if (lavSplashLottie == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; a different root type throws
      // ClassCastException even when all five children were found.
      return new CptActivityLaunchBinding((RelativeLayout) rootView, launchSkip, launchTradeBtn,
          launchWelcome, launchWelcomeTips, lavSplashLottie);
    }
    // Only the ID held at the break is reported: with launch_welcome and lav_splash_lottie both
    // absent, id equals R.id.launch_welcome when the block is left, so the message names that one
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

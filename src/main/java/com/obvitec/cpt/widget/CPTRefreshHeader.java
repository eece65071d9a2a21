/*
 * Pull-to-refresh header that plays a Lottie animation. The animation is rewound to frame zero on
 * construction, whenever a new pull starts and when refresh finishes, and it plays from
 * onStartAnimator when the refresh begins.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class CPTRefreshHeader extends SimpleComponent implements RefreshHeader {

  public LottieAnimationView animationView;

  public CPTRefreshHeader(Context context) {
    this(context, null, 0);
  }

  public CPTRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View view = LayoutInflater.from(context).inflate(R.layout.cpt_refresh_header, this);
    animationView = view.findViewById(R.id.lav_splash_lottie);
    // The header starts with the animation stopped and rewound, so the inflated layout must
    // contain lav_splash_lottie or this call throws.
    resetAnimation();
  }

  @Override
  public void onStateChanged(
      @NonNull RefreshLayout refreshLayout,
      @NonNull RefreshState oldState,
      @NonNull RefreshState newState) {
    if (newState == RefreshState.PullDownToRefresh) {
      // Rewinding at each new pull keeps the frame left by a previous run from showing.
      resetAnimation();
    }
  }

  public final void resetAnimation() {
    animationView.cancelAnimation();
    animationView.setProgress(0);
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    animationView.playAnimation();
  }

  @Override
  public int onFinish(@NonNull RefreshLayout layout, boolean success) {
    resetAnimation();
    super.onFinish(layout, success);
    // Delay in milliseconds before the layout retracts the header.
    return 500;
  }
}

/*
 * Load-more footer for SmartRefreshLayout that only shows the cpt_refresh_footer layout. It
 * ignores state changes, so the same view appears while pulling, loading and finishing.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class CPTRefreshFooter extends SimpleComponent implements RefreshFooter {

  public CPTRefreshFooter(Context context) {
    this(context, null, 0);
  }

  public CPTRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.cpt_refresh_footer, this);
  }

  @Override
  public void onStateChanged(
      @NonNull RefreshLayout refreshLayout,
      @NonNull RefreshState oldState,
      @NonNull RefreshState newState) {}

  @Override
  public int onFinish(@NonNull RefreshLayout layout, boolean success) {
    super.onFinish(layout, success);
    // The returned value is the delay in milliseconds that the layout waits before it retracts the
    // footer.
    return 500;
  }
}

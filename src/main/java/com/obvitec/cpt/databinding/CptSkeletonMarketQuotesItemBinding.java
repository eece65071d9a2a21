/*
 * Holds only the root LinearLayout of the cpt_skeleton_market_quotes_item layout. inflate creates
 * that view and passes it to bind, while callers with an existing view go to bind directly.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptSkeletonMarketQuotesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonMarketQuotesItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSkeletonMarketQuotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonMarketQuotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's root rather than parent, which is what bind
    // expects. Attaching afterwards fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_skeleton_market_quotes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonMarketQuotesItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new CptSkeletonMarketQuotesItemBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the root LinearLayout of the cpt_skeleton_market_quotes_list layout, with no child
 * references. Both inflate overloads route through bind, which also wraps views supplied by the
 * caller.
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

public final class CptSkeletonMarketQuotesListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonMarketQuotesListBinding(@NonNull LinearLayout rootView) {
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
  public static CptSkeletonMarketQuotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonMarketQuotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root instead of parent while still using
    // parent for layout params. addView attaches it after, needing a non-null parent.
    View root = inflater.inflate(R.layout.cpt_skeleton_market_quotes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonMarketQuotesListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Views other than a LinearLayout throw ClassCastException here.
    return new CptSkeletonMarketQuotesListBinding((LinearLayout) rootView);
  }
}

/*
 * Holds the LinearLayout root of the financial-orders skeleton layout as a ViewBinding. Callers
 * either inflate a fresh copy, optionally attaching it to a parent, or pass an existing root to
 * bind. Both routes end in the constructor that stores the root.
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

public final class CptSkeletonFinancialOrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public static CptSkeletonFinancialOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonFinancialOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout params for that
    // container. With attachToParent true and parent null, the addView below throws.
    View root = inflater.inflate(R.layout.cpt_skeleton_financial_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonFinancialOrdersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new CptSkeletonFinancialOrdersBinding((LinearLayout) rootView);
  }

  public CptSkeletonFinancialOrdersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

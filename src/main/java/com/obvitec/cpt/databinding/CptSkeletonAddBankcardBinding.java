/*
 * Binds layout cpt_skeleton_add_bankcard and exposes only its LinearLayout root; bind looks up no
 * child ids, so its only failures are a null root or a root of another type.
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

public final class CptSkeletonAddBankcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonAddBankcardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSkeletonAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends the root its layout params; attachment is a separate addView call needing a
    // non-null parent.
    View root = inflater.inflate(R.layout.cpt_skeleton_add_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonAddBankcardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the inflated root to be a LinearLayout, else ClassCastException.
    return new CptSkeletonAddBankcardBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the cpt_skeleton_provider_card_list layout through its root LinearLayout alone. The
 * inflate overloads create the view and delegate to bind, and bind is also the entry point for
 * views inflated elsewhere.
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

public final class CptSkeletonProviderCardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonProviderCardListBinding(@NonNull LinearLayout rootView) {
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
  public static CptSkeletonProviderCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonProviderCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, while parent still determines its layout
    // params. Attaching is done manually afterwards and fails on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cpt_skeleton_provider_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonProviderCardListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout.
    return new CptSkeletonProviderCardListBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps cpt_layout_home_analyst_day_header, whose only bound view is its RelativeLayout root. No
 * children are looked up, so bind never consults resource ids and fails only on a null view or one
 * of the wrong type.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptLayoutHomeAnalystDayHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public CptLayoutHomeAnalystDayHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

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
  public static CptLayoutHomeAnalystDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutHomeAnalystDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout itself, and attached by hand
    // when asked. This requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.cpt_layout_home_analyst_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutHomeAnalystDayHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check is what turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new CptLayoutHomeAnalystDayHeaderBinding((RelativeLayout) rootView);
  }
}

/*
 * Binds the cpt_fragment_kline_hold_panel layout, whose root is itself the RecyclerView exposed as
 * primaryList, so rootView and primaryList point to one object. Both inflate overloads end in
 * bind, which does no ID lookups and only checks the root for null and casts it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptFragmentKlineHoldPanelBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView primaryList;

  public CptFragmentKlineHoldPanelBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView primaryList) {
    this.rootView = rootView;
    this.primaryList = primaryList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentKlineHoldPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKlineHoldPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_fragment_kline_hold_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentKlineHoldPanelBinding bind(@NonNull View rootView) {
    // An explicit check because @NonNull is not enforced at run time; a null root fails here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a RecyclerView.
    RecyclerView primaryList = (RecyclerView) rootView;

    return new CptFragmentKlineHoldPanelBinding((RecyclerView) rootView, primaryList);
  }
}

/*
 * Binds the cpt_fragment_kline_order_panel layout, whose root view is the RecyclerView exposed as
 * primaryList, so both fields hold the same object. inflate passes the new root to bind, and bind
 * only rejects a null root and casts it, with no lookups by ID.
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

public final class CptFragmentKlineOrderPanelBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView primaryList;

  public CptFragmentKlineOrderPanelBinding(@NonNull RecyclerView rootView,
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
  public static CptFragmentKlineOrderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKlineOrderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_kline_order_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentKlineOrderPanelBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", since the annotation alone does not stop
    // null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView primaryList = (RecyclerView) rootView;

    return new CptFragmentKlineOrderPanelBinding((RecyclerView) rootView, primaryList);
  }
}

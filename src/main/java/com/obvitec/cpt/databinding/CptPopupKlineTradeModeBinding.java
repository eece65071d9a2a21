/*
 * Binds the trade-mode popup, whose layout is a single vertical recycler with no children to look
 * up. bind casts the root and stores it twice, as rootView and recyclerView, and inflate builds
 * the tree from the layout and passes its root to bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * 弹窗：交易模式
 */
public final class CptPopupKlineTradeModeBinding implements ViewBinding {
  @NonNull
  public final VerticalRecyclerView rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  public CptPopupKlineTradeModeBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public VerticalRecyclerView getRootRecyclerView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupKlineTradeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupKlineTradeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_popup_kline_trade_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupKlineTradeModeBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of per-id lookups. A null root fails with a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the recycler itself, so a root of any other type throws ClassCastException here.
    VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    return new CptPopupKlineTradeModeBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}

/*
 * Binds the time-scale popup layout: inflate turns the layout resource into a view tree and hands
 * its root to bind, which finds the single recycler child by id and wraps root and child in an
 * immutable holder. Callers then read the public final fields instead of looking views up
 * themselves. A layout lacking the recycler fails at bind time with a NullPointerException naming
 * the missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * 弹窗：KLine时间刻度
 */
public final class CptPopupKlineScaleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeScaleRecycler;

  public CptPopupKlineScaleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeScaleRecycler) {
    this.rootView = rootView;
    this.timeScaleRecycler = timeScaleRecycler;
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

  @NonNull
  public static CptPopupKlineScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupKlineScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.cpt_popup_kline_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupKlineScaleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      id = R.id.time_scale_recycler;
      RecyclerView timeScaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeScaleRecycler == null) {
        break missingId;
      }

      return new CptPopupKlineScaleBinding((LinearLayout) rootView, timeScaleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

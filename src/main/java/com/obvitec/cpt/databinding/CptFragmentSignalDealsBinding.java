/*
 * Binds the cpt_fragment_signal_deals layout: a LinearLayout root with a SmartRefreshLayout and a
 * RecyclerView looked up by id. inflate builds the tree and calls bind. bind checks refresh_deals,
 * then rv_deals, and throws a NullPointerException naming the first one not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentSignalDealsBinding implements ViewBinding {

  /**
   * Root of the tree, cast from the view passed to bind. Both getRoot and getRootLayout return it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 下拉刷新布局
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * 成交列表
   */
  @NonNull
  public final RecyclerView dealsRecycler;

  public CptFragmentSignalDealsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView dealsRecycler) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.dealsRecycler = dealsRecycler;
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
  public static CptFragmentSignalDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentSignalDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned. Attaching, when asked, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_signal_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentSignalDealsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below, with id still holding the missing view's id. If
    // both views are absent, refresh_deals is reported.
    missingId: {
      id = R.id.refresh_deals;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_deals;
      RecyclerView dealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecycler == null) {
        break missingId;
      }

      // Both views exist. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new CptFragmentSignalDealsBinding((LinearLayout) rootView, refreshLayout,
          dealsRecycler);
    }
    // Converts the failing numeric id into its resource name so the message names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to five child views of the cpt_fragment_discover layout, found by id.
 * inflate builds the layout and delegates to bind, which checks each id in order and throws on the
 * first one not found, so a returned object never has a null field. getRoot returns the
 * LinearLayout root that bind was given.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;

public final class CptFragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDiscoverBody;

  @NonNull
  public final NestedViewPager klineViewpager;

  @NonNull
  public final LinearLayout llDiscoverContent;

  @NonNull
  public final RecyclerView rvDiscoverTab;

  /**
   * Typed as plain View, so only View members are reachable through this field without a cast.
   */
  @NonNull
  public final View tbTradeTitle;

  public CptFragmentDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDiscoverBody, @NonNull NestedViewPager klineViewpager,
      @NonNull LinearLayout llDiscoverContent, @NonNull RecyclerView rvDiscoverTab,
      @NonNull View tbTradeTitle) {
    this.rootView = rootView;
    this.flDiscoverBody = flDiscoverBody;
    this.klineViewpager = klineViewpager;
    this.llDiscoverContent = llDiscoverContent;
    this.rvDiscoverTab = rvDiscoverTab;
    this.tbTradeTitle = tbTradeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the layout's own root even when
    // parent is given. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentDiscoverBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks out of this block and skips construction, and id still holds the id
    // that failed.
    missingId: {
      id = R.id.fl_discover_body;
      FrameLayout flDiscoverBody = ViewBindings.findChildViewById(rootView, id);
      if (flDiscoverBody == null) {
        break missingId;
      }

      id = R.id.kline_viewpager;
      NestedViewPager klineViewpager = ViewBindings.findChildViewById(rootView, id);
      if (klineViewpager == null) {
        break missingId;
      }

      id = R.id.ll_discover_content;
      LinearLayout llDiscoverContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverContent == null) {
        break missingId;
      }

      id = R.id.rv_discover_tab;
      RecyclerView rvDiscoverTab = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverTab == null) {
        break missingId;
      }

      id = R.id.tb_trade_title;
      View tbTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTradeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CptFragmentDiscoverBinding((LinearLayout) rootView, flDiscoverBody, klineViewpager,
          llDiscoverContent, rvDiscoverTab, tbTradeTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

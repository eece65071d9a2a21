/*
 * Binds the base refresh layout: a SmartRefreshLayout root holding one FrameLayout found by id.
 * bind needs only that single lookup. The root is exposed both as rootView and as refreshLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentBaseSmartRefreshBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CptFragmentBaseSmartRefreshBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentBaseSmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentBaseSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root and not parent. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.cpt_fragment_base_smart_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentBaseSmartRefreshBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_base_smart_refresh_content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is taken by a cast. The same cast is
      // repeated for rootView below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CptFragmentBaseSmartRefreshBinding((SmartRefreshLayout) rootView, contentFrame,
          refreshLayout);
    }
    // The only possible break is the content frame lookup, so this message always names
    // R.id.fl_base_smart_refresh_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

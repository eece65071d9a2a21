/*
 * Inflates cpt_activity_main, or wraps an existing root, and exposes its RelativeLayout root
 * together with a RecyclerView and a NoScrollViewPager found by id. bind builds the instance or
 * throws, naming the first id it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.NoScrollViewPager;
import com.obvitec.cpt.R;

public final class CptActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView navigationList;

  @NonNull
  public final NoScrollViewPager pager;

  public CptActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView navigationList, @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.navigationList = navigationList;
    this.pager = pager;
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
  public static CptActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cpt_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the missing view. If both views
    // are absent, rv_main_navigation is reported because it is checked first.
    missingId: {
      id = R.id.rv_main_navigation;
      RecyclerView navigationList = ViewBindings.findChildViewById(rootView, id);
      if (navigationList == null) {
        break missingId;
      }

      id = R.id.vp_main_pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new CptActivityMainBinding((RelativeLayout) rootView, navigationList, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

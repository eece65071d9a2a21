/*
 * Binds the cpt_activity_parent_center_direct_customer_cashback layout: a LinearLayout root
 * holding a title bar, a RecyclerView and a ViewPager2, each exposed as a final field. The inflate
 * overloads inflate the layout and route the root through bind. bind resolves the three children
 * by id and constructs the binding only when all are present; otherwise it throws an exception
 * that names the id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

/**
 *ParentCenterDirectCustomerCashback的布局显示界面
 */
public final class CptActivityParentCenterDirectCustomerCashbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvDirectCustomerCashbackTabs;

  @NonNull
  public final TitleBar titleBarDirectCustomerCashback;

  @NonNull
  public final ViewPager2 vpDirectCustomerCashback;

  /**
   * Takes the views as given; only bind verifies that they exist and that the root is a
   * LinearLayout.
   */
  public CptActivityParentCenterDirectCustomerCashbackBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvDirectCustomerCashbackTabs,
      @NonNull TitleBar titleBarDirectCustomerCashback,
      @NonNull ViewPager2 vpDirectCustomerCashback) {
    this.rootLayout = rootLayout;
    this.rvDirectCustomerCashbackTabs = rvDirectCustomerCashbackTabs;
    this.titleBarDirectCustomerCashback = titleBarDirectCustomerCashback;
    this.vpDirectCustomerCashback = vpDirectCustomerCashback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterDirectCustomerCashbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root is detached and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterDirectCustomerCashbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching is left to the next step
    // so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_direct_customer_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterDirectCustomerCashbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order tabs, title bar, pager, and the first null stops the rest; with a
    // missing title bar, id is R.id.title_bar_direct_customer_cashback when the throw runs and the
    // pager is never looked up.
    missingId: {
      id = R.id.rv_direct_customer_cashback_tabs;
      RecyclerView rvDirectCustomerCashbackTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectCustomerCashbackTabs == null) {
        break missingId;
      }

      id = R.id.title_bar_direct_customer_cashback;
      TitleBar titleBarDirectCustomerCashback = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDirectCustomerCashback == null) {
        break missingId;
      }

      id = R.id.vp_direct_customer_cashback;
      ViewPager2 vpDirectCustomerCashback = ViewBindings.findChildViewById(rootView, id);
      if (vpDirectCustomerCashback == null) {
        break missingId;
      }

      return new CptActivityParentCenterDirectCustomerCashbackBinding((LinearLayout) rootView,
          rvDirectCustomerCashbackTabs, titleBarDirectCustomerCashback, vpDirectCustomerCashback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_activity_orderlist layout, holding the LinearLayout root plus six child views:
 * ivBack, ivHomeCustomer, a NestedViewPager, a TabLayout, tbTitle and tvTitle. inflate builds the
 * tree and passes it to bind, which finds each child by id and throws at the first missing one, so
 * the constructor runs only once all six are found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;

public final class CptActivityOrderlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  @NonNull
  public final NestedViewPager orderViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checks here; bind is what confirms every view exists before calling this.
   */
  public CptActivityOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHomeCustomer,
      @NonNull NestedViewPager orderViewPager, @NonNull TabLayout tabLayout,
      @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHomeCustomer = ivHomeCustomer;
    this.orderViewPager = orderViewPager;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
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
  public static CptActivityOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent is honoured by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityOrderlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView ivHomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCustomer == null) {
        break missingId;
      }

      id = R.id.order_view_pager;
      NestedViewPager orderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewPager == null) {
        break missingId;
      }

      // The id is R.id.tablayout, all in lower case, while the field is tabLayout; the constant
      // must match the id in the layout exactly.
      id = R.id.tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If both tb_title and tv_title are absent, the message names tb_title, since it is checked
      // first.
      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new CptActivityOrderlistBinding((LinearLayout) rootView, ivBack, ivHomeCustomer,
          orderViewPager, tabLayout, tbTitle, tvTitle);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

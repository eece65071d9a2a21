/*
 * Holds typed references to the views of the cpt_fragment_quotes layout so callers can reach them
 * without repeated lookups. The two inflate methods build the view tree from that layout and pass
 * it to bind. Callers can also call bind directly on a tree they already inflated. bind finds each
 * required child by id in a fixed order and hands them all to the constructor. If a required child
 * is absent, bind stops at the first one and throws a NullPointerException naming that id, so it
 * never returns a binding with a missing view. The root is exposed as a View through getRoot and
 * as its concrete layout type through getRootLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot.
 */
public final class CptFragmentQuotesBinding implements ViewBinding {

  /**
   * Top of the inflated tree. bind casts the view it receives to CoordinatorLayout, so this is the
   * same object as coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * 账户标签
   */
  @NonNull
  public final ShapeTextView accountTag;

  /**
   * Bound from the iv_quotes_customer id, which bind checks second.
   */
  @NonNull
  public final AppCompatImageView customerIcon;

  /**
   * 登录提示布局
   */
  @NonNull
  public final RelativeLayout loginTipsLayout;

  /**
   * 协调布局
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * 充值按钮
   */
  @NonNull
  public final ShapeTextView rechargeButton;

  /**
   * 下拉刷新布局
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * 注册按钮
   */
  @NonNull
  public final ShapeTextView registButton;

  /**
   * 搜索框
   */
  @NonNull
  public final TextView searchEdit;

  /**
   * 标签页布局
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * 视图分页器
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * 搜索布局
   */
  @NonNull
  public final ShapeLinearLayout searchLayout;

  /**
   * 标题工具栏
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * 账户选择按钮
   */
  @NonNull
  public final DrawableTextView chooseAccountText;

  /**
   * Stores the views as given without checking them. Only bind guarantees each one was found, so a
   * direct caller must supply non-null views itself.
   */
  public CptFragmentQuotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeTextView accountTag, @NonNull AppCompatImageView customerIcon,
      @NonNull RelativeLayout loginTipsLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ShapeTextView rechargeButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeTextView registButton, @NonNull TextView searchEdit,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull ShapeLinearLayout searchLayout, @NonNull Toolbar toolbar,
      @NonNull DrawableTextView chooseAccountText) {
    this.rootView = rootView;
    this.accountTag = accountTag;
    this.customerIcon = customerIcon;
    this.loginTipsLayout = loginTipsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.rechargeButton = rechargeButton;
    this.refreshLayout = refreshLayout;
    this.registButton = registButton;
    this.searchEdit = searchEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.chooseAccountText = chooseAccountText;
  }

  /**
   * Returns the same object as getRoot, typed as CoordinatorLayout so callers can use its layout
   * API without a cast.
   */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the root is not attached anywhere. The caller must add getRoot to a container.
   */
  @NonNull
  public static CptFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is the layout
    // root and not the parent. The parent only shapes the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.cpt_fragment_quotes, parent, false);
    if (attachToParent) {
      // Adds the new root as the parent's last child. This needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentQuotesBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; only a full
    // pass reaches the return. Lookups run in a fixed order, so if both quotes_regist and
    // tb_quotestitle were absent, the message would name quotes_regist only.
    missingId: {
      id = R.id.account_tag;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      ShapeTextView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.iv_quotes_customer;
      AppCompatImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      RelativeLayout loginTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTipsLayout == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout rather than being looked up. The cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.quotes_recharge;
      ShapeTextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.quotes_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.quotes_regist;
      ShapeTextView registButton = ViewBindings.findChildViewById(rootView, id);
      if (registButton == null) {
        break missingId;
      }

      id = R.id.quotes_search_edit;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.quotes_tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.quotes_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tb_quotestitle;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quotes_choose_account;
      DrawableTextView chooseAccountText = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountText == null) {
        break missingId;
      }

      // Every required view was found. The root cast here repeats the one used for
      // coordinatorLayout, so both fields hold the same object.
      return new CptFragmentQuotesBinding((CoordinatorLayout) rootView, accountTag, customerIcon,
          loginTipsLayout, coordinatorLayout, rechargeButton, refreshLayout, registButton,
          searchEdit, tabLayout, viewPager, searchLayout, toolbar, chooseAccountText);
    }
    // getResourceName turns the saved numeric id into its package:id/entry name, so the message
    // points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

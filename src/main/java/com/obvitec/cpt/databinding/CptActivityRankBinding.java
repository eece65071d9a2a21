/*
 * Inflates the rank screen layout and resolves six required child views from it by id into final
 * fields, failing fast if any is absent. Both inflate overloads funnel into bind, which checks
 * every child before the constructor runs, so a binding either has all its views or is never
 * created. getRoot and getRootLayout return the same LinearLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvitec.cpt.R;

public final class CptActivityRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView rechargeCustomerIcon;

  @NonNull
  public final TabLayout quotesTabLayout;

  @NonNull
  public final ViewPager quotesViewPager;

  @NonNull
  public final Toolbar rechargeToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static CptActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in id-name order. If both iv_back and tv_title were missing, id would still hold
    // iv_back when the break leaves this block.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge_customer;
      AppCompatImageView rechargeCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCustomerIcon == null) {
        break missingId;
      }

      id = R.id.quotes_tablayout;
      TabLayout quotesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (quotesTabLayout == null) {
        break missingId;
      }

      id = R.id.quotes_view_pager;
      ViewPager quotesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (quotesViewPager == null) {
        break missingId;
      }

      id = R.id.tb_recharge_title;
      Toolbar rechargeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rechargeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new CptActivityRankBinding((LinearLayout) rootView, backIcon, rechargeCustomerIcon,
          quotesTabLayout, quotesViewPager, rechargeToolbar, titleText);
    }
    // The id left by the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the views without checking them, so callers that skip bind must supply matching views
   * themselves.
   */
  public CptActivityRankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView rechargeCustomerIcon,
      @NonNull TabLayout quotesTabLayout, @NonNull ViewPager quotesViewPager,
      @NonNull Toolbar rechargeToolbar, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.backIcon = backIcon;
    this.rechargeCustomerIcon = rechargeCustomerIcon;
    this.quotesTabLayout = quotesTabLayout;
    this.quotesViewPager = quotesViewPager;
    this.rechargeToolbar = rechargeToolbar;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding with the same object getRootLayout returns, typed only as View.
    return rootLayout;
  }
}

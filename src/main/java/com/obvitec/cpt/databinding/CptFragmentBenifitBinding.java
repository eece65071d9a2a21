/*
 * Binds the benefit page layout, with a LinearLayout root holding a toolbar, a tab layout, a
 * pager, a customer icon and a notification icon with a badge. inflate builds
 * R.layout.cpt_fragment_benifit and passes the root to bind. bind runs six lookups in a fixed
 * order inside a labeled block. The first null skips the rest, and that id is reported in a
 * NullPointerException.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;

public final class CptFragmentBenifitBinding implements ViewBinding {
  /**
   * The same object as the root passed to bind. getRootLayout returns it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView customerIcon;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ShapeTextView notificationBadge;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedViewPager viewPager;

  public CptFragmentBenifitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView customerIcon, @NonNull RelativeLayout notificationLayout,
      @NonNull ShapeTextView notificationBadge, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.customerIcon = customerIcon;
    this.notificationLayout = notificationLayout;
    this.notificationBadge = notificationBadge;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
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
  public static CptFragmentBenifitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentBenifitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts.
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cpt_fragment_benifit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentBenifitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id set to the failed lookup. Example: if viewpager is absent, the first five
    // lookups succeed, id holds R.id.viewpager, and the exception names it.
    missingId: {
      id = R.id.iv_home_customer;
      AppCompatImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      // The declared types come from the lookup targets, not the id prefixes: iv_mine_notification
      // is bound as a RelativeLayout and iv_mine_notification_new as a ShapeTextView.
      id = R.id.iv_mine_notification;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.iv_mine_notification_new;
      ShapeTextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new CptFragmentBenifitBinding((LinearLayout) rootView, customerIcon,
          notificationLayout, notificationBadge, tabLayout, toolbar, viewPager);
    }
    // This line is reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

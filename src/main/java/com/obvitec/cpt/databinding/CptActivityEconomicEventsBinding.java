/*
 * Binds the cpt_activity_economic_events layout, whose root is a RelativeLayout, to eight typed
 * children, including two RecyclerViews, a SmartRefreshLayout and a TitleBar. inflate builds the
 * view tree and hands its root to bind. bind looks up each child ID in a fixed order, stops at the
 * first one not found and throws with that ID's name; otherwise it constructs the binding. getRoot
 * then returns the same RelativeLayout that was bound.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptActivityEconomicEventsBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind, so that view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarFilter;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final RecyclerView economicRecycler;

  @NonNull
  public final ImageView filter;

  /**
   * Typed as the library's SmartRefreshLayout, so the view with ID refresh_layout must be of that
   * class or bind fails on the assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout searchBar;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * No null checks are done here; views that did not come through bind lose the guarantee that
   * every field is present.
   */
  public CptActivityEconomicEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarFilter, @NonNull RecyclerView dateRecycler,
      @NonNull RecyclerView economicRecycler, @NonNull ImageView filter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeLinearLayout searchBar,
      @NonNull LinearLayout searchLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.calendarFilter = calendarFilter;
    this.dateRecycler = dateRecycler;
    this.economicRecycler = economicRecycler;
    this.filter = filter;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityEconomicEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no layout params from one, and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityEconomicEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does, and only when asked, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_activity_economic_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityEconomicEventsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and throws with that view's ID name.
    int id;
    missingId: {
      // calendar_filter is looked up first, so it is the one named whenever it is missing,
      // whatever else is absent.
      id = R.id.calendar_filter;
      ImageView calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.date_recycler;
      RecyclerView dateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.economic_recycler;
      RecyclerView economicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (economicRecycler == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ShapeLinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CptActivityEconomicEventsBinding((RelativeLayout) rootView, calendarFilter,
          dateRecycler, economicRecycler, filter, refreshLayout, searchBar, searchLayout, titleBar);
    }
    // Reached only by a break. id holds the failing ID, and getResourceName gives its qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

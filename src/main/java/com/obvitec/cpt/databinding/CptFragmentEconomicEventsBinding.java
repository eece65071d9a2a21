/*
 * Holds typed references to seven child views of the cpt_fragment_economic_events layout: two
 * RecyclerViews, a SmartRefreshLayout, two ImageViews and two layout containers. Both inflate
 * methods inflate that layout and pass its root to bind. bind looks up every view by id and
 * returns a binding only when all are present; the first absent id ends in an exception that names
 * it. The constructor sets the fields once, and they never change.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentEconomicEventsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView calendarFilter;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final RecyclerView economicRecycler;

  /**
   * Bound to the id filter rather than iv_filter, so the name in the layout differs from this
   * field's name.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout searchBar;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Does no checking of its own; bind is the path that guarantees every argument is a view that
   * was found.
   */
  public CptFragmentEconomicEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarFilter, @NonNull RecyclerView dateRecycler,
      @NonNull RecyclerView economicRecycler, @NonNull ImageView ivFilter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeLinearLayout searchBar,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.calendarFilter = calendarFilter;
    this.dateRecycler = dateRecycler;
    this.economicRecycler = economicRecycler;
    this.ivFilter = ivFilter;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentEconomicEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, because there is no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentEconomicEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the manual addView below does the attaching.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_economic_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentEconomicEventsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out here and skips the return. Because id is assigned before each
    // lookup, it names the missing view, for example refresh_layout when only that one is absent.
    missingId: {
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
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new CptFragmentEconomicEventsBinding((LinearLayout) rootView, calendarFilter,
          dateRecycler, economicRecycler, ivFilter, refreshLayout, searchBar, searchLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

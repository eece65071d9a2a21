/*
 * Binds the activity center layout. inflate builds R.layout.cpt_fragment_activity_center and
 * passes its root to bind. bind collects thirteen child views plus one included layout, which it
 * wraps in its own CptLayoutRecyclerEmptyBinding. The fourteen lookups run in a fixed order inside
 * a labeled block. The first null breaks out, and the id it was looking for is named in a
 * NullPointerException, so no partly filled binding is ever returned. The root must be a
 * FrameLayout, because bind casts it before building the object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class CptFragmentActivityCenterBinding implements ViewBinding {
  /**
   * The same object that was passed to bind. getRoot returns it as a View, and getRootLayout
   * returns it with its FrameLayout type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final FrameLayout skeletonLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout collapsingLayout;

  @NonNull
  public final ShapeLinearLayout myActivitiesLayout;

  @NonNull
  public final ShapeLinearLayout myPrizesLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final TextView myActivitiesCount;

  @NonNull
  public final TextView myPrizesCount;

  /**
   * Holds a binding object instead of a view. It is built by CptLayoutRecyclerEmptyBinding.bind
   * from the view found under R.id.view_activity_center_empty.
   */
  @NonNull
  public final CptLayoutRecyclerEmptyBinding emptyBinding;

  /**
   * Stores each argument without checking it. bind calls this only after all fourteen lookups
   * return non-null.
   */
  public CptFragmentActivityCenterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner banner,
      @NonNull RectangleIndicator bannerIndicator, @NonNull CoordinatorLayout contentLayout,
      @NonNull FrameLayout skeletonLayout, @NonNull LinearLayout bannerLayout,
      @NonNull LinearLayout collapsingLayout, @NonNull ShapeLinearLayout myActivitiesLayout,
      @NonNull ShapeLinearLayout myPrizesLayout, @NonNull RecyclerView categoryList,
      @NonNull RecyclerView activityList, @NonNull TextView myActivitiesCount,
      @NonNull TextView myPrizesCount, @NonNull CptLayoutRecyclerEmptyBinding emptyBinding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.contentLayout = contentLayout;
    this.skeletonLayout = skeletonLayout;
    this.bannerLayout = bannerLayout;
    this.collapsingLayout = collapsingLayout;
    this.myActivitiesLayout = myActivitiesLayout;
    this.myPrizesLayout = myPrizesLayout;
    this.categoryList = categoryList;
    this.activityList = activityList;
    this.myActivitiesCount = myActivitiesCount;
    this.myPrizesCount = myPrizesCount;
    this.emptyBinding = emptyBinding;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. With a null parent, the inflater ignores the
    // layout_ attributes on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent. That root
    // is what bind needs. parent still provides the layout params. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cpt_fragment_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentActivityCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Example: if tv_my_prizes_count is absent, the twelve lookups before it succeed, and
    // id holds R.id.tv_my_prizes_count when the break runs. The empty view lookup is skipped, and
    // the exception names that id.
    missingId: {
      id = R.id.abl_activity_center;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_activity_center;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_activity_center_indicator;
      RectangleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.cl_activity_center_content;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_activity_center_skeleton;
      FrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.ll_activity_center_banner;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_activity_center_collapsing;
      LinearLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_activities;
      ShapeLinearLayout myActivitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myActivitiesLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_prizes;
      ShapeLinearLayout myPrizesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPrizesLayout == null) {
        break missingId;
      }

      id = R.id.rv_activity_center_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.rv_activity_center_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.tv_my_activities_count;
      TextView myActivitiesCount = ViewBindings.findChildViewById(rootView, id);
      if (myActivitiesCount == null) {
        break missingId;
      }

      id = R.id.tv_my_prizes_count;
      TextView myPrizesCount = ViewBindings.findChildViewById(rootView, id);
      if (myPrizesCount == null) {
        break missingId;
      }

      id = R.id.view_activity_center_empty;
      // The view is found as a plain View because only the nested binding needs its concrete type.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. An exception
      // thrown inside it passes straight out of this method, because the throw below handles only
      // breaks.
      CptLayoutRecyclerEmptyBinding emptyBinding = CptLayoutRecyclerEmptyBinding.bind(emptyView);

      // The FrameLayout cast throws a ClassCastException if the layout's root has another type.
      return new CptFragmentActivityCenterBinding((FrameLayout) rootView, appBar, banner,
          bannerIndicator, contentLayout, skeletonLayout, bannerLayout, collapsingLayout,
          myActivitiesLayout, myPrizesLayout, categoryList, activityList, myActivitiesCount,
          myPrizesCount, emptyBinding);
    }
    // This line is reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

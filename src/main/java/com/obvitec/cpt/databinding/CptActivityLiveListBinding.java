/*
 * Holds typed references to the live list screen's LinearLayout root and twelve descendant views,
 * including a Banner, a SmartRefreshLayout, a RecyclerView and a TitleBar. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind finds each required ID
 * in alphabetical order of the ID names and constructs the instance only when all twelve are
 * present. Every field is final, so the object is a fixed snapshot of one view tree.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class CptActivityLiveListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner bannerLive;

  @NonNull
  public final FrameLayout flLiveSkeleton;

  @NonNull
  public final ShapeFrameLayout flStaticBanner;

  @NonNull
  public final ImageView ivPlanExpand;

  @NonNull
  public final ImageView ivStaticBanner;

  @NonNull
  public final LinearLayout llPlanExpand;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLivePlan;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPlanEmpty;

  @NonNull
  public final TextView tvPlanExpand;

  @NonNull
  public final TextView tvPlanSectionTitle;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Several share a type
   * (two ImageView, three TextView), so swapping two of them at the call in bind still compiles
   * but wires the wrong views; adding a view means changing the field, this signature and that
   * call together.
   */
  public CptActivityLiveListBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerLive,
      @NonNull FrameLayout flLiveSkeleton, @NonNull ShapeFrameLayout flStaticBanner,
      @NonNull ImageView ivPlanExpand, @NonNull ImageView ivStaticBanner,
      @NonNull LinearLayout llPlanExpand, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvLivePlan, @NonNull TitleBar titleBar, @NonNull TextView tvPlanEmpty,
      @NonNull TextView tvPlanExpand, @NonNull TextView tvPlanSectionTitle) {
    this.rootView = rootView;
    this.bannerLive = bannerLive;
    this.flLiveSkeleton = flLiveSkeleton;
    this.flStaticBanner = flStaticBanner;
    this.ivPlanExpand = ivPlanExpand;
    this.ivStaticBanner = ivStaticBanner;
    this.llPlanExpand = llPlanExpand;
    this.refreshLayout = refreshLayout;
    this.rvLivePlan = rvLivePlan;
    this.titleBar = titleBar;
    this.tvPlanEmpty = tvPlanEmpty;
    this.tvPlanExpand = tvPlanExpand;
    this.tvPlanSectionTitle = tvPlanSectionTitle;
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

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static CptActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.cpt_activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is reported below.
    int id;
    missingId: {
      // findChildViewById returns the type the assignment asks for, so a view with this ID that is
      // not a Banner throws ClassCastException here instead of yielding null.
      id = R.id.banner_live;
      Banner bannerLive = ViewBindings.findChildViewById(rootView, id);
      if (bannerLive == null) {
        break missingId;
      }

      id = R.id.fl_live_skeleton;
      FrameLayout flLiveSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (flLiveSkeleton == null) {
        break missingId;
      }

      id = R.id.fl_static_banner;
      ShapeFrameLayout flStaticBanner = ViewBindings.findChildViewById(rootView, id);
      if (flStaticBanner == null) {
        break missingId;
      }

      id = R.id.iv_plan_expand;
      ImageView ivPlanExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanExpand == null) {
        break missingId;
      }

      id = R.id.iv_static_banner;
      ImageView ivStaticBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticBanner == null) {
        break missingId;
      }

      id = R.id.ll_plan_expand;
      LinearLayout llPlanExpand = ViewBindings.findChildViewById(rootView, id);
      if (llPlanExpand == null) {
        break missingId;
      }

      // The search reaches all descendants of rootView, not only its direct children, so views
      // nested inside other containers are found as well.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_live_plan;
      RecyclerView rvLivePlan = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePlan == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_plan_empty;
      TextView tvPlanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEmpty == null) {
        break missingId;
      }

      id = R.id.tv_plan_expand;
      TextView tvPlanExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpand == null) {
        break missingId;
      }

      id = R.id.tv_plan_section_title;
      TextView tvPlanSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSectionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after all twelve
      // lookups have succeeded.
      return new CptActivityLiveListBinding((LinearLayout) rootView, bannerLive, flLiveSkeleton,
          flStaticBanner, ivPlanExpand, ivStaticBanner, llPlanExpand, refreshLayout, rvLivePlan,
          titleBar, tvPlanEmpty, tvPlanExpand, tvPlanSectionTitle);
    }
    // If tv_plan_empty is the only missing ID, the first nine lookups succeed, the tenth breaks
    // out with id holding R.id.tv_plan_empty, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

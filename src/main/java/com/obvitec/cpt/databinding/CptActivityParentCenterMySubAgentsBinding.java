/*
 * Gives typed access to the cpt_activity_parent_center_my_sub_agents layout: the LinearLayout root
 * plus an ImageView, a RecyclerView, a title bar and a ViewPager2. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves the four children by id and constructs
 * the binding only when none is absent, throwing otherwise.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

/**
 *ParentCenterMySubAgents的布局显示界面
 */
public final class CptActivityParentCenterMySubAgentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled from R.id.ivFiltter; the field name and the id differ, so search the layout for
   * ivFiltter when changing this view.
   */
  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView rvMySubAgentsTabs;

  @NonNull
  public final TitleBar titleBarMySubAgents;

  @NonNull
  public final ViewPager2 vpMySubAgents;

  /**
   * No lookups or checks run here; bind is what ensures these arguments are non-null and of the
   * right types.
   */
  public CptActivityParentCenterMySubAgentsBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView filterIcon, @NonNull RecyclerView rvMySubAgentsTabs,
      @NonNull TitleBar titleBarMySubAgents, @NonNull ViewPager2 vpMySubAgents) {
    this.rootLayout = rootLayout;
    this.filterIcon = filterIcon;
    this.rvMySubAgentsTabs = rvMySubAgentsTabs;
    this.titleBarMySubAgents = titleBarMySubAgents;
    this.vpMySubAgents = vpMySubAgents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterMySubAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterMySubAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds layout params from it but returns the layout root,
    // since attaching is done separately below.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_my_sub_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterMySubAgentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null; a root with ivFiltter and the tabs but no title bar leaves
    // id at R.id.title_bar_my_sub_agents and never looks up the pager.
    missingId: {
      id = R.id.ivFiltter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.rv_my_sub_agents_tabs;
      RecyclerView rvMySubAgentsTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvMySubAgentsTabs == null) {
        break missingId;
      }

      id = R.id.title_bar_my_sub_agents;
      TitleBar titleBarMySubAgents = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMySubAgents == null) {
        break missingId;
      }

      id = R.id.vp_my_sub_agents;
      ViewPager2 vpMySubAgents = ViewBindings.findChildViewById(rootView, id);
      if (vpMySubAgents == null) {
        break missingId;
      }

      return new CptActivityParentCenterMySubAgentsBinding((LinearLayout) rootView, filterIcon,
          rvMySubAgentsTabs, titleBarMySubAgents, vpMySubAgents);
    }
    // The resource name of the absent id goes into the NullPointerException message; an id unknown
    // to the resources raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

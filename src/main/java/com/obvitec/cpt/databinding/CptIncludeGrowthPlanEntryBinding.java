/*
 * Binds the cpt_include_growth_plan_entry layout, a ShapeLinearLayout holding a badge, an icon,
 * level and stage texts, a goal row, a divider and two included metric panels. bind walks the
 * children in a fixed order. It finds the two metric panels as plain Views and hands each to
 * CptIncludeGrowthPlanPanelMetricBinding.bind, so each panel's own children are looked up only
 * inside that panel. Because of that, the two panels can reuse the same child ids without one
 * lookup reaching the other panel's views. Callers therefore go through the nested bindings, as in
 * metricGrowthEntryDeposit.tvMetricPct, rather than through flat fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptIncludeGrowthPlanEntryBinding implements ViewBinding {
  /**
   * bind sets rootView and growthPlanEntryRoot from the same view, so either can be used.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout growthPlanEntryRoot;

  @NonNull
  public final FrameLayout flGrowthEntryBadge;

  @NonNull
  public final ImageView ivGrowthEntryIcon;

  /**
   * The deposit and lots panels share one binding class, and each instance sees only the views
   * inside its own included panel.
   */
  @NonNull
  public final CptIncludeGrowthPlanPanelMetricBinding metricGrowthEntryDeposit;

  @NonNull
  public final CptIncludeGrowthPlanPanelMetricBinding metricGrowthEntryLots;

  @NonNull
  public final LinearLayout rowGrowthEntryGoal;

  @NonNull
  public final ShapeTextView tvGrowthEntryBoost;

  @NonNull
  public final TextView tvGrowthEntryLevel;

  @NonNull
  public final ShapeTextView tvGrowthEntryStage;

  @NonNull
  public final TextView tvGrowthEntryStageName;

  @NonNull
  public final TextView tvGrowthEntryTarget;

  @NonNull
  public final View vGrowthEntryDivider;

  public CptIncludeGrowthPlanEntryBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout growthPlanEntryRoot, @NonNull FrameLayout flGrowthEntryBadge,
      @NonNull ImageView ivGrowthEntryIcon,
      @NonNull CptIncludeGrowthPlanPanelMetricBinding metricGrowthEntryDeposit,
      @NonNull CptIncludeGrowthPlanPanelMetricBinding metricGrowthEntryLots,
      @NonNull LinearLayout rowGrowthEntryGoal, @NonNull ShapeTextView tvGrowthEntryBoost,
      @NonNull TextView tvGrowthEntryLevel, @NonNull ShapeTextView tvGrowthEntryStage,
      @NonNull TextView tvGrowthEntryStageName, @NonNull TextView tvGrowthEntryTarget,
      @NonNull View vGrowthEntryDivider) {
    this.rootView = rootView;
    this.growthPlanEntryRoot = growthPlanEntryRoot;
    this.flGrowthEntryBadge = flGrowthEntryBadge;
    this.ivGrowthEntryIcon = ivGrowthEntryIcon;
    this.metricGrowthEntryDeposit = metricGrowthEntryDeposit;
    this.metricGrowthEntryLots = metricGrowthEntryLots;
    this.rowGrowthEntryGoal = rowGrowthEntryGoal;
    this.tvGrowthEntryBoost = tvGrowthEntryBoost;
    this.tvGrowthEntryLevel = tvGrowthEntryLevel;
    this.tvGrowthEntryStage = tvGrowthEntryStage;
    this.tvGrowthEntryStageName = tvGrowthEntryStageName;
    this.tvGrowthEntryTarget = tvGrowthEntryTarget;
    this.vGrowthEntryDivider = vGrowthEntryDivider;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptIncludeGrowthPlanEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptIncludeGrowthPlanEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is inflated with the parent's layout params and then
    // appended to the parent's children by addView, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cpt_include_growth_plan_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptIncludeGrowthPlanEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView and would not find the root itself. A root of another type throws
      // ClassCastException before any lookup runs.
      ShapeLinearLayout growthPlanEntryRoot = (ShapeLinearLayout) rootView;

      id = R.id.fl_growth_entry_badge;
      // findChildViewById casts to the declared type at this assignment. A view with the right id
      // but the wrong class therefore fails with ClassCastException, not with the missing-view
      // exception.
      FrameLayout flGrowthEntryBadge = ViewBindings.findChildViewById(rootView, id);
      if (flGrowthEntryBadge == null) {
        break missingId;
      }

      id = R.id.iv_growth_entry_icon;
      ImageView ivGrowthEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowthEntryIcon == null) {
        break missingId;
      }

      id = R.id.metric_growth_entry_deposit;
      View metricGrowthEntryDeposit = ViewBindings.findChildViewById(rootView, id);
      if (metricGrowthEntryDeposit == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the panel's missing child, such
      // as tv_metric_pct. That error bypasses the missingId label and is raised before the later
      // outer lookups run.
      CptIncludeGrowthPlanPanelMetricBinding binding_metricGrowthEntryDeposit = CptIncludeGrowthPlanPanelMetricBinding.bind(metricGrowthEntryDeposit);

      id = R.id.metric_growth_entry_lots;
      View metricGrowthEntryLots = ViewBindings.findChildViewById(rootView, id);
      if (metricGrowthEntryLots == null) {
        break missingId;
      }
      // The lots panel is bound after the deposit panel, so when both panels are incomplete, the
      // error names the deposit panel's first missing child.
      CptIncludeGrowthPlanPanelMetricBinding binding_metricGrowthEntryLots = CptIncludeGrowthPlanPanelMetricBinding.bind(metricGrowthEntryLots);

      id = R.id.row_growth_entry_goal;
      LinearLayout rowGrowthEntryGoal = ViewBindings.findChildViewById(rootView, id);
      if (rowGrowthEntryGoal == null) {
        break missingId;
      }

      id = R.id.tv_growth_entry_boost;
      ShapeTextView tvGrowthEntryBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthEntryBoost == null) {
        break missingId;
      }

      id = R.id.tv_growth_entry_level;
      TextView tvGrowthEntryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthEntryLevel == null) {
        break missingId;
      }

      id = R.id.tv_growth_entry_stage;
      ShapeTextView tvGrowthEntryStage = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthEntryStage == null) {
        break missingId;
      }

      id = R.id.tv_growth_entry_stage_name;
      TextView tvGrowthEntryStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthEntryStageName == null) {
        break missingId;
      }

      id = R.id.tv_growth_entry_target;
      TextView tvGrowthEntryTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthEntryTarget == null) {
        break missingId;
      }

      id = R.id.v_growth_entry_divider;
      View vGrowthEntryDivider = ViewBindings.findChildViewById(rootView, id);
      if (vGrowthEntryDivider == null) {
        break missingId;
      }

      return new CptIncludeGrowthPlanEntryBinding((ShapeLinearLayout) rootView, growthPlanEntryRoot,
          flGrowthEntryBadge, ivGrowthEntryIcon, binding_metricGrowthEntryDeposit,
          binding_metricGrowthEntryLots, rowGrowthEntryGoal, tvGrowthEntryBoost, tvGrowthEntryLevel,
          tvGrowthEntryStage, tvGrowthEntryStageName, tvGrowthEntryTarget, vGrowthEntryDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

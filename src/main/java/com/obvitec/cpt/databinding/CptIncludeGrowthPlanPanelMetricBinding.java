/*
 * Binds one metric panel of cpt_include_growth_plan_panel_metric: title, current, target, percent,
 * remaining and reached texts, a reached row, and a track frame with fill and threshold views.
 * CptIncludeGrowthPlanEntryBinding calls bind on each of its two included panels, so bind runs
 * against a panel nested inside a larger tree as well as against a freshly inflated one. Lookups
 * in bind are limited to the panel root, which keeps the identically named children of two panels
 * apart.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptIncludeGrowthPlanPanelMetricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMetricTrack;

  /**
   * bind requires both row_metric_reached and tv_metric_reached to exist under the root. It does
   * not check how they are nested, only that each is present.
   */
  @NonNull
  public final LinearLayout rowMetricReached;

  @NonNull
  public final TextView tvMetricCurrent;

  @NonNull
  public final TextView tvMetricPct;

  @NonNull
  public final TextView tvMetricReached;

  @NonNull
  public final TextView tvMetricRemain;

  @NonNull
  public final TextView tvMetricTarget;

  @NonNull
  public final TextView tvMetricTitle;

  /**
   * The fill and threshold views are typed as plain View, so any view class with the matching id
   * passes the lookup.
   */
  @NonNull
  public final View vMetricFill;

  @NonNull
  public final View vMetricThreshold;

  public CptIncludeGrowthPlanPanelMetricBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMetricTrack, @NonNull LinearLayout rowMetricReached,
      @NonNull TextView tvMetricCurrent, @NonNull TextView tvMetricPct,
      @NonNull TextView tvMetricReached, @NonNull TextView tvMetricRemain,
      @NonNull TextView tvMetricTarget, @NonNull TextView tvMetricTitle, @NonNull View vMetricFill,
      @NonNull View vMetricThreshold) {
    this.rootView = rootView;
    this.flMetricTrack = flMetricTrack;
    this.rowMetricReached = rowMetricReached;
    this.tvMetricCurrent = tvMetricCurrent;
    this.tvMetricPct = tvMetricPct;
    this.tvMetricReached = tvMetricReached;
    this.tvMetricRemain = tvMetricRemain;
    this.tvMetricTarget = tvMetricTarget;
    this.tvMetricTitle = tvMetricTitle;
    this.vMetricFill = vMetricFill;
    this.vMetricThreshold = vMetricThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptIncludeGrowthPlanPanelMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptIncludeGrowthPlanPanelMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflation, so a null
    // parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.cpt_include_growth_plan_panel_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptIncludeGrowthPlanPanelMetricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_metric_track;
      // Each typed lookup casts at the assignment, so a view with a matching id but another class
      // throws ClassCastException instead of reaching the missingId break.
      FrameLayout flMetricTrack = ViewBindings.findChildViewById(rootView, id);
      if (flMetricTrack == null) {
        break missingId;
      }

      id = R.id.row_metric_reached;
      LinearLayout rowMetricReached = ViewBindings.findChildViewById(rootView, id);
      if (rowMetricReached == null) {
        break missingId;
      }

      // The ten lookups keep this fixed order. For a panel missing both tv_metric_current and
      // v_metric_fill, the exception names tv_metric_current.
      id = R.id.tv_metric_current;
      TextView tvMetricCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricCurrent == null) {
        break missingId;
      }

      id = R.id.tv_metric_pct;
      TextView tvMetricPct = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricPct == null) {
        break missingId;
      }

      id = R.id.tv_metric_reached;
      TextView tvMetricReached = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricReached == null) {
        break missingId;
      }

      id = R.id.tv_metric_remain;
      TextView tvMetricRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricRemain == null) {
        break missingId;
      }

      id = R.id.tv_metric_target;
      TextView tvMetricTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTarget == null) {
        break missingId;
      }

      id = R.id.tv_metric_title;
      TextView tvMetricTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTitle == null) {
        break missingId;
      }

      id = R.id.v_metric_fill;
      View vMetricFill = ViewBindings.findChildViewById(rootView, id);
      if (vMetricFill == null) {
        break missingId;
      }

      id = R.id.v_metric_threshold;
      View vMetricThreshold = ViewBindings.findChildViewById(rootView, id);
      if (vMetricThreshold == null) {
        break missingId;
      }

      return new CptIncludeGrowthPlanPanelMetricBinding((LinearLayout) rootView, flMetricTrack,
          rowMetricReached, tvMetricCurrent, tvMetricPct, tvMetricReached, tvMetricRemain,
          tvMetricTarget, tvMetricTitle, vMetricFill, vMetricThreshold);
    }
    // When CptIncludeGrowthPlanEntryBinding.bind calls this method, this exception passes through
    // it unchanged. The reported id is then the panel's child, not metric_growth_entry_deposit or
    // metric_growth_entry_lots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

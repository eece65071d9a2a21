/*
 * Binds the cpt_include_growth_plan_metric layout: title, value, percent and remaining texts, plus
 * a track frame with fill and threshold views. Both inflate overloads end in bind, as do direct
 * callers, and bind resolves all seven children or throws. Code holding an instance can therefore
 * use any field without null checks. It shares six child ids with
 * CptIncludeGrowthPlanPanelMetricBinding but has tv_metric_value and lacks the current, target and
 * reached views, so the two classes do not bind the same layout.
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

public final class CptIncludeGrowthPlanMetricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind only checks that the track, fill and threshold views each exist somewhere under the root,
   * not which one contains which.
   */
  @NonNull
  public final FrameLayout flMetricTrack;

  @NonNull
  public final TextView tvMetricPct;

  @NonNull
  public final TextView tvMetricRemain;

  @NonNull
  public final TextView tvMetricTitle;

  @NonNull
  public final TextView tvMetricValue;

  @NonNull
  public final View vMetricFill;

  @NonNull
  public final View vMetricThreshold;

  public CptIncludeGrowthPlanMetricBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMetricTrack, @NonNull TextView tvMetricPct,
      @NonNull TextView tvMetricRemain, @NonNull TextView tvMetricTitle,
      @NonNull TextView tvMetricValue, @NonNull View vMetricFill, @NonNull View vMetricThreshold) {
    this.rootView = rootView;
    this.flMetricTrack = flMetricTrack;
    this.tvMetricPct = tvMetricPct;
    this.tvMetricRemain = tvMetricRemain;
    this.tvMetricTitle = tvMetricTitle;
    this.tvMetricValue = tvMetricValue;
    this.vMetricFill = vMetricFill;
    this.vMetricThreshold = vMetricThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptIncludeGrowthPlanMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout attributes,
    // so a caller adding the root to a container may need to supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptIncludeGrowthPlanMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_include_growth_plan_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptIncludeGrowthPlanMetricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run in this order. If only v_metric_threshold is missing, six lookups
      // succeed and the message names v_metric_threshold.
      id = R.id.fl_metric_track;
      FrameLayout flMetricTrack = ViewBindings.findChildViewById(rootView, id);
      if (flMetricTrack == null) {
        break missingId;
      }

      id = R.id.tv_metric_pct;
      TextView tvMetricPct = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricPct == null) {
        break missingId;
      }

      id = R.id.tv_metric_remain;
      TextView tvMetricRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricRemain == null) {
        break missingId;
      }

      id = R.id.tv_metric_title;
      TextView tvMetricTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTitle == null) {
        break missingId;
      }

      id = R.id.tv_metric_value;
      TextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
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

      // All lookups have succeeded at this point. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CptIncludeGrowthPlanMetricBinding((LinearLayout) rootView, flMetricTrack,
          tvMetricPct, tvMetricRemain, tvMetricTitle, tvMetricValue, vMetricFill, vMetricThreshold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

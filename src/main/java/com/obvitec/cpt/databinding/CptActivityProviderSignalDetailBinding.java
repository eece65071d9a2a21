/*
 * Binds the provider signal detail screen layout to typed references, including four nested
 * bindings for included KPI item layouts. inflate builds the tree from the layout resource and
 * passes its root to bind. bind finds each child by ID in order. For each KPI include it takes the
 * found view as the root of a CptItemFollowKpiBinding, so the four KPI fields share one binding
 * class but each covers its own subtree. A missing ID makes bind throw an exception naming it.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityProviderSignalDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout detailTablayout;

  @NonNull
  public final ViewPager detailViewpager;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested binding whose root is the view found under kpi_month. It is separate from the other
   * three kpi fields even though they are built from the same item binding class.
   */
  @NonNull
  public final CptItemFollowKpiBinding kpiMonth;

  @NonNull
  public final CptItemFollowKpiBinding kpiNew;

  @NonNull
  public final CptItemFollowKpiBinding kpiSubs;

  @NonNull
  public final CptItemFollowKpiBinding kpiTotal;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final ShapeTextView tvDetailStatus;

  /**
   * Receives the four KPI bindings already built, not their views. Their root views are reachable
   * through each binding rather than through a field here.
   */
  public CptActivityProviderSignalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout detailTablayout, @NonNull ViewPager detailViewpager,
      @NonNull AppCompatImageView ivBack, @NonNull CptItemFollowKpiBinding kpiMonth,
      @NonNull CptItemFollowKpiBinding kpiNew, @NonNull CptItemFollowKpiBinding kpiSubs,
      @NonNull CptItemFollowKpiBinding kpiTotal, @NonNull Toolbar tbTitle,
      @NonNull TextView tvDetailName, @NonNull ShapeTextView tvDetailStatus) {
    this.rootView = rootView;
    this.detailTablayout = detailTablayout;
    this.detailViewpager = detailViewpager;
    this.ivBack = ivBack;
    this.kpiMonth = kpiMonth;
    this.kpiNew = kpiNew;
    this.kpiSubs = kpiSubs;
    this.kpiTotal = kpiTotal;
    this.tbTitle = tbTitle;
    this.tvDetailName = tvDetailName;
    this.tvDetailStatus = tvDetailStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityProviderSignalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params and adds the root afterwards when attachToParent
   * is true. That case requires a non-null parent.
   */
  @NonNull
  public static CptActivityProviderSignalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_provider_signal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityProviderSignalDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before looking up its view, so the break exits with the failing ID. If
    // kpi_subs is absent, the first five lookups succeed and the month and new nested bindings are
    // already built. The break then discards those bindings and reports R.id.kpi_subs.
    missingId: {
      id = R.id.detail_tablayout;
      TabLayout detailTablayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTablayout == null) {
        break missingId;
      }

      id = R.id.detail_viewpager;
      ViewPager detailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewpager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View, because the field type is a binding
      // rather than a view. Only the null check happens here.
      id = R.id.kpi_month;
      View kpiMonth = ViewBindings.findChildViewById(rootView, id);
      if (kpiMonth == null) {
        break missingId;
      }
      // The found view becomes the root for CptItemFollowKpiBinding.bind. Whatever that call does
      // with a subtree that does not match runs here, before any of the remaining lookups.
      CptItemFollowKpiBinding binding_kpiMonth = CptItemFollowKpiBinding.bind(kpiMonth);

      id = R.id.kpi_new;
      View kpiNew = ViewBindings.findChildViewById(rootView, id);
      if (kpiNew == null) {
        break missingId;
      }
      CptItemFollowKpiBinding binding_kpiNew = CptItemFollowKpiBinding.bind(kpiNew);

      id = R.id.kpi_subs;
      View kpiSubs = ViewBindings.findChildViewById(rootView, id);
      if (kpiSubs == null) {
        break missingId;
      }
      CptItemFollowKpiBinding binding_kpiSubs = CptItemFollowKpiBinding.bind(kpiSubs);

      id = R.id.kpi_total;
      View kpiTotal = ViewBindings.findChildViewById(rootView, id);
      if (kpiTotal == null) {
        break missingId;
      }
      CptItemFollowKpiBinding binding_kpiTotal = CptItemFollowKpiBinding.bind(kpiTotal);

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_status;
      ShapeTextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups and four nested binds finish. The cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new CptActivityProviderSignalDetailBinding((LinearLayout) rootView, detailTablayout,
          detailViewpager, ivBack, binding_kpiMonth, binding_kpiNew, binding_kpiSubs,
          binding_kpiTotal, tbTitle, tvDetailName, tvDetailStatus);
    }
    // Converts the failing ID to its full resource name. Only the first absent view is named, even
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

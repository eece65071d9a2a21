/*
 * Binds the cpt_header_signal_market layout, whose LinearLayout root contains twenty looked-up
 * views: five ShapeLinearLayout containers, an EditText, a HorizontalScrollView, an inner
 * LinearLayout, one ShapeTextView and eleven TextViews. Each is held in a final field, so callers
 * can read and update these views without their own id lookups. Inflation goes through either
 * inflate overload into bind, and bind is also public for a view inflated elsewhere. bind resolves
 * the twenty ids one after another and builds the binding only once every lookup has succeeded.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptHeaderSignalMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout chipFeeAll;

  @NonNull
  public final ShapeLinearLayout chipFeeMonthly;

  @NonNull
  public final ShapeLinearLayout chipFeeProfit;

  @NonNull
  public final ShapeLinearLayout chipSignalFilter;

  @NonNull
  public final ShapeLinearLayout chipSignalSort;

  @NonNull
  public final EditText etSignalSearch;

  @NonNull
  public final HorizontalScrollView hsvActiveFilters;

  @NonNull
  public final LinearLayout llActiveFilterChips;

  @NonNull
  public final TextView tvClearAllFilters;

  @NonNull
  public final TextView tvFeeAll;

  @NonNull
  public final TextView tvFeeAllCount;

  @NonNull
  public final TextView tvFeeMonthly;

  @NonNull
  public final TextView tvFeeMonthlyCount;

  @NonNull
  public final TextView tvFeeProfit;

  @NonNull
  public final TextView tvFeeProfitCount;

  @NonNull
  public final ShapeTextView tvFilterBadge;

  @NonNull
  public final TextView tvSignalResultCount;

  @NonNull
  public final TextView tvSignalSort;

  @NonNull
  public final TextView tvSignalStatOnline;

  @NonNull
  public final TextView tvSignalStatSub;

  public CptHeaderSignalMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout chipFeeAll, @NonNull ShapeLinearLayout chipFeeMonthly,
      @NonNull ShapeLinearLayout chipFeeProfit, @NonNull ShapeLinearLayout chipSignalFilter,
      @NonNull ShapeLinearLayout chipSignalSort, @NonNull EditText etSignalSearch,
      @NonNull HorizontalScrollView hsvActiveFilters, @NonNull LinearLayout llActiveFilterChips,
      @NonNull TextView tvClearAllFilters, @NonNull TextView tvFeeAll,
      @NonNull TextView tvFeeAllCount, @NonNull TextView tvFeeMonthly,
      @NonNull TextView tvFeeMonthlyCount, @NonNull TextView tvFeeProfit,
      @NonNull TextView tvFeeProfitCount, @NonNull ShapeTextView tvFilterBadge,
      @NonNull TextView tvSignalResultCount, @NonNull TextView tvSignalSort,
      @NonNull TextView tvSignalStatOnline, @NonNull TextView tvSignalStatSub) {
    this.rootView = rootView;
    this.chipFeeAll = chipFeeAll;
    this.chipFeeMonthly = chipFeeMonthly;
    this.chipFeeProfit = chipFeeProfit;
    this.chipSignalFilter = chipSignalFilter;
    this.chipSignalSort = chipSignalSort;
    this.etSignalSearch = etSignalSearch;
    this.hsvActiveFilters = hsvActiveFilters;
    this.llActiveFilterChips = llActiveFilterChips;
    this.tvClearAllFilters = tvClearAllFilters;
    this.tvFeeAll = tvFeeAll;
    this.tvFeeAllCount = tvFeeAllCount;
    this.tvFeeMonthly = tvFeeMonthly;
    this.tvFeeMonthlyCount = tvFeeMonthlyCount;
    this.tvFeeProfit = tvFeeProfit;
    this.tvFeeProfitCount = tvFeeProfitCount;
    this.tvFilterBadge = tvFilterBadge;
    this.tvSignalResultCount = tvSignalResultCount;
    this.tvSignalSort = tvSignalSort;
    this.tvSignalStatOnline = tvSignalStatOnline;
    this.tvSignalStatSub = tvSignalStatSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to the constructor, typed more narrowly than the View
    // that the interface declares.
    return rootView;
  }

  @NonNull
  public static CptHeaderSignalMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so nothing is attached and the inflater does not apply the
    // root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptHeaderSignalMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to the addView call, so the same bind
    // path runs either way.
    View root = inflater.inflate(R.layout.cpt_header_signal_market, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, which requires parent to be non-null.
      // addView places the root after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptHeaderSignalMarketBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    // Lookups follow the field order, and id always holds the id being tried, so the error names
    // the first absent view. With et_signal_search and tv_signal_sort both missing, the message
    // names et_signal_search.
    missingId: {
      id = R.id.chip_fee_all;
      // Each lookup returns null rather than throwing when the id is not found under rootView, and
      // also when rootView is not a ViewGroup.
      ShapeLinearLayout chipFeeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipFeeAll == null) {
        break missingId;
      }

      id = R.id.chip_fee_monthly;
      ShapeLinearLayout chipFeeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (chipFeeMonthly == null) {
        break missingId;
      }

      id = R.id.chip_fee_profit;
      ShapeLinearLayout chipFeeProfit = ViewBindings.findChildViewById(rootView, id);
      if (chipFeeProfit == null) {
        break missingId;
      }

      id = R.id.chip_signal_filter;
      ShapeLinearLayout chipSignalFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipSignalFilter == null) {
        break missingId;
      }

      id = R.id.chip_signal_sort;
      ShapeLinearLayout chipSignalSort = ViewBindings.findChildViewById(rootView, id);
      if (chipSignalSort == null) {
        break missingId;
      }

      id = R.id.et_signal_search;
      // The EditText is resolved like every other child. The binding only stores the view and
      // attaches no listeners, so text handling is up to the caller.
      EditText etSignalSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSignalSearch == null) {
        break missingId;
      }

      id = R.id.hsv_active_filters;
      HorizontalScrollView hsvActiveFilters = ViewBindings.findChildViewById(rootView, id);
      if (hsvActiveFilters == null) {
        break missingId;
      }

      id = R.id.ll_active_filter_chips;
      // Both hsvActiveFilters and llActiveFilterChips are searched from rootView, not from one
      // another, so this lookup works whether or not the chip row sits inside the scroll view.
      LinearLayout llActiveFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (llActiveFilterChips == null) {
        break missingId;
      }

      id = R.id.tv_clear_all_filters;
      TextView tvClearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllFilters == null) {
        break missingId;
      }

      id = R.id.tv_fee_all;
      TextView tvFeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAll == null) {
        break missingId;
      }

      id = R.id.tv_fee_all_count;
      TextView tvFeeAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAllCount == null) {
        break missingId;
      }

      id = R.id.tv_fee_monthly;
      TextView tvFeeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeMonthly == null) {
        break missingId;
      }

      id = R.id.tv_fee_monthly_count;
      TextView tvFeeMonthlyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeMonthlyCount == null) {
        break missingId;
      }

      id = R.id.tv_fee_profit;
      TextView tvFeeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeProfit == null) {
        break missingId;
      }

      id = R.id.tv_fee_profit_count;
      TextView tvFeeProfitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeProfitCount == null) {
        break missingId;
      }

      // The declared type must match the view in the layout. findChildViewById returns it through
      // an unchecked generic cast, so a view of another class under this id fails with
      // ClassCastException at this assignment.
      id = R.id.tv_filter_badge;
      ShapeTextView tvFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBadge == null) {
        break missingId;
      }

      id = R.id.tv_signal_result_count;
      TextView tvSignalResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalResultCount == null) {
        break missingId;
      }

      id = R.id.tv_signal_sort;
      TextView tvSignalSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalSort == null) {
        break missingId;
      }

      id = R.id.tv_signal_stat_online;
      TextView tvSignalStatOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStatOnline == null) {
        break missingId;
      }

      id = R.id.tv_signal_stat_sub;
      TextView tvSignalStatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStatSub == null) {
        break missingId;
      }

      // All twenty children are non-null here. The cast of the root to LinearLayout is the last
      // check and throws ClassCastException for any other root type.
      return new CptHeaderSignalMarketBinding((LinearLayout) rootView, chipFeeAll, chipFeeMonthly,
          chipFeeProfit, chipSignalFilter, chipSignalSort, etSignalSearch, hsvActiveFilters,
          llActiveFilterChips, tvClearAllFilters, tvFeeAll, tvFeeAllCount, tvFeeMonthly,
          tvFeeMonthlyCount, tvFeeProfit, tvFeeProfitCount, tvFilterBadge, tvSignalResultCount,
          tvSignalSort, tvSignalStatOnline, tvSignalStatSub);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

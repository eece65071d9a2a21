/*
 * Holds typed references to the views of the cpt_fragment_signal_curve layout. Its root is a
 * NestedScrollView holding an MPAndroidChart LineChart, three range chips, a layout that holds the
 * ranges and several text views. inflate builds the tree and hands it to bind, which finds each
 * child by id in a fixed order and then calls the constructor. When a child is missing, bind stops
 * at the first gap and throws a NullPointerException carrying its resource name. No data or
 * listeners are set here; callers fill the chart and texts after binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptFragmentSignalCurveBinding implements ViewBinding {

  /**
   * Root of the tree, cast from the view passed to bind, so the layout root must be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * 曲线图
   */
  @NonNull
  public final LineChart curveChart;

  /**
   * 近1月快捷芯片
   */
  @NonNull
  public final ShapeTextView range1mChip;

  /**
   * 近3月快捷芯片
   */
  @NonNull
  public final ShapeTextView range3mChip;

  /**
   * 近7天快捷芯片
   */
  @NonNull
  public final ShapeTextView range7dChip;

  /**
   * 曲线区间筛选区域
   */
  @NonNull
  public final LinearLayout curveRangesLayout;

  /**
   * 平均持仓
   */
  @NonNull
  public final TextView avgHoldText;

  /**
   * 区间
   */
  @NonNull
  public final TextView intervalText;

  /**
   * 连亏次数
   */
  @NonNull
  public final TextView lossStreakText;

  /**
   * 曲线标题
   */
  @NonNull
  public final TextView titleText;

  /**
   * 连盈次数
   */
  @NonNull
  public final TextView winStreakText;

  /**
   * Keeps the views exactly as passed. Callers outside bind must supply non-null views themselves.
   */
  public CptFragmentSignalCurveBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart curveChart, @NonNull ShapeTextView range1mChip,
      @NonNull ShapeTextView range3mChip, @NonNull ShapeTextView range7dChip,
      @NonNull LinearLayout curveRangesLayout, @NonNull TextView avgHoldText,
      @NonNull TextView intervalText, @NonNull TextView lossStreakText, @NonNull TextView titleText,
      @NonNull TextView winStreakText) {
    this.rootView = rootView;
    this.curveChart = curveChart;
    this.range1mChip = range1mChip;
    this.range3mChip = range3mChip;
    this.range7dChip = range7dChip;
    this.curveRangesLayout = curveRangesLayout;
    this.avgHoldText = avgHoldText;
    this.intervalText = intervalText;
    this.lossStreakText = lossStreakText;
    this.titleText = titleText;
    this.winStreakText = winStreakText;
  }

  /**
   * Returns the same object as getRoot, typed as NestedScrollView so scroll calls need no cast.
   */
  @NonNull
  public NestedScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller places getRoot itself.
   */
  @NonNull
  public static CptFragmentSignalCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentSignalCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the scroll view itself is returned. A given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.cpt_fragment_signal_curve, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentSignalCurveBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error path can name it after a break.
    int id;
    // Each null lookup breaks to the throw below. The chips are checked in the order 1m, 3m, 7d,
    // so a layout lacking both chip_range_3m and chip_range_7d reports chip_range_3m.
    missingId: {
      id = R.id.chart_curve;
      // The chart is checked first. findChildViewById searches only below rootView and returns
      // null when the id is absent.
      LineChart curveChart = ViewBindings.findChildViewById(rootView, id);
      if (curveChart == null) {
        break missingId;
      }

      id = R.id.chip_range_1m;
      ShapeTextView range1mChip = ViewBindings.findChildViewById(rootView, id);
      if (range1mChip == null) {
        break missingId;
      }

      id = R.id.chip_range_3m;
      ShapeTextView range3mChip = ViewBindings.findChildViewById(rootView, id);
      if (range3mChip == null) {
        break missingId;
      }

      id = R.id.chip_range_7d;
      ShapeTextView range7dChip = ViewBindings.findChildViewById(rootView, id);
      if (range7dChip == null) {
        break missingId;
      }

      id = R.id.ll_curve_ranges;
      LinearLayout curveRangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (curveRangesLayout == null) {
        break missingId;
      }

      id = R.id.tv_curve_avg_hold;
      TextView avgHoldText = ViewBindings.findChildViewById(rootView, id);
      if (avgHoldText == null) {
        break missingId;
      }

      id = R.id.tv_curve_interval;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.tv_curve_loss_streak;
      TextView lossStreakText = ViewBindings.findChildViewById(rootView, id);
      if (lossStreakText == null) {
        break missingId;
      }

      id = R.id.tv_curve_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_curve_win_streak;
      TextView winStreakText = ViewBindings.findChildViewById(rootView, id);
      if (winStreakText == null) {
        break missingId;
      }

      // All ten children were found. The root cast throws ClassCastException if the layout's root
      // is not a NestedScrollView.
      return new CptFragmentSignalCurveBinding((NestedScrollView) rootView, curveChart, range1mChip,
          range3mChip, range7dChip, curveRangesLayout, avgHoldText, intervalText, lossStreakText,
          titleText, winStreakText);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the date-range picker sheet. It has a close icon, start and end time fields, a filter
 * list, day, month and year lists, and confirm and reset buttons under a ShapeLinearLayout root.
 * The inflate overloads load the layout and pass it to bind. bind resolves nine IDs in order and
 * throws with the resource name of the first missing one. The day, month and year IDs are the same
 * ones the single-date picker binding uses.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Bottom sheet layout for the date range picker.
 */
public final class CptBottomsheetDaterangepickerBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShapeTextView endTime;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView yearList;

  @NonNull
  public final ShapeTextView startTime;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button resetButton;

  /**
   * Fields are assigned one-to-one from the arguments; bind supplies them in declaration order.
   */
  public CptBottomsheetDaterangepickerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ShapeTextView endTime,
      @NonNull RecyclerView filterList, @NonNull RecyclerView dayList,
      @NonNull RecyclerView monthList, @NonNull RecyclerView yearList,
      @NonNull ShapeTextView startTime, @NonNull Button confirmButton,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.endTime = endTime;
    this.filterList = filterList;
    this.dayList = dayList;
    this.monthList = monthList;
    this.yearList = yearList;
    this.startTime = startTime;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetDaterangepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetDaterangepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not used to attach during inflation; it only shapes layout params. addView
    // handles attaching and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_daterangepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetDaterangepickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared. For example, with close_btn present
    // and end_time absent, the block exits at the second check and the message names end_time.
    missingId: {
      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_time;
      // The start and end times are ShapeTextViews; any other view type under these IDs throws
      // ClassCastException here.
      ShapeTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.rv_date_day;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.rv_date_month;
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.rv_date_year;
      RecyclerView yearList = ViewBindings.findChildViewById(rootView, id);
      if (yearList == null) {
        break missingId;
      }

      id = R.id.start_time;
      ShapeTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      // The confirm and reset views must be Buttons or subclasses for these assignments to
      // succeed.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_ui_reset;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed, and the root must be a
      // ShapeLinearLayout for the cast to pass.
      return new CptBottomsheetDaterangepickerBinding((ShapeLinearLayout) rootView, closeButton,
          endTime, filterList, dayList, monthList, yearList, startTime, confirmButton, resetButton);
    }
    // getResourceName converts the ID captured at the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-date picker sheet. It has three RecyclerViews for day, month and year, a title,
 * and cancel and confirm ShapeTextViews, all under a ShapeLinearLayout root. Both inflate
 * overloads end in bind, which checks the six child IDs in order and throws naming the first one
 * absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Bottom sheet layout for the date picker.
 */
public final class CptBottomsheetDatepickerBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView yearList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * The three lists are stored as separate fields, so each column can be given its own adapter and
   * scrolled on its own.
   */
  public CptBottomsheetDatepickerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView dayList, @NonNull RecyclerView monthList,
      @NonNull RecyclerView yearList, @NonNull TextView titleText,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton) {
    this.rootView = rootView;
    this.dayList = dayList;
    this.monthList = monthList;
    this.yearList = yearList;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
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
  public static CptBottomsheetDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below attaches the root when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetDatepickerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_date_day and rv_date_month are found but rv_date_year is not, the break
    // leaves id set to rv_date_year, and the exception names that ID.
    missingId: {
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

      id = R.id.tv_date_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      // Both buttons are looked up as ShapeTextView; a layout that puts another view type under
      // these IDs fails with ClassCastException at the assignment.
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are found.
      return new CptBottomsheetDatepickerBinding((ShapeLinearLayout) rootView, dayList,
          monthList, yearList, titleText, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

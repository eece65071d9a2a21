/*
 * Binds the multi-input filter sheet: a title, a scroll view, a container for the input rows and a
 * confirm button, all under a ShapeLinearLayout root. Both inflate overloads funnel into bind,
 * which checks the four child IDs in order and fails with the first missing one. The root is
 * exposed twice, as rootView and as body.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Bottom sheet layout for a filter with multiple inputs.
 */
public final class CptBottomsheetCommonMultiInputFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout inputsContainer;

  @NonNull
  public final NestedScrollView filterScroll;

  @NonNull
  public final ShapeLinearLayout body;

  @NonNull
  public final Button confirmButton;

  /**
   * When built by bind, rootView and body are the same object, so a change made through either
   * field shows through the other.
   */
  public CptBottomsheetCommonMultiInputFilterBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView filterTitle, @NonNull LinearLayout inputsContainer,
      @NonNull NestedScrollView filterScroll, @NonNull ShapeLinearLayout body,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.inputsContainer = inputsContainer;
    this.filterScroll = filterScroll;
    this.body = body;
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
  public static CptBottomsheetCommonMultiInputFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetCommonMultiInputFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_common_multi_input_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCommonMultiInputFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id still set to that
    // view's ID for the error message.
    missingId: {
      id = R.id.filter_bottom_sheet_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_inputs_container;
      LinearLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      id = R.id.filter_scroll;
      NestedScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      // The root itself is the body. The cast comes after the first three lookups, so a wrong root
      // type surfaces only once those children are found.
      ShapeLinearLayout body = (ShapeLinearLayout) rootView;

      id = R.id.tv_ui_confirm;
      // The view under tv_ui_confirm must be a Button or a subclass; any other type fails with
      // ClassCastException at this assignment.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new CptBottomsheetCommonMultiInputFilterBinding(body, filterTitle, inputsContainer,
          filterScroll, body, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

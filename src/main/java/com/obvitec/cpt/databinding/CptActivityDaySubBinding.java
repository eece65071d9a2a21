/*
 * Holds typed references to the views of the cpt_activity_day_sub layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up eight child views by ID in a fixed order and calls the constructor only when all are
 * found; otherwise it throws. Callers then reach the views through the public final fields and the
 * root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityDaySubBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnSubscribe;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvSubscribeOptions;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without null checks; bind is the path that ensures each one is
   * present first.
   */
  public CptActivityDaySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnSubscribe, @NonNull AppCompatImageView ivHomeCustomer,
      @NonNull LinearLayout llTips, @NonNull RecyclerView rvSubscribeOptions,
      @NonNull TitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivHomeCustomer = ivHomeCustomer;
    this.llTips = llTips;
    this.rvSubscribeOptions = rvSubscribeOptions;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityDaySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityDaySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and addView below
    // attaches the root, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_day_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityDaySubBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and throws with that view's ID name.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when the ID is absent. Lookups run in
      // this order, so if both btnSubscribe and tvTitle are missing, the error names btnSubscribe.
      id = R.id.btnSubscribe;
      ShapeTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView ivHomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCustomer == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rvSubscribeOptions;
      RecyclerView rvSubscribeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribeOptions == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CptActivityDaySubBinding((ConstraintLayout) rootView, btnSubscribe, ivHomeCustomer,
          llTips, rvSubscribeOptions, titleBar, tvCancel, tvEdit, tvTitle);
    }
    // id still holds the ID that failed, and getResourceName expands it to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

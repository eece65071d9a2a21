/*
 * Binds the indicator settings screen: a title bar, and two titled lists for main chart indicators
 * and subplot indicators. The inflate methods load the layout and hand its root to bind. bind
 * resolves five ids one after another and returns a full binding, or throws with the first missing
 * id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list under recyclerMain. Its adapter and layout manager are set by the screen that uses
   * this binding, not here.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Separate from mainRecyclerView, so the two lists keep their own adapters and scroll state.
   */
  @NonNull
  public final RecyclerView subplotRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView mainIndicatorTitle;

  @NonNull
  public final TextView subIndicatorTitle;

  public CptActivityIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull RecyclerView subplotRecyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView mainIndicatorTitle,
      @NonNull TextView subIndicatorTitle) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.subplotRecyclerView = subplotRecyclerView;
    this.titleBar = titleBar;
    this.mainIndicatorTitle = mainIndicatorTitle;
    this.subIndicatorTitle = subIndicatorTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root that bind casts.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.cpt_activity_indicator, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. Breaking out of this block therefore leaves the failing
    // id available for the message below.
    missingId: {
      id = R.id.recyclerMain;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerSubplot;
      RecyclerView subplotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subplotRecyclerView == null) {
        break missingId;
      }

      // title_bar is looked up only among this root's descendants, so other layouts that use the
      // same id do not clash with it.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMainIndicatorTitle;
      TextView mainIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.tvSubIndicatorTitle;
      TextView subIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all five
      // children were found.
      return new CptActivityIndicatorBinding((ConstraintLayout) rootView, mainRecyclerView,
          subplotRecyclerView, titleBar, mainIndicatorTitle, subIndicatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

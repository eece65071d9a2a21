/*
 * Wraps the cpt_home_tab_item layout so callers reach its two ShapeTextView children through final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * under the root. The constructor only stores what bind found, so an instance built through bind
 * holds non-null views taken from a single inflated tree.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptHomeTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView homeTabIndicator;

  @NonNull
  public final ShapeTextView tvHomeTabTitle;

  public CptHomeTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView homeTabIndicator, @NonNull ShapeTextView tvHomeTabTitle) {
    this.rootView = rootView;
    this.homeTabIndicator = homeTabIndicator;
    this.tvHomeTabTitle = tvHomeTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.cpt_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptHomeTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_tab_indicator;
      ShapeTextView homeTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_home_tab_title;
      ShapeTextView tvHomeTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTabTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new CptHomeTabItemBinding((LinearLayout) rootView, homeTabIndicator, tvHomeTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

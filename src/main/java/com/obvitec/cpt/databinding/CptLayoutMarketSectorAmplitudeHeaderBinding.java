/*
 * Holds typed references to the views of the market sector amplitude header layout, a LinearLayout
 * whose four cells (amplitude, high-low, name, trend) each pair a LinearLayout with a sort
 * ImageView. The inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind looks up all eight child views by id and hands them to the constructor. Any id not
 * found stops binding with a NullPointerException that names the resource, so an instance built by
 * bind has every field set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptLayoutMarketSectorAmplitudeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout amplitudeLayout;

  @NonNull
  public final ImageView amplitudeSortIcon;

  @NonNull
  public final LinearLayout highLowLayout;

  @NonNull
  public final ImageView highLowSortIcon;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView nameSortIcon;

  @NonNull
  public final LinearLayout trendLayout;

  @NonNull
  public final ImageView trendSortIcon;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * actually found under rootView.
   */
  public CptLayoutMarketSectorAmplitudeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amplitudeLayout, @NonNull ImageView amplitudeSortIcon,
      @NonNull LinearLayout highLowLayout, @NonNull ImageView highLowSortIcon,
      @NonNull LinearLayout nameLayout, @NonNull ImageView nameSortIcon,
      @NonNull LinearLayout trendLayout, @NonNull ImageView trendSortIcon) {
    this.rootView = rootView;
    this.amplitudeLayout = amplitudeLayout;
    this.amplitudeSortIcon = amplitudeSortIcon;
    this.highLowLayout = highLowLayout;
    this.highLowSortIcon = highLowSortIcon;
    this.nameLayout = nameLayout;
    this.nameSortIcon = nameSortIcon;
    this.trendLayout = trendLayout;
    this.trendSortIcon = trendSortIcon;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Meets the ViewBinding contract with a View return type, while getRootLayout returns the same
   * object typed as LinearLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutMarketSectorAmplitudeHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutMarketSectorAmplitudeHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing parent lets the inflater build layout params from
    // parent but return the inflated root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.cpt_layout_market_sector_amplitude_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutMarketSectorAmplitudeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the error
    // path with id still holding the id that failed.
    missingId: {
      id = R.id.market_sector_amplitude_header_amplitude;
      LinearLayout amplitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (amplitudeLayout == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_amplitude_sort;
      ImageView amplitudeSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (amplitudeSortIcon == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_high_low;
      LinearLayout highLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (highLowLayout == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_high_low_sort;
      ImageView highLowSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (highLowSortIcon == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_name_sort;
      ImageView nameSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameSortIcon == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_trend;
      LinearLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendLayout == null) {
        break missingId;
      }

      id = R.id.market_sector_amplitude_header_trend_sort;
      ImageView trendSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendSortIcon == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new CptLayoutMarketSectorAmplitudeHeaderBinding((LinearLayout) rootView, amplitudeLayout,
          amplitudeSortIcon, highLowLayout, highLowSortIcon, nameLayout, nameSortIcon, trendLayout,
          trendSortIcon);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, if only the
    // high-low sort icon is absent, the first three lookups pass and the message ends in
    // market_sector_amplitude_header_high_low_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select-symbol bottom sheet, made of a title, a TabLayout, a search input with clear
 * icon and container, and a NestedViewPager under a ShapeLinearLayout root, to final fields. The
 * inflate methods produce the tree and pass its root to bind. bind finds each child by id in a
 * fixed order. Only when all six exist does it build the holder; otherwise it throws a
 * NullPointerException naming the id it stopped on.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;

public final class CptBottomsheetSelectSymbolBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout quotesTabLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final NestedViewPager viewPager;

  /**
   * The constructor stores references only. It performs no lookups and no null checks, so the
   * guarantee that no field is null depends on construction through bind.
   */
  public CptBottomsheetSelectSymbolBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView titleText, @NonNull TabLayout quotesTabLayout,
      @NonNull EditText searchInput, @NonNull ImageView clearSearchIcon,
      @NonNull ShapeLinearLayout searchLayout, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.quotesTabLayout = quotesTabLayout;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.searchLayout = searchLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSelectSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps its layout's defaults and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSelectSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent. The
    // addView below then attaches it only when the caller asked.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_select_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSelectSymbolBinding bind(@NonNull View rootView) {
    // id holds the view being resolved so a missing one can be named in the exception.
    int id;
    // Each step records its id before searching. If view_pager is missing, the five earlier views
    // have been found, id is R.id.view_pager, and the throw below names it.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.quotes_tablayout;
      TabLayout quotesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (quotesTabLayout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.search_ll;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // This is the last required child, so a layout lacking the pager still fails here even after
      // every other view has been resolved.
      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The found views are passed in lookup order. The root cast throws ClassCastException if the
      // layout root is not a ShapeLinearLayout.
      return new CptBottomsheetSelectSymbolBinding((ShapeLinearLayout) rootView, titleText,
          quotesTabLayout, searchInput, clearSearchIcon, searchLayout, viewPager);
    }
    // Reached only by a break. id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

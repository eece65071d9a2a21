/*
 * Binds the country picker sheet: a cancel button, a country list, and a search row with an input
 * and a clear icon, all under a ShapeLinearLayout root. inflate loads the layout and hands it to
 * bind, which resolves five IDs in order. bind throws naming the first absent view, so a layout
 * edit that drops or renames one of them fails on the first bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Bottom sheet layout for country selection with search support.
 */
public final class CptBottomsheetCountryBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchClearButton;

  @NonNull
  public final ShapeLinearLayout searchContainer;

  /**
   * Every argument is stored as-is; bind is the only shown caller, and it passes only views it has
   * already found.
   */
  public CptBottomsheetCountryBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView countryList,
      @NonNull EditText searchInput, @NonNull ImageView searchClearButton,
      @NonNull ShapeLinearLayout searchContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countryList = countryList;
    this.searchInput = searchInput;
    this.searchClearButton = searchClearButton;
    this.searchContainer = searchContainer;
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
  public static CptBottomsheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true, the root is added
    // through addView, so the parent cannot be null.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCountryBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: if country_cancel and country_search are both
    // missing, only country_cancel is reported, because the first break ends the checks.
    missingId: {
      id = R.id.country_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.country_recycler;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.country_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.country_search_clear;
      ImageView searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.country_search_ll;
      // The search container is looked up as a descendant; the root is a separate
      // ShapeLinearLayout cast at construction.
      ShapeLinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      return new CptBottomsheetCountryBinding((ShapeLinearLayout) rootView, cancelButton,
          countryList, searchInput, searchClearButton, searchContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

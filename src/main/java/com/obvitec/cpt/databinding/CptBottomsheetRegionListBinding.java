/*
 * Binds the region-list bottom sheet, a ShapeLinearLayout root holding a cancel text, a
 * RecyclerView and a search row with input and clear icon, to final fields. inflate creates the
 * tree and delegates to bind, and a caller that already holds a root can call bind directly. bind
 * resolves the five children in sequence and returns the holder only if all are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class CptBottomsheetRegionListBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  /**
   * Every argument is stored as given, with no checks; the non-null guarantee comes only from
   * bind, so callers of this constructor must supply real views themselves.
   */
  public CptBottomsheetRegionListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView countryRecycler,
      @NonNull EditText searchInput, @NonNull ImageView clearSearchIcon,
      @NonNull ShapeLinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countryRecycler = countryRecycler;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetRegionListBinding bind(@NonNull View rootView) {
    // id holds the view being resolved so a missing one can be named in the exception.
    int id;
    // The first failed lookup ends the block. If country_search_clear is missing, the cancel,
    // recycler and search lookups have succeeded, and id still holds R.id.country_search_clear for
    // the message.
    missingId: {
      id = R.id.country_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.country_recycler;
      RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryRecycler == null) {
        break missingId;
      }

      id = R.id.country_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.country_search_clear;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.country_search_ll;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // This line is reached only when every child was found. The cast fails with
      // ClassCastException if the layout root is not a ShapeLinearLayout.
      return new CptBottomsheetRegionListBinding((ShapeLinearLayout) rootView, cancelButton,
          countryRecycler, searchInput, clearSearchIcon, searchLayout);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // identified by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

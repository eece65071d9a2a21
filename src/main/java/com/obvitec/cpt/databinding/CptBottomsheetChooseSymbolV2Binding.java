/*
 * Binds the six child views of the cpt_bottomsheet_choose_symbol_v2 layout to final fields on one
 * object whose root is a ShapeLinearLayout. Those views are a title, a tab strip, a search field
 * with its clear icon and row, and a view pager. inflate builds the layout and passes its root to
 * bind, which looks up each ID in turn and throws on the first one that is absent.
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

public final class CptBottomsheetChooseSymbolV2Binding implements ViewBinding {
  /**
   * Filled in bind by casting the passed view, so the layout root must be a ShapeLinearLayout or
   * binding ends in ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TabLayout quotesTablayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ShapeLinearLayout searchLl;

  @NonNull
  public final NestedViewPager viewPager;

  public CptBottomsheetChooseSymbolV2Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull TabLayout quotesTablayout,
      @NonNull EditText search, @NonNull ImageView searchClear, @NonNull ShapeLinearLayout searchLl,
      @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.quotesTablayout = quotesTablayout;
    this.search = search;
    this.searchClear = searchClear;
    this.searchLl = searchLl;
    this.viewPager = viewPager;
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
  public static CptBottomsheetChooseSymbolV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetChooseSymbolV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params; adding to
    // parent happens next, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_choose_symbol_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetChooseSymbolV2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.quotes_tablayout;
      TabLayout quotesTablayout = ViewBindings.findChildViewById(rootView, id);
      if (quotesTablayout == null) {
        break missingId;
      }

      id = R.id.search;
      // The field is typed EditText, so a view with this ID of a different class makes the
      // assignment throw ClassCastException rather than take the missing-view path.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_ll;
      ShapeLinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CptBottomsheetChooseSymbolV2Binding((ShapeLinearLayout) rootView, bottomSheetTitle,
          quotesTablayout, search, searchClear, searchLl, viewPager);
    }
    // The message uses the full resource name, for example <package>:id/view_pager when the pager
    // is absent, which ties the failure to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

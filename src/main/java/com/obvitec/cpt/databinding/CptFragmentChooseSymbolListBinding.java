/*
 * Binds the cpt_fragment_choose_symbol_list layout. Its fields are two RecyclerViews, an
 * empty-state TextView, a header LinearLayout, four LinearLayout/ImageView pairs (change, name,
 * price, trend) and the LinearLayout root. inflate builds the tree and passes the root to bind.
 * bind resolves all twelve children by id, in alphabetical order of their names, before
 * constructing the binding. If any is absent it throws, naming the first missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptFragmentChooseSymbolListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryTab;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout header;

  /**
   * Each header pair is two independent fields found by separate ids. Nothing here links a
   * LinearLayout to its ImageView or assumes how they are nested in the layout.
   */
  @NonNull
  public final LinearLayout headerChange;

  @NonNull
  public final ImageView headerChangeSort;

  @NonNull
  public final LinearLayout headerName;

  @NonNull
  public final ImageView headerNameSort;

  @NonNull
  public final LinearLayout headerPrice;

  @NonNull
  public final ImageView headerPriceSort;

  @NonNull
  public final LinearLayout headerTrend;

  @NonNull
  public final ImageView headerTrendSort;

  @NonNull
  public final RecyclerView symbolRecycler;

  /**
   * Assigns the thirteen views without checking them. Argument order must match the field list,
   * because several parameters share a type and a swapped pair would still compile.
   */
  public CptFragmentChooseSymbolListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryTab, @NonNull TextView emptyText,
      @NonNull LinearLayout header, @NonNull LinearLayout headerChange,
      @NonNull ImageView headerChangeSort, @NonNull LinearLayout headerName,
      @NonNull ImageView headerNameSort, @NonNull LinearLayout headerPrice,
      @NonNull ImageView headerPriceSort, @NonNull LinearLayout headerTrend,
      @NonNull ImageView headerTrendSort, @NonNull RecyclerView symbolRecycler) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.emptyText = emptyText;
    this.header = header;
    this.headerChange = headerChange;
    this.headerChangeSort = headerChangeSort;
    this.headerName = headerName;
    this.headerNameSort = headerNameSort;
    this.headerPrice = headerPrice;
    this.headerPriceSort = headerPriceSort;
    this.headerTrend = headerTrend;
    this.headerTrendSort = headerTrendSort;
    this.symbolRecycler = symbolRecycler;
  }

  /**
   * Returns the same object as getRoot, only typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentChooseSymbolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentChooseSymbolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually after inflation rather than by the inflater, so a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_choose_symbol_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentChooseSymbolListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. Only the first missing
    // view in lookup order is reported, even when several are missing.
    missingId: {
      id = R.id.choose_symbol_category_tab;
      RecyclerView categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.choose_symbol_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_change;
      LinearLayout headerChange = ViewBindings.findChildViewById(rootView, id);
      if (headerChange == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_change_sort;
      ImageView headerChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (headerChangeSort == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_name;
      LinearLayout headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_name_sort;
      ImageView headerNameSort = ViewBindings.findChildViewById(rootView, id);
      if (headerNameSort == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_price;
      LinearLayout headerPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerPrice == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_price_sort;
      ImageView headerPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (headerPriceSort == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_trend;
      LinearLayout headerTrend = ViewBindings.findChildViewById(rootView, id);
      if (headerTrend == null) {
        break missingId;
      }

      id = R.id.choose_symbol_header_trend_sort;
      ImageView headerTrendSort = ViewBindings.findChildViewById(rootView, id);
      if (headerTrendSort == null) {
        break missingId;
      }

      id = R.id.choose_symbol_recycler;
      RecyclerView symbolRecycler = ViewBindings.findChildViewById(rootView, id);
      if (symbolRecycler == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views; the cast to LinearLayout
      // throws ClassCastException for any other root type.
      return new CptFragmentChooseSymbolListBinding((LinearLayout) rootView, categoryTab, emptyText,
          header, headerChange, headerChangeSort, headerName, headerNameSort, headerPrice,
          headerPriceSort, headerTrend, headerTrendSort, symbolRecycler);
    }
    // Example: if choose_symbol_header_price_sort is absent, the eight lookups before it succeed
    // and id still holds R.id.choose_symbol_header_price_sort when the block is left. The message
    // therefore names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

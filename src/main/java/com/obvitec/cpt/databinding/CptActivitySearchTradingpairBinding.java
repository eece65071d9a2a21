/*
 * Binds the trading-pair search layout. It exposes the root LinearLayout and eleven children: a
 * search field with a clear icon and a container, a cancel text view, three RecyclerViews, two
 * title rows, a history container and a clear-history icon. inflate produces the root view from
 * the layout resource and passes it to bind. bind finds each child by id, stops and throws at the
 * first missing one, and calls the constructor only when all are found. Every field is final and
 * non-null once the instance exists.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivitySearchTradingpairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Each of the three RecyclerViews is looked up by its own id. The lookup checks only that a view
   * exists there with a compatible class, so two lists with swapped ids in the layout would bind
   * without error.
   */
  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RelativeLayout historyTitleLayout;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final RelativeLayout hotTitleLayout;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  public CptActivitySearchTradingpairBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView clearHistory,
      @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyRecycler,
      @NonNull RelativeLayout historyTitleLayout, @NonNull RecyclerView hotRecycler,
      @NonNull RelativeLayout hotTitleLayout, @NonNull ImageView searchClear,
      @NonNull EditText searchEdit, @NonNull ShapeLinearLayout searchLayout,
      @NonNull RecyclerView searchRecycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearHistory = clearHistory;
    this.historyLayout = historyLayout;
    this.historyRecycler = historyRecycler;
    this.historyTitleLayout = historyTitleLayout;
    this.hotRecycler = hotRecycler;
    this.hotTitleLayout = hotTitleLayout;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to the constructor, which bind obtains by casting its argument to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static CptActivitySearchTradingpairBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The returned root has no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySearchTradingpairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent, and
    // that root is what bind needs. The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.cpt_activity_search_tradingpair, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySearchTradingpairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. With both
      // cancel_button and search_recycler absent, only the name for cancel_button appears in the
      // message.
      id = R.id.cancel_button;
      // findChildViewById returns a generic type. A view that exists under this id but is not a
      // TextView therefore fails with ClassCastException at this assignment rather than reaching
      // the missing-id path.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_history;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.history_title_layout;
      RelativeLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.hot_title_layout;
      RelativeLayout hotTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // The field is declared as EditText, so any subclass found under this id is accepted and
      // bound.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // All eleven children are present by this point. Only the cast can still fail, if the view
      // given to bind is not a LinearLayout.
      return new CptActivitySearchTradingpairBinding((LinearLayout) rootView, cancelButton,
          clearHistory, historyLayout, historyRecycler, historyTitleLayout, hotRecycler,
          hotTitleLayout, searchClear, searchEdit, searchLayout, searchRecycler);
    }
    // id holds the value set just before the lookup that failed, so getResourceName resolves that
    // view's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

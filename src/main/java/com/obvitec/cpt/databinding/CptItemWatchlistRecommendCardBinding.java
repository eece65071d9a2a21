/*
 * Binds cpt_item_watchlist_recommend_card, whose root is a ShapeLinearLayout, to five children:
 * three AppCompatTextViews, an ImageView and a MiniSparklineView. The one-argument inflate
 * delegates with no parent, and the three-argument inflate inflates and optionally attaches. Both
 * end in bind, which also works on a view inflated elsewhere. bind resolves the children one by
 * one and returns either a fully populated binding or throws, never a partial one.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.quote.view.MiniSparklineView;

public final class CptItemWatchlistRecommendCardBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView watchlistRecommendChange;

  @NonNull
  public final ImageView watchlistRecommendCheckbox;

  @NonNull
  public final AppCompatTextView watchlistRecommendName;

  /**
   * 迷你走势图
   */
  @NonNull
  public final MiniSparklineView watchlistRecommendSparkline;

  @NonNull
  public final AppCompatTextView watchlistRecommendSymbol;

  public CptItemWatchlistRecommendCardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView watchlistRecommendChange,
      @NonNull ImageView watchlistRecommendCheckbox,
      @NonNull AppCompatTextView watchlistRecommendName,
      @NonNull MiniSparklineView watchlistRecommendSparkline,
      @NonNull AppCompatTextView watchlistRecommendSymbol) {
    this.rootView = rootView;
    this.watchlistRecommendChange = watchlistRecommendChange;
    this.watchlistRecommendCheckbox = watchlistRecommendCheckbox;
    this.watchlistRecommendName = watchlistRecommendName;
    this.watchlistRecommendSparkline = watchlistRecommendSparkline;
    this.watchlistRecommendSymbol = watchlistRecommendSymbol;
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
  public static CptItemWatchlistRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from one, so a caller that adds it to
    // a container later must supply suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemWatchlistRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the card's own root, which bind casts. Attaching happens
    // separately and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_watchlist_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemWatchlistRecommendCardBinding bind(@NonNull View rootView) {
    // Breaking out reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.watchlist_recommend_change;
      // findChildViewById searches only rootView's descendants. An id set on the root view itself
      // would therefore not satisfy any of these lookups.
      AppCompatTextView watchlistRecommendChange = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecommendChange == null) {
        break missingId;
      }

      id = R.id.watchlist_recommend_checkbox;
      ImageView watchlistRecommendCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecommendCheckbox == null) {
        break missingId;
      }

      id = R.id.watchlist_recommend_name;
      AppCompatTextView watchlistRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecommendName == null) {
        break missingId;
      }

      id = R.id.watchlist_recommend_sparkline;
      // The result type is inferred from the variable. If a view with this id exists but is not a
      // MiniSparklineView, the assignment throws ClassCastException instead of reaching the
      // missing-id report.
      MiniSparklineView watchlistRecommendSparkline = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecommendSparkline == null) {
        break missingId;
      }

      id = R.id.watchlist_recommend_symbol;
      AppCompatTextView watchlistRecommendSymbol = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecommendSymbol == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout for this cast to succeed. It is reached only after
      // all five lookups return non-null.
      return new CptItemWatchlistRecommendCardBinding((ShapeLinearLayout) rootView,
          watchlistRecommendChange, watchlistRecommendCheckbox, watchlistRecommendName,
          watchlistRecommendSparkline, watchlistRecommendSymbol);
    }
    // For example, if the first four children exist but watchlist_recommend_symbol does not, id
    // ends as R.id.watchlist_recommend_symbol and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

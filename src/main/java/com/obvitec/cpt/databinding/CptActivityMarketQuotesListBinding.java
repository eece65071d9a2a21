/*
 * Binds the views of the cpt_activity_market_quotes_list layout to typed, final public fields.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * looks up every required child by id and either returns a complete binding or throws, so a
 * binding never holds a null view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityMarketQuotesListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout marketQuotesContainer;

  @NonNull
  public final TextView marketQuotesSearchHint;

  @NonNull
  public final ShapeLinearLayout marketQuotesSearchLayout;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvTitle;

  public CptActivityMarketQuotesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull FrameLayout marketQuotesContainer,
      @NonNull TextView marketQuotesSearchHint, @NonNull ShapeLinearLayout marketQuotesSearchLayout,
      @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.marketQuotesContainer = marketQuotesContainer;
    this.marketQuotesSearchHint = marketQuotesSearchHint;
    this.marketQuotesSearchLayout = marketQuotesSearchLayout;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityMarketQuotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMarketQuotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a supplied parent only provides layout params. The
    // view is added explicitly below, which keeps root pointing at the layout's own top view
    // rather than at the parent.
    View root = inflater.inflate(R.layout.cpt_activity_market_quotes_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMarketQuotesListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block; a full set of views returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.market_quotes_container;
      FrameLayout marketQuotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesContainer == null) {
        break missingId;
      }

      id = R.id.market_quotes_search_hint;
      TextView marketQuotesSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesSearchHint == null) {
        break missingId;
      }

      id = R.id.market_quotes_search_layout;
      ShapeLinearLayout marketQuotesSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesSearchLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CptActivityMarketQuotesListBinding((LinearLayout) rootView, ivBack,
          marketQuotesContainer, marketQuotesSearchHint, marketQuotesSearchLayout, tbTitle,
          tvTitle);
    }
    // Turns the failing id into its resource name, so for example a missing tv_title gives a
    // message naming tv_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

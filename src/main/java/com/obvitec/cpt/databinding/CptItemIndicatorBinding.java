/*
 * Gives typed access to an indicator item layout: a shape text view for the name and an image view
 * for the add/sub icon under a constraint layout root. inflate builds the layout and hands it to
 * bind, which looks up each child by ID and fails at once if one is absent. A returned binding
 * therefore always holds non-null views from the same row.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView quotesName;

  @NonNull
  public final ImageView addSubIcon;

  public CptItemIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView quotesName, @NonNull ImageView addSubIcon) {
    this.rootView = rootView;
    this.quotesName = quotesName;
    this.addSubIcon = addSubIcon;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.cpt_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemIndicatorBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing ID stops binding with an exception that
    // names that resource. For example, a layout lacking item_quotes_name fails here before
    // ivAddSub is checked.
    final ShapeTextView itemQuotesName = ViewBindings.findChildViewById(rootView, R.id.item_quotes_name);
    if (itemQuotesName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_quotes_name)));
    }

    final ImageView ivAddSub = ViewBindings.findChildViewById(rootView, R.id.ivAddSub);
    if (ivAddSub == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ivAddSub)));
    }

    // The cast requires the layout's root to be a ConstraintLayout; binding any other root view
    // throws ClassCastException.
    return new CptItemIndicatorBinding((ConstraintLayout) rootView, itemQuotesName, ivAddSub);
  }
}

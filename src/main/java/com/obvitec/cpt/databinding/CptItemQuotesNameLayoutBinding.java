/*
 * Binds the cpt_item_quotes_name_layout layout, whose root is a plain LinearLayout, to three
 * children: the moon ImageView, the name TextView and the stock code AppCompatTextView. inflate
 * creates the tree and passes it to bind, which checks the three ids in that order. bind returns a
 * binding only when all three are found and otherwise throws for the first one missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemQuotesNameLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView moonIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView stockCode;

  /**
   * Only stores the views; it checks nothing, so a direct call bypasses bind's presence checks.
   */
  public CptItemQuotesNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moonIcon, @NonNull TextView name, @NonNull AppCompatTextView stockCode) {
    this.rootView = rootView;
    this.moonIcon = moonIcon;
    this.name = name;
    this.stockCode = stockCode;
  }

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
  public static CptItemQuotesNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemQuotesNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.cpt_item_quotes_name_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemQuotesNameLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently being resolved, so the exception after the block can name the view
    // that was not found.
    int id;
    missingId: {
      // If item_quotes_moon is present but item_quotes_name is not, the second check breaks with
      // id at item_quotes_name, and item_quotes_stock_code is never looked up.
      id = R.id.item_quotes_moon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = R.id.item_quotes_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_quotes_stock_code;
      AppCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root view is of some other class.
      return new CptItemQuotesNameLayoutBinding((LinearLayout) rootView, moonIcon, name, stockCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cpt_item_quotes_editable layout: a ShapeLinearLayout root, eight ShapeTextView fields
 * column1 to column8, and the LinearLayout customColumnLayout. inflate builds the tree without
 * attaching it during inflation and then delegates to bind. bind checks each id in order and
 * returns a binding only when all nine lookups succeed; otherwise it throws, naming the first id
 * it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemQuotesEditableBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView column1;

  @NonNull
  public final ShapeTextView column2;

  @NonNull
  public final ShapeTextView column3;

  @NonNull
  public final ShapeTextView column4;

  @NonNull
  public final ShapeTextView column5;

  @NonNull
  public final ShapeTextView column6;

  @NonNull
  public final ShapeTextView column7;

  @NonNull
  public final ShapeTextView column8;

  @NonNull
  public final LinearLayout customColumnLayout;

  /**
   * Assigns the fields only and does no lookup, so a binding built here directly does not carry
   * bind's guarantee that every view exists.
   */
  public CptItemQuotesEditableBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView column1, @NonNull ShapeTextView column2,
      @NonNull ShapeTextView column3, @NonNull ShapeTextView column4,
      @NonNull ShapeTextView column5, @NonNull ShapeTextView column6,
      @NonNull ShapeTextView column7, @NonNull ShapeTextView column8,
      @NonNull LinearLayout customColumnLayout) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
    this.column8 = column8;
    this.customColumnLayout = customColumnLayout;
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
  public static CptItemQuotesEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemQuotesEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the item root, which bind expects, and
    // not the parent.
    View root = inflater.inflate(R.layout.cpt_item_quotes_editable, parent, false);
    // A true flag with a null parent leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemQuotesEditableBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so that, after a break, the exception reports the view that was
    // missing.
    int id;
    missingId: {
      // Checks run from column_1 to column_8 and then custom_column_layout. If column_5 is absent,
      // id is column_5 at the break, and the checks for column_6 onward never run.
      id = R.id.column_1;
      ShapeTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column_2;
      ShapeTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column_3;
      ShapeTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column_4;
      ShapeTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column_5;
      ShapeTextView column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column_6;
      ShapeTextView column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      id = R.id.column_7;
      ShapeTextView column7 = ViewBindings.findChildViewById(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      id = R.id.column_8;
      ShapeTextView column8 = ViewBindings.findChildViewById(rootView, id);
      if (column8 == null) {
        break missingId;
      }

      id = R.id.custom_column_layout;
      LinearLayout customColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (customColumnLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root view is a ShapeLinearLayout.
      return new CptItemQuotesEditableBinding((ShapeLinearLayout) rootView, column1, column2,
          column3, column4, column5, column6, column7, column8, customColumnLayout);
    }
    // Converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

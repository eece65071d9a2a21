/*
 * Gives typed access to the cpt_popup_business_type layout: a ShapeLinearLayout root holding a
 * close ImageView, a title TextView and a RecyclerView. Either inflate overload builds the tree
 * and passes it to bind, or a caller can bind a tree inflated elsewhere. bind looks up each child
 * by ID and throws before construction if any is absent, so a returned binding never holds a null
 * view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptPopupBusinessTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView businessRecycler;

  /**
   * Stores the views as given, with no checks; bind is the method that makes sure each one exists
   * before this runs.
   */
  public CptPopupBusinessTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull RecyclerView businessRecycler) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.businessRecycler = businessRecycler;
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
  public static CptPopupBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent but return
    // the new root instead of the parent; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_popup_business_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupBusinessTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the first missing
      // view in the order close, title, recycler.
      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.business_recycler;
      RecyclerView businessRecycler = ViewBindings.findChildViewById(rootView, id);
      if (businessRecycler == null) {
        break missingId;
      }

      return new CptPopupBusinessTypeBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, businessRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

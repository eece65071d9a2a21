/*
 * Gives typed access to the cpt_popup_choose_currency layout: a ShapeLinearLayout root containing
 * a close ImageView, a title TextView and a RecyclerView stored as popupRecycler. inflate produces
 * the view tree and delegates to bind, which resolves the three children by ID and either returns
 * a fully populated binding or throws with the name of the missing view.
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

public final class CptPopupChooseCurrencyBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView popupRecycler;

  public CptPopupChooseCurrencyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull RecyclerView popupRecycler) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.popupRecycler = popupRecycler;
  }

  /**
   * Returns the same object as getRoot, but typed as ShapeLinearLayout so callers need no cast.
   */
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
  public static CptPopupChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; adding it by hand below
    // keeps the returned view the root rather than the parent.
    View root = inflater.inflate(R.layout.cpt_popup_choose_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupChooseCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inside a labeled block: any null breaks out to the throw below, while success
    // returns from inside, so the throw runs only when a view is missing.
    missingId: {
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

      id = R.id.popup_recycler;
      RecyclerView popupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popupRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeLinearLayout; a tree with another root type
      // fails here with ClassCastException even if all three children exist.
      return new CptPopupChooseCurrencyBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, popupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

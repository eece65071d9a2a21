/*
 * Binds the currency list popup layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the title text and the recycler by
 * id and stores them, with the root, in one holder whose fields never change. Callers read the
 * public fields or getRoot after inflating. A layout missing either child fails inside bind with a
 * NullPointerException that names the id, so the problem shows at inflation time rather than at
 * first use.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptPopupCurrencyListBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView popupRecycler;

  public CptPopupCurrencyListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull RecyclerView popupRecycler) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.popupRecycler = popupRecycler;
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
  public static CptPopupCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container type. The
    // false keeps attaching as the separate step below.
    View root = inflater.inflate(R.layout.cpt_popup_currency_list, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupCurrencyListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing the reported id is
      // bottom_sheet_title.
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

      // The cast requires the layout's top element to be a ShapeLinearLayout or a subclass; any
      // other root type throws ClassCastException here.
      return new CptPopupCurrencyListBinding((ShapeLinearLayout) rootView, bottomSheetTitle,
          popupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

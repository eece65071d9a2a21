/*
 * Wraps the views of the cpt_popup_open_stock_account layout in a binding with one final field per
 * view: a close image, a title, a confirm button, a check box and a text view. inflate creates the
 * tree without attaching it during inflation and passes the root to bind. bind resolves the five
 * children by id and fails fast, naming the first missing one, before any binding object exists.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupOpenStockAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeCheckBox openStockAccountCheckbox;

  @NonNull
  public final TextView openStockAccountChecktext;

  /**
   * Each view is stored once, and the fields are final, so a binding always refers to the views it
   * was built with.
   */
  public CptPopupOpenStockAccountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView confirmButton, @NonNull ShapeCheckBox openStockAccountCheckbox,
      @NonNull TextView openStockAccountChecktext) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.confirmButton = confirmButton;
    this.openStockAccountCheckbox = openStockAccountCheckbox;
    this.openStockAccountChecktext = openStockAccountChecktext;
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
  public static CptPopupOpenStockAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupOpenStockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching afterwards through addView keeps that root while still adding it to the parent.
    View root = inflater.inflate(R.layout.cpt_popup_open_stock_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupOpenStockAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups go in the order shown, and each failure breaks out with id set to it. With
    // bottom_close and bottom_sheet_title present but confirm_button absent, the third lookup
    // breaks and the error names confirm_button, without checking the check box or its text.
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

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.open_stock_account_checkbox;
      ShapeCheckBox openStockAccountCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (openStockAccountCheckbox == null) {
        break missingId;
      }

      id = R.id.open_stock_account_checktext;
      TextView openStockAccountChecktext = ViewBindings.findChildViewById(rootView, id);
      if (openStockAccountChecktext == null) {
        break missingId;
      }

      // All five views were found; the root cast throws ClassCastException if the layout's root is
      // not a ShapeLinearLayout.
      return new CptPopupOpenStockAccountBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, confirmButton, openStockAccountCheckbox, openStockAccountChecktext);
    }
    // This is reached only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

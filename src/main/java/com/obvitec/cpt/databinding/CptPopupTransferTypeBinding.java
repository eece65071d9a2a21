/*
 * Gives typed access to the four child views of the transfer-type popup: a close icon, a title and
 * two selectable rows. inflate builds the layout and always hands it to bind. bind looks up each
 * child and throws at the first one that is missing, so a binding that is returned never holds a
 * null field.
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
import com.obvitec.cpt.R;

public final class CptPopupTransferTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeLinearLayout itemTransferToMe;

  @NonNull
  public final ShapeLinearLayout itemTransferToOthers;

  /**
   * Stores the views as given without checking them; use bind or inflate when the views still need
   * to be found.
   */
  public CptPopupTransferTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeLinearLayout itemTransferToMe,
      @NonNull ShapeLinearLayout itemTransferToOthers) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.itemTransferToMe = itemTransferToMe;
    this.itemTransferToOthers = itemTransferToOthers;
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

  /**
   * With no parent, the root keeps no container layout params and is not attached anywhere.
   */
  @NonNull
  public static CptPopupTransferTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupTransferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root, which bind needs.
    // Attaching happens in the next step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_popup_transfer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupTransferTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The four lookups run bottom_close, bottom_sheet_title, item_transfer_to_me,
    // item_transfer_to_others. If the last two were both absent, id would be item_transfer_to_me
    // when the block is left, and that name goes into the exception.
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

      id = R.id.item_transfer_to_me;
      ShapeLinearLayout itemTransferToMe = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferToMe == null) {
        break missingId;
      }

      id = R.id.item_transfer_to_others;
      ShapeLinearLayout itemTransferToOthers = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferToOthers == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ShapeLinearLayout.
      return new CptPopupTransferTypeBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, itemTransferToMe, itemTransferToOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

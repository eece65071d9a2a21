/*
 * Holds typed references to the cpt_widget_edit_scan_clear_card layout: a ShapeLinearLayout root,
 * an AppCompatEditText, four ImageViews and two LinearLayouts. inflate builds the root unattached,
 * attaches it to the parent only on request, and passes it to bind. bind resolves edit_text,
 * iv_addressbook, iv_clear, iv_scan, ll_paste, ll_scan and start_icon in that order. It returns
 * the binding only when every one is present and otherwise throws, naming the first absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptWidgetEditScanClearCardBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView addressBookIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView scanIcon;

  /**
   * Found under ll_paste. The lookup result is cast to LinearLayout on assignment, so a view of an
   * unrelated type under that id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout pasteLayout;

  /**
   * Found under ll_scan, with the same cast on assignment as pasteLayout.
   */
  @NonNull
  public final LinearLayout scanLayout;

  /**
   * Not a child: bind casts the root view into this field, so it is the same object as rootView.
   */
  @NonNull
  public final ShapeLinearLayout layout;

  @NonNull
  public final ImageView startIcon;

  public CptWidgetEditScanClearCardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView addressBookIcon,
      @NonNull ImageView clearIcon, @NonNull ImageView scanIcon,
      @NonNull LinearLayout pasteLayout, @NonNull LinearLayout scanLayout,
      @NonNull ShapeLinearLayout layout, @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.addressBookIcon = addressBookIcon;
    this.clearIcon = clearIcon;
    this.scanIcon = scanIcon;
    this.pasteLayout = pasteLayout;
    this.scanLayout = scanLayout;
    this.layout = layout;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptWidgetEditScanClearCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetEditScanClearCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root while the parent still
    // supplies layout params. A true attachToParent then needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.cpt_widget_edit_scan_clear_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetEditScanClearCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_addressbook;
      ImageView addressBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressBookIcon == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.ll_paste;
      LinearLayout pasteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteLayout == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      // The cast runs only after six lookups have succeeded. A root of another type therefore
      // fails with ClassCastException only when edit_text through ll_scan all exist.
      ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new CptWidgetEditScanClearCardBinding((ShapeLinearLayout) rootView, editText,
          addressBookIcon, clearIcon, scanIcon, pasteLayout, scanLayout, layout, startIcon);
    }
    // id is whatever lookup broke out. For example, if ll_paste is present and ll_scan is missing,
    // the message ends in id/ll_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

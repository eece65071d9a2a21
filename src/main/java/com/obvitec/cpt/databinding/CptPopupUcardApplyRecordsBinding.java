/*
 * Gives typed access to the views of the card-application record popup: date, fee, order number
 * and state texts, a close icon, a title, a button and a tips area. inflate creates the layout and
 * forwards its root to bind. bind looks up ten children one after another and aborts with a
 * NullPointerException at the first absent ID. Every binding it returns therefore has all fields
 * set.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupUcardApplyRecordsBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView activeDate;

  @NonNull
  public final TextView applyCardfee;

  @NonNull
  public final TextView applyDate;

  @NonNull
  public final TextView applyOrderno;

  @NonNull
  public final TextView applyState;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView fundButton;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ShapeLinearLayout tipsLayout;

  /**
   * Only assigns fields; nothing here checks that the views belong to the same layout or are
   * non-null.
   */
  public CptPopupUcardApplyRecordsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView activeDate, @NonNull TextView applyCardfee, @NonNull TextView applyDate,
      @NonNull TextView applyOrderno, @NonNull TextView applyState, @NonNull ImageView bottomClose,
      @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView fundButton,
      @NonNull TextView tip1, @NonNull ShapeLinearLayout tipsLayout) {
    this.rootView = rootView;
    this.activeDate = activeDate;
    this.applyCardfee = applyCardfee;
    this.applyDate = applyDate;
    this.applyOrderno = applyOrderno;
    this.applyState = applyState;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.fundButton = fundButton;
    this.tip1 = tip1;
    this.tipsLayout = tipsLayout;
  }

  /**
   * Same object as getRoot, typed as ShapeLinearLayout for calls that need the concrete class.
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

  /**
   * Builds a detached view with no container layout params; attaching it is left to the caller.
   */
  @NonNull
  public static CptPopupUcardApplyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupUcardApplyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, not the parent,
    // which is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.cpt_popup_ucard_apply_records, parent, false);
    // A true attachToParent with a null parent would reach addView on null, so callers pair true
    // only with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupUcardApplyRecordsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The ten lookups run active_date, apply_cardfee, apply_date, apply_orderno, apply_state,
    // bottom_close, bottom_sheet_title, fund_button, tip1, tips_layout. The first null breaks out
    // with id still on that entry. For example, if both apply_date and tip1 are missing,
    // apply_date is the name reported.
    missingId: {
      id = R.id.active_date;
      TextView activeDate = ViewBindings.findChildViewById(rootView, id);
      if (activeDate == null) {
        break missingId;
      }

      id = R.id.apply_cardfee;
      TextView applyCardfee = ViewBindings.findChildViewById(rootView, id);
      if (applyCardfee == null) {
        break missingId;
      }

      id = R.id.apply_date;
      TextView applyDate = ViewBindings.findChildViewById(rootView, id);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.apply_orderno;
      TextView applyOrderno = ViewBindings.findChildViewById(rootView, id);
      if (applyOrderno == null) {
        break missingId;
      }

      id = R.id.apply_state;
      TextView applyState = ViewBindings.findChildViewById(rootView, id);
      if (applyState == null) {
        break missingId;
      }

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

      id = R.id.fund_button;
      ShapeTextView fundButton = ViewBindings.findChildViewById(rootView, id);
      if (fundButton == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      ShapeLinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException here.
      return new CptPopupUcardApplyRecordsBinding((ShapeLinearLayout) rootView, activeDate,
          applyCardfee, applyDate, applyOrderno, applyState, bottomClose, bottomSheetTitle,
          fundButton, tip1, tipsLayout);
    }
    // getResourceName converts the integer ID to its package:type/name form, so the message names
    // the view, for example ending in :id/fund_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the cpt_popup_copytrade_confirm layout to typed final fields. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child by id and
 * builds the binding through the constructor. The root must be a ShapeLinearLayout, and every
 * looked-up id must be present beneath it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Holds the root plus one final field per child id looked up in bind, all fixed after
 * construction.
 */
public final class CptPopupCopytradeConfirmBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout boxConfirmInfo;

  @NonNull
  public final ShapeLinearLayout boxConfirmWarn;

  @NonNull
  public final ShapeTextView btnConfirmCancel;

  @NonNull
  public final ShapeTextView btnConfirmOk;

  @NonNull
  public final TextView tvConfirmInfo;

  @NonNull
  public final TextView tvConfirmSubtitle;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvConfirmWarn;

  /**
   * Assigns references without checking them. Only bind guarantees that none are null, and its
   * positional call must track this parameter order.
   */
  public CptPopupCopytradeConfirmBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout boxConfirmInfo, @NonNull ShapeLinearLayout boxConfirmWarn,
      @NonNull ShapeTextView btnConfirmCancel, @NonNull ShapeTextView btnConfirmOk,
      @NonNull TextView tvConfirmInfo, @NonNull TextView tvConfirmSubtitle,
      @NonNull TextView tvConfirmTitle, @NonNull TextView tvConfirmWarn) {
    this.rootView = rootView;
    this.boxConfirmInfo = boxConfirmInfo;
    this.boxConfirmWarn = boxConfirmWarn;
    this.btnConfirmCancel = btnConfirmCancel;
    this.btnConfirmOk = btnConfirmOk;
    this.tvConfirmInfo = tvConfirmInfo;
    this.tvConfirmSubtitle = tvConfirmSubtitle;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvConfirmWarn = tvConfirmWarn;
  }

  /**
   * Returns the root as ShapeLinearLayout rather than View, so no cast is needed.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved, and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static CptPopupCopytradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupCopytradeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens through addView below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_copytrade_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShapeLinearLayout containing each id below with the matching view class.
   */
  @NonNull
  public static CptPopupCopytradeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out, skipping the return, with id still holding the missing
    // id. If btn_confirm_ok is absent, the message names it and the four tv_confirm lookups are
    // never reached.
    missingId: {
      id = R.id.box_confirm_info;
      // Searches beneath rootView. A view with this id but another class fails the implicit cast
      // with ClassCastException instead of breaking out.
      ShapeLinearLayout boxConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmInfo == null) {
        break missingId;
      }

      id = R.id.box_confirm_warn;
      ShapeLinearLayout boxConfirmWarn = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmWarn == null) {
        break missingId;
      }

      id = R.id.btn_confirm_cancel;
      ShapeTextView btnConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm_ok;
      ShapeTextView btnConfirmOk = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOk == null) {
        break missingId;
      }

      id = R.id.tv_confirm_info;
      TextView tvConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_subtitle;
      TextView tvConfirmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_warn;
      TextView tvConfirmWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmWarn == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast fails with ClassCastException for any
      // other root type.
      return new CptPopupCopytradeConfirmBinding((ShapeLinearLayout) rootView, boxConfirmInfo,
          boxConfirmWarn, btnConfirmCancel, btnConfirmOk, tvConfirmInfo, tvConfirmSubtitle,
          tvConfirmTitle, tvConfirmWarn);
    }
    // Gives the id's full package:type/entry name, such as one ending in id/tv_confirm_warn, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_activity_mam_unbind_req layout: a LinearLayout root, three child views found
 * directly, and five included rows, each wrapped in a CptIncludeMamKvRowBinding. inflate loads the
 * layout detached and hands it to bind. bind verifies the eight ids in turn, binding each row as
 * it is found, and throws an exception naming the first id that is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityMamUnbindReqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView btnReqSubmit;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The five row fields hold nested bindings for the included rows, not the row views.
   */
  @NonNull
  public final CptIncludeMamKvRowBinding rowReqMaster;

  @NonNull
  public final CptIncludeMamKvRowBinding rowReqMode;

  @NonNull
  public final CptIncludeMamKvRowBinding rowReqPosition;

  @NonNull
  public final CptIncludeMamKvRowBinding rowReqRate;

  @NonNull
  public final CptIncludeMamKvRowBinding rowReqSub;

  @NonNull
  public final Toolbar tbTitle;

  /**
   * Performs no checks, so a direct caller can pass anything; bind is what guarantees each
   * reference was found.
   */
  public CptActivityMamUnbindReqBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnReqSubmit, @NonNull AppCompatImageView ivBack,
      @NonNull CptIncludeMamKvRowBinding rowReqMaster, @NonNull CptIncludeMamKvRowBinding rowReqMode,
      @NonNull CptIncludeMamKvRowBinding rowReqPosition, @NonNull CptIncludeMamKvRowBinding rowReqRate,
      @NonNull CptIncludeMamKvRowBinding rowReqSub, @NonNull Toolbar tbTitle) {
    this.rootLayout = rootLayout;
    this.btnReqSubmit = btnReqSubmit;
    this.ivBack = ivBack;
    this.rowReqMaster = rowReqMaster;
    this.rowReqMode = rowReqMode;
    this.rowReqPosition = rowReqPosition;
    this.rowReqRate = rowReqRate;
    this.rowReqSub = rowReqSub;
    this.tbTitle = tbTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityMamUnbindReqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMamUnbindReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the layout root rather than parent. As
    // a result, attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cpt_activity_mam_unbind_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMamUnbindReqBinding bind(@NonNull View rootView) {
    int id;
    // Order is alphabetical by id name: btn_req_submit and iv_back first, then the five rows, then
    // tb_title. An absent tb_title is therefore reported only if everything before it was found.
    missingId: {
      id = R.id.btn_req_submit;
      TextView btnReqSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnReqSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.row_req_master;
      View rowReqMaster = ViewBindings.findChildViewById(rootView, id);
      if (rowReqMaster == null) {
        break missingId;
      }
      // The nested bind runs immediately, so an exception from it propagates before row_req_mode
      // and later ids are checked.
      CptIncludeMamKvRowBinding binding_rowReqMaster = CptIncludeMamKvRowBinding.bind(rowReqMaster);

      id = R.id.row_req_mode;
      View rowReqMode = ViewBindings.findChildViewById(rootView, id);
      if (rowReqMode == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowReqMode = CptIncludeMamKvRowBinding.bind(rowReqMode);

      id = R.id.row_req_position;
      View rowReqPosition = ViewBindings.findChildViewById(rootView, id);
      if (rowReqPosition == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowReqPosition = CptIncludeMamKvRowBinding.bind(rowReqPosition);

      id = R.id.row_req_rate;
      View rowReqRate = ViewBindings.findChildViewById(rootView, id);
      if (rowReqRate == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowReqRate = CptIncludeMamKvRowBinding.bind(rowReqRate);

      id = R.id.row_req_sub;
      View rowReqSub = ViewBindings.findChildViewById(rootView, id);
      if (rowReqSub == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowReqSub = CptIncludeMamKvRowBinding.bind(rowReqSub);

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // All eight lookups passed at this point. The cast throws ClassCastException unless the
      // layout root is a LinearLayout.
      return new CptActivityMamUnbindReqBinding((LinearLayout) rootView, btnReqSubmit, ivBack,
          binding_rowReqMaster, binding_rowReqMode, binding_rowReqPosition, binding_rowReqRate,
          binding_rowReqSub, tbTitle);
    }
    // id keeps the last id tried, which here is the absent one, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

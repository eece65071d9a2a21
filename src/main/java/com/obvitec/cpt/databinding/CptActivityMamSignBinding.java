/*
 * Binds the cpt_activity_mam_sign layout: a LinearLayout root, twelve child views found directly,
 * and four included rows, each wrapped in its own CptIncludeMamKvRowBinding. inflate loads the
 * layout detached and forwards it to bind. bind checks every required id in turn and binds each
 * included row as soon as its view is found. It builds the object only once all sixteen lookups
 * have succeeded, and any absent id ends the run with an exception naming it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptActivityMamSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout btnSignClear;

  @NonNull
  public final TextView btnSignSubmit;

  @NonNull
  public final TextView btnSignViewAgreement;

  @NonNull
  public final ShapeCheckBox cbSignAgree;

  @NonNull
  public final FrameLayout flSignPad;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSignPreview;

  @NonNull
  public final LinearLayout layoutSignAgree;

  @NonNull
  public final LinearLayout layoutSignPlaceholder;

  /**
   * The four row fields hold the nested binding built from each included row, not the row view
   * itself.
   */
  @NonNull
  public final CptIncludeMamKvRowBinding rowSignMaster;

  @NonNull
  public final CptIncludeMamKvRowBinding rowSignMode;

  @NonNull
  public final CptIncludeMamKvRowBinding rowSignRate;

  @NonNull
  public final CptIncludeMamKvRowBinding rowSignSub;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvSignAgreeText;

  @NonNull
  public final TextView tvSignAgreementName;

  public CptActivityMamSignBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout btnSignClear, @NonNull TextView btnSignSubmit,
      @NonNull TextView btnSignViewAgreement, @NonNull ShapeCheckBox cbSignAgree,
      @NonNull FrameLayout flSignPad, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivSignPreview, @NonNull LinearLayout layoutSignAgree,
      @NonNull LinearLayout layoutSignPlaceholder, @NonNull CptIncludeMamKvRowBinding rowSignMaster,
      @NonNull CptIncludeMamKvRowBinding rowSignMode, @NonNull CptIncludeMamKvRowBinding rowSignRate,
      @NonNull CptIncludeMamKvRowBinding rowSignSub, @NonNull Toolbar tbTitle,
      @NonNull TextView tvSignAgreeText, @NonNull TextView tvSignAgreementName) {
    this.rootLayout = rootLayout;
    this.btnSignClear = btnSignClear;
    this.btnSignSubmit = btnSignSubmit;
    this.btnSignViewAgreement = btnSignViewAgreement;
    this.cbSignAgree = cbSignAgree;
    this.flSignPad = flSignPad;
    this.ivBack = ivBack;
    this.ivSignPreview = ivSignPreview;
    this.layoutSignAgree = layoutSignAgree;
    this.layoutSignPlaceholder = layoutSignPlaceholder;
    this.rowSignMaster = rowSignMaster;
    this.rowSignMode = rowSignMode;
    this.rowSignRate = rowSignRate;
    this.rowSignSub = rowSignSub;
    this.tbTitle = tbTitle;
    this.tvSignAgreeText = tvSignAgreeText;
    this.tvSignAgreementName = tvSignAgreementName;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityMamSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMamSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. The
    // explicit addView then attaches it, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cpt_activity_mam_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMamSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and the labeled break jumps straight to the
    // error, so only the first absent view is reported. For example, if fl_sign_pad and
    // tv_sign_agreement_name are both missing, the message names fl_sign_pad.
    missingId: {
      id = R.id.btn_sign_clear;
      LinearLayout btnSignClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSignClear == null) {
        break missingId;
      }

      id = R.id.btn_sign_submit;
      TextView btnSignSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSignSubmit == null) {
        break missingId;
      }

      id = R.id.btn_sign_view_agreement;
      TextView btnSignViewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnSignViewAgreement == null) {
        break missingId;
      }

      id = R.id.cb_sign_agree;
      ShapeCheckBox cbSignAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbSignAgree == null) {
        break missingId;
      }

      id = R.id.fl_sign_pad;
      FrameLayout flSignPad = ViewBindings.findChildViewById(rootView, id);
      if (flSignPad == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_preview;
      ImageView ivSignPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSignPreview == null) {
        break missingId;
      }

      id = R.id.layout_sign_agree;
      LinearLayout layoutSignAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignAgree == null) {
        break missingId;
      }

      id = R.id.layout_sign_placeholder;
      LinearLayout layoutSignPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignPlaceholder == null) {
        break missingId;
      }

      id = R.id.row_sign_master;
      // The included row is fetched as a plain View because only its presence is checked here; the
      // nested bind below supplies the typed binding.
      View rowSignMaster = ViewBindings.findChildViewById(rootView, id);
      if (rowSignMaster == null) {
        break missingId;
      }
      // Binding happens right after the check, so an exception from the nested bind propagates
      // before tb_title and the text views are looked up.
      CptIncludeMamKvRowBinding binding_rowSignMaster = CptIncludeMamKvRowBinding.bind(rowSignMaster);

      id = R.id.row_sign_mode;
      View rowSignMode = ViewBindings.findChildViewById(rootView, id);
      if (rowSignMode == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowSignMode = CptIncludeMamKvRowBinding.bind(rowSignMode);

      id = R.id.row_sign_rate;
      View rowSignRate = ViewBindings.findChildViewById(rootView, id);
      if (rowSignRate == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowSignRate = CptIncludeMamKvRowBinding.bind(rowSignRate);

      id = R.id.row_sign_sub;
      View rowSignSub = ViewBindings.findChildViewById(rootView, id);
      if (rowSignSub == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowSignSub = CptIncludeMamKvRowBinding.bind(rowSignSub);

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_agree_text;
      TextView tvSignAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_sign_agreement_name;
      TextView tvSignAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAgreementName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CptActivityMamSignBinding((LinearLayout) rootView, btnSignClear, btnSignSubmit,
          btnSignViewAgreement, cbSignAgree, flSignPad, ivBack, ivSignPreview, layoutSignAgree,
          layoutSignPlaceholder, binding_rowSignMaster, binding_rowSignMode, binding_rowSignRate,
          binding_rowSignSub, tbTitle, tvSignAgreeText, tvSignAgreementName);
    }
    // id still holds the failed lookup, and getResourceName turns it into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces to callers as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.cpt_bottomsheet_subscribe_confirm to typed fields: inflate creates the tree and
 * calls bind, which resolves seventeen child views by id in a fixed order and builds an instance
 * only when all are present. A missing view stops bind with a NullPointerException naming its id,
 * so a returned object never holds a null field. Callers read and update the views through the
 * fields and getRoot.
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

public final class CptBottomsheetSubscribeConfirmBinding implements ViewBinding {
  /**
   * rootView and llCDeduct share the ShapeLinearLayout type, but only rootView is the layout root;
   * llCDeduct is searched for below it by the id ll_c_deduct.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Both buttons are ShapeTextView rather than Button, so the layout must use that class for
   * btn_cancel and btn_confirm or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeLinearLayout llCDeduct;

  /**
   * Most text fields come in pairs such as tvCCharge and tvCChargeLabel, each bound to two ids
   * that differ only by a _label suffix; editing one id of a pair leaves the other untouched.
   */
  @NonNull
  public final TextView tvCCharge;

  @NonNull
  public final TextView tvCChargeLabel;

  @NonNull
  public final TextView tvCDanger;

  @NonNull
  public final TextView tvCDangerLabel;

  @NonNull
  public final TextView tvCDeduct;

  @NonNull
  public final TextView tvCMode;

  @NonNull
  public final TextView tvCModeLabel;

  @NonNull
  public final TextView tvCProvider;

  @NonNull
  public final TextView tvCProviderLabel;

  @NonNull
  public final TextView tvCSignal;

  @NonNull
  public final TextView tvCSignalLabel;

  @NonNull
  public final TextView tvCSlip;

  @NonNull
  public final TextView tvCSlipLabel;

  @NonNull
  public final TextView tvConfirmAgreement;

  /**
   * Stores the given views without checks; bind is the path that first confirms each one was
   * found.
   */
  public CptBottomsheetSubscribeConfirmBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnConfirm,
      @NonNull ShapeLinearLayout llCDeduct, @NonNull TextView tvCCharge,
      @NonNull TextView tvCChargeLabel, @NonNull TextView tvCDanger,
      @NonNull TextView tvCDangerLabel, @NonNull TextView tvCDeduct, @NonNull TextView tvCMode,
      @NonNull TextView tvCModeLabel, @NonNull TextView tvCProvider,
      @NonNull TextView tvCProviderLabel, @NonNull TextView tvCSignal,
      @NonNull TextView tvCSignalLabel, @NonNull TextView tvCSlip,
      @NonNull TextView tvCSlipLabel, @NonNull TextView tvConfirmAgreement) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llCDeduct = llCDeduct;
    this.tvCCharge = tvCCharge;
    this.tvCChargeLabel = tvCChargeLabel;
    this.tvCDanger = tvCDanger;
    this.tvCDangerLabel = tvCDangerLabel;
    this.tvCDeduct = tvCDeduct;
    this.tvCMode = tvCMode;
    this.tvCModeLabel = tvCModeLabel;
    this.tvCProvider = tvCProvider;
    this.tvCProviderLabel = tvCProviderLabel;
    this.tvCSignal = tvCSignal;
    this.tvCSignalLabel = tvCSignalLabel;
    this.tvCSlip = tvCSlip;
    this.tvCSlipLabel = tvCSlipLabel;
    this.tvConfirmAgreement = tvConfirmAgreement;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind casts; adding to
    // the parent is done by hand below.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_subscribe_confirm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSubscribeConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its id before looking it up, so breaking out of this block leaves the
    // failing id for the message.
    missingId: {
      id = R.id.btn_cancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // If ll_c_deduct exists but is not a ShapeLinearLayout, this typed assignment throws
      // ClassCastException before the null check can run.
      id = R.id.ll_c_deduct;
      ShapeLinearLayout llCDeduct = ViewBindings.findChildViewById(rootView, id);
      if (llCDeduct == null) {
        break missingId;
      }

      id = R.id.tv_c_charge;
      TextView tvCCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCCharge == null) {
        break missingId;
      }

      id = R.id.tv_c_charge_label;
      TextView tvCChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCChargeLabel == null) {
        break missingId;
      }

      id = R.id.tv_c_danger;
      TextView tvCDanger = ViewBindings.findChildViewById(rootView, id);
      if (tvCDanger == null) {
        break missingId;
      }

      id = R.id.tv_c_danger_label;
      TextView tvCDangerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCDangerLabel == null) {
        break missingId;
      }

      id = R.id.tv_c_deduct;
      TextView tvCDeduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCDeduct == null) {
        break missingId;
      }

      id = R.id.tv_c_mode;
      TextView tvCMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCMode == null) {
        break missingId;
      }

      id = R.id.tv_c_mode_label;
      TextView tvCModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_c_provider;
      TextView tvCProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvCProvider == null) {
        break missingId;
      }

      id = R.id.tv_c_provider_label;
      TextView tvCProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCProviderLabel == null) {
        break missingId;
      }

      id = R.id.tv_c_signal;
      TextView tvCSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvCSignal == null) {
        break missingId;
      }

      id = R.id.tv_c_signal_label;
      TextView tvCSignalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCSignalLabel == null) {
        break missingId;
      }

      id = R.id.tv_c_slip;
      TextView tvCSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvCSlip == null) {
        break missingId;
      }

      id = R.id.tv_c_slip_label;
      TextView tvCSlipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCSlipLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_agreement;
      TextView tvConfirmAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAgreement == null) {
        break missingId;
      }

      // The long run of TextView arguments must keep the constructor's order; a swap compiles but
      // puts views in the wrong fields.
      return new CptBottomsheetSubscribeConfirmBinding((ShapeLinearLayout) rootView, btnCancel,
          btnConfirm, llCDeduct, tvCCharge, tvCChargeLabel, tvCDanger, tvCDangerLabel, tvCDeduct,
          tvCMode, tvCModeLabel, tvCProvider, tvCProviderLabel, tvCSignal, tvCSignalLabel, tvCSlip,
          tvCSlipLabel, tvConfirmAgreement);
    }
    // For example, when only tv_confirm_agreement is absent, every earlier lookup succeeds and the
    // message ends with id/tv_confirm_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

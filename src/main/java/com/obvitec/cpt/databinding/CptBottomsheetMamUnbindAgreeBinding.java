/*
 * Exposes the cpt_bottomsheet_mam_unbind_agree layout as a binding with a LinearLayout root,
 * cancel and confirm TextViews, and account, position and profit-left text fields. Creation goes
 * through inflate, which inflates the tree and hands it to bind, or through bind alone for an
 * existing tree. bind tries the five IDs in order and throws on the first one missing, naming its
 * resource, so callers never get a binding with null fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptBottomsheetMamUnbindAgreeBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAgreeCancel;

  @NonNull
  public final TextView btnAgreeConfirm;

  @NonNull
  public final TextView tvAgreeAccount;

  @NonNull
  public final TextView tvAgreePosition;

  @NonNull
  public final TextView tvAgreeProfitLeft;

  /**
   * Assigns the views without validation; bind is the path that guarantees none are null.
   */
  public CptBottomsheetMamUnbindAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAgreeCancel, @NonNull TextView btnAgreeConfirm,
      @NonNull TextView tvAgreeAccount, @NonNull TextView tvAgreePosition,
      @NonNull TextView tvAgreeProfitLeft) {
    this.rootView = rootView;
    this.btnAgreeCancel = btnAgreeCancel;
    this.btnAgreeConfirm = btnAgreeConfirm;
    this.tvAgreeAccount = tvAgreeAccount;
    this.tvAgreePosition = tvAgreePosition;
    this.tvAgreeProfitLeft = tvAgreeProfitLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMamUnbindAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMamUnbindAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind needs; passing
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_mam_unbind_agree, parent, false);
    if (attachToParent) {
      // addView is called on parent, so a true flag with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMamUnbindAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that a break leaves it at the missing view. For
    // example, if only tv_agree_position is absent, bind stops at the fourth lookup and never
    // reaches tv_agree_profit_left.
    missingId: {
      id = R.id.btn_agree_cancel;
      TextView btnAgreeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeCancel == null) {
        break missingId;
      }

      id = R.id.btn_agree_confirm;
      TextView btnAgreeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_agree_account;
      TextView tvAgreeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAccount == null) {
        break missingId;
      }

      id = R.id.tv_agree_position;
      TextView tvAgreePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePosition == null) {
        break missingId;
      }

      id = R.id.tv_agree_profit_left;
      TextView tvAgreeProfitLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeProfitLeft == null) {
        break missingId;
      }

      // All five views passed their null checks, so each @NonNull field receives a real view.
      return new CptBottomsheetMamUnbindAgreeBinding((LinearLayout) rootView, btnAgreeCancel,
          btnAgreeConfirm, tvAgreeAccount, tvAgreePosition, tvAgreeProfitLeft);
    }
    // The numeric id is turned into its resource name so that the exception identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

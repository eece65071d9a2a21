/*
 * Binds the cpt_bottomsheet_mam_reject_invite layout, exposing its LinearLayout root plus cancel,
 * confirm and message TextViews. Callers use inflate to create and wrap the views, or bind to wrap
 * an existing tree. bind checks each required child by ID and throws on the first absent one, so
 * no partly filled binding is ever returned.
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

public final class CptBottomsheetMamRejectInviteBinding implements ViewBinding {
  /**
   * getRoot hands back this view, which is the one to add to a dialog or container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRejectInviteCancel;

  @NonNull
  public final TextView btnRejectInviteConfirm;

  @NonNull
  public final TextView tvRejectInviteMsg;

  public CptBottomsheetMamRejectInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRejectInviteCancel, @NonNull TextView btnRejectInviteConfirm,
      @NonNull TextView tvRejectInviteMsg) {
    this.rootView = rootView;
    this.btnRejectInviteCancel = btnRejectInviteCancel;
    this.btnRejectInviteConfirm = btnRejectInviteConfirm;
    this.tvRejectInviteMsg = tvRejectInviteMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMamRejectInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, so the caller attaches the returned
    // root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMamRejectInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value pointed at the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_mam_reject_invite, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; the null-parent overload above always passes false here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMamRejectInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which ID is reported when more than one view is missing; only the first
    // gap is reported.
    missingId: {
      id = R.id.btn_reject_invite_cancel;
      TextView btnRejectInviteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectInviteCancel == null) {
        break missingId;
      }

      id = R.id.btn_reject_invite_confirm;
      TextView btnRejectInviteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectInviteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reject_invite_msg;
      TextView tvRejectInviteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectInviteMsg == null) {
        break missingId;
      }

      // The unchecked cast means a root other than LinearLayout ends in ClassCastException instead
      // of the missing-view message.
      return new CptBottomsheetMamRejectInviteBinding((LinearLayout) rootView,
          btnRejectInviteCancel, btnRejectInviteConfirm, tvRejectInviteMsg);
    }
    // id still holds whichever lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the cpt_bottomsheet_mam_sign_reason layout: a LinearLayout root, close and
 * resign TextViews, and the content TextView. The two inflate methods create the tree and pass its
 * root to bind. bind resolves the three children, builds the binding, and throws with the resource
 * name when one cannot be found.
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

/**
 * Fields are public final and set once, so a binding's views never change after bind returns it.
 */
public final class CptBottomsheetMamSignReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSignReasonClose;

  @NonNull
  public final TextView btnSignReasonResign;

  @NonNull
  public final TextView tvSignReasonContent;

  public CptBottomsheetMamSignReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSignReasonClose, @NonNull TextView btnSignReasonResign,
      @NonNull TextView tvSignReasonContent) {
    this.rootView = rootView;
    this.btnSignReasonClose = btnSignReasonClose;
    this.btnSignReasonResign = btnSignReasonResign;
    this.tvSignReasonContent = tvSignReasonContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMamSignReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMamSignReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation ensures bind receives the layout root; a parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_mam_sign_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMamSignReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first and breaks on null, so after the block id points at the view that
    // was not found.
    missingId: {
      id = R.id.btn_sign_reason_close;
      TextView btnSignReasonClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSignReasonClose == null) {
        break missingId;
      }

      id = R.id.btn_sign_reason_resign;
      TextView btnSignReasonResign = ViewBindings.findChildViewById(rootView, id);
      if (btnSignReasonResign == null) {
        break missingId;
      }

      id = R.id.tv_sign_reason_content;
      TextView tvSignReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignReasonContent == null) {
        break missingId;
      }

      // Only reached when close, resign and content were all found.
      return new CptBottomsheetMamSignReasonBinding((LinearLayout) rootView, btnSignReasonClose,
          btnSignReasonResign, tvSignReasonContent);
    }
    // getResourceName converts the failing ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

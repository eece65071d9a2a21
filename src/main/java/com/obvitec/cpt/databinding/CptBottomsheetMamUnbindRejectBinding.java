/*
 * Binds the cpt_bottomsheet_mam_unbind_reject layout, exposing its LinearLayout root, cancel and
 * confirm TextViews, the etRejectReason EditText and the tvRejectCounter TextView. The inflate
 * overloads create the views and call bind. bind looks each child up by ID, in the order its
 * fields are declared, and throws with the resource name of the first one that is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptBottomsheetMamUnbindRejectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRejectCancel;

  @NonNull
  public final TextView btnRejectConfirm;

  /**
   * An EditText, unlike the other children, so the view under et_reject_reason must be an EditText
   * or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final EditText etRejectReason;

  @NonNull
  public final TextView tvRejectCounter;

  public CptBottomsheetMamUnbindRejectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRejectCancel, @NonNull TextView btnRejectConfirm,
      @NonNull EditText etRejectReason, @NonNull TextView tvRejectCounter) {
    this.rootView = rootView;
    this.btnRejectCancel = btnRejectCancel;
    this.btnRejectConfirm = btnRejectConfirm;
    this.etRejectReason = etRejectReason;
    this.tvRejectCounter = tvRejectCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMamUnbindRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMamUnbindRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the result is always the layout root;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_mam_unbind_reject, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMamUnbindRejectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out at once, so later views are not searched and only the first missing
    // ID is reported.
    missingId: {
      id = R.id.btn_reject_cancel;
      TextView btnRejectCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectCancel == null) {
        break missingId;
      }

      id = R.id.btn_reject_confirm;
      TextView btnRejectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectConfirm == null) {
        break missingId;
      }

      id = R.id.et_reject_reason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_counter;
      TextView tvRejectCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCounter == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must be a LinearLayout for the cast.
      return new CptBottomsheetMamUnbindRejectBinding((LinearLayout) rootView, btnRejectCancel,
          btnRejectConfirm, etRejectReason, tvRejectCounter);
    }
    // id is the last ID assigned, which is the lookup that failed; getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

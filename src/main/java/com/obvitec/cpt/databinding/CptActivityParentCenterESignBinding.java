/*
 * Exposes the root and four child views of the cpt_activity_parent_center_e_sign layout, among
 * them a ShapeButton, a ShapeFrameLayout and a nested LinearLayout. A caller inflates through
 * either inflate overload or hands an existing root to bind. Both paths end in bind, which
 * resolves the children by id and builds the binding only if every lookup succeeds. The class only
 * finds and holds views; it attaches no listeners and draws nothing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeButton;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterESignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeButton btnParentCenterSubmitSign;

  @NonNull
  public final ShapeFrameLayout flParentCenterSignaturePad;

  /**
   * Distinct from rootLayout: this one comes from an id lookup in bind, while rootLayout is the
   * view that bind was given.
   */
  @NonNull
  public final LinearLayout llParentCenterClearSign;

  @NonNull
  public final TitleBar titleBar;

  public CptActivityParentCenterESignBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeButton btnParentCenterSubmitSign,
      @NonNull ShapeFrameLayout flParentCenterSignaturePad,
      @NonNull LinearLayout llParentCenterClearSign, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.btnParentCenterSubmitSign = btnParentCenterSubmitSign;
    this.flParentCenterSignaturePad = flParentCenterSignaturePad;
    this.llParentCenterClearSign = llParentCenterClearSign;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterESignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterESignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; if attachToParent is
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_e_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterESignBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every break below targets this label, so falling out of the block means a view was absent
    // and id still holds its id, for example R.id.ll_parent_center_clear_sign when only the
    // clear-sign row is absent.
    missingId: {
      id = R.id.btn_parent_center_submit_sign;
      ShapeButton btnParentCenterSubmitSign = ViewBindings.findChildViewById(rootView, id);
      if (btnParentCenterSubmitSign == null) {
        break missingId;
      }

      id = R.id.fl_parent_center_signature_pad;
      ShapeFrameLayout flParentCenterSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (flParentCenterSignaturePad == null) {
        break missingId;
      }

      id = R.id.ll_parent_center_clear_sign;
      LinearLayout llParentCenterClearSign = ViewBindings.findChildViewById(rootView, id);
      if (llParentCenterClearSign == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CptActivityParentCenterESignBinding((LinearLayout) rootView,
          btnParentCenterSubmitSign, flParentCenterSignaturePad, llParentCenterClearSign,
          titleBar);
    }
    // The failure is a NullPointerException carrying the resource name, so the message shows which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

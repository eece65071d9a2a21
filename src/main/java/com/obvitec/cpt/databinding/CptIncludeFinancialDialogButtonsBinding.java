/*
 * Holds the cancel and confirm buttons of the cpt_include_financial_dialog_buttons layout. Callers
 * either inflate the layout, which then goes through bind, or hand an already inflated root to
 * bind directly. Either way, the constructor receives views whose presence bind has already
 * checked.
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

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptIncludeFinancialDialogButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView dialogCancel;

  @NonNull
  public final ShapeTextView dialogConfirm;

  public CptIncludeFinancialDialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView dialogCancel, @NonNull ShapeTextView dialogConfirm) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptIncludeFinancialDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's own layout attributes into layout
    // params, so the root has none until a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptIncludeFinancialDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_include_financial_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptIncludeFinancialDialogButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      // Lookups run in a fixed order, cancel before confirm, so if both buttons are missing the
      // exception names dialog_cancel.
      ShapeTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      ShapeTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      return new CptIncludeFinancialDialogButtonsBinding((LinearLayout) rootView, dialogCancel,
          dialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, in the form package:id/dialog_confirm, so the message
    // points straight at the missing entry in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

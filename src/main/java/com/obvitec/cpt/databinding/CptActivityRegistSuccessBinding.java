/*
 * Binds the cpt_activity_regist_success layout, a LinearLayout root holding a button and a text
 * view, to two typed fields. inflate hands the new tree to bind, which looks up btn_regist_next
 * and then open_simulation_account, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityRegistSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnRegistNext;

  @NonNull
  public final TextView openSimulationAccount;

  public CptActivityRegistSuccessBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton btnRegistNext, @NonNull TextView openSimulationAccount) {
    this.rootLayout = rootLayout;
    this.btnRegistNext = btnRegistNext;
    this.openSimulationAccount = openSimulationAccount;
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
  public static CptActivityRegistSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root even when a parent is given; a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_regist_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRegistSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both ids are missing, only btn_regist_next is reported, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.btn_regist_next;
      AppCompatButton btnRegistNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistNext == null) {
        break missingId;
      }

      id = R.id.open_simulation_account;
      TextView openSimulationAccount = ViewBindings.findChildViewById(rootView, id);
      if (openSimulationAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. open_simulation_account resolves to a
      // TextView here, though the same id names a ShapeLinearLayout in
      // CptActivityRegistSucceedBinding.
      return new CptActivityRegistSuccessBinding((LinearLayout) rootView, btnRegistNext,
          openSimulationAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

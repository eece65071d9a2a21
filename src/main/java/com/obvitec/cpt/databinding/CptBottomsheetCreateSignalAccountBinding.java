/*
 * Binds the create-signal account sheet, whose single child reference is an account RecyclerView
 * under a ShapeLinearLayout root. The inflate overloads load the layout and delegate to bind,
 * which throws with the resource name if the list is missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Bottom sheet layout for selecting a create-signal account.
 */
public final class CptBottomsheetCreateSignalAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  public CptBottomsheetCreateSignalAccountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView accountList) {
    this.rootView = rootView;
    this.accountList = accountList;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetCreateSignalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetCreateSignalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_create_signal_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCreateSignalAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the same ID as the copy-trade account binding, so both sheets expose their
      // list under rv_copytrade_accounts.
      id = R.id.rv_copytrade_accounts;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      // This is reached only when the list is found; the root cast fails with ClassCastException
      // if it is not a ShapeLinearLayout.
      return new CptBottomsheetCreateSignalAccountBinding((ShapeLinearLayout) rootView, accountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

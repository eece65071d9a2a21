/*
 * Binds the copy-trade account sheet, whose only child reference is a RecyclerView of accounts
 * under a ShapeLinearLayout root. The inflate overloads load the layout and delegate to bind,
 * which fails with the ID's resource name if the list is absent.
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
 * Bottom sheet layout for selecting a copy trade account.
 */
public final class CptBottomsheetCopytradeAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  public CptBottomsheetCopytradeAccountBinding(@NonNull ShapeLinearLayout rootView,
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
  public static CptBottomsheetCopytradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetCopytradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached by addView instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_copytrade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCopytradeAccountBinding bind(@NonNull View rootView) {
    int id;
    // If the single lookup fails, control leaves the block with id holding rv_copytrade_accounts,
    // and that ID is named in the exception.
    missingId: {
      id = R.id.rv_copytrade_accounts;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new CptBottomsheetCopytradeAccountBinding((ShapeLinearLayout) rootView, accountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

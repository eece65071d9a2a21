/*
 * Binds the withdraw record list layout. inflate builds the view tree from
 * R.layout.cpt_fragment_account_withdraw_record_list and passes its root to bind. bind looks up
 * eight child views by id and stores them, with the root, in final fields. A binding is returned
 * only when every lookup succeeds. The first id that finds nothing ends the labeled block and is
 * named in a NullPointerException.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptFragmentAccountWithdrawRecordListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind. getRoot returns it as a View, and getRootLayout
   * returns it with its LinearLayout type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final ShapeLinearLayout dateFilterRow;

  @NonNull
  public final ShapeLinearLayout statusFilterRow;

  @NonNull
  public final ShapeLinearLayout typeFilterRow;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView dateFilterText;

  @NonNull
  public final TextView statusFilterText;

  @NonNull
  public final TextView typeFilterText;

  public CptFragmentAccountWithdrawRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterRow, @NonNull ShapeLinearLayout dateFilterRow,
      @NonNull ShapeLinearLayout statusFilterRow, @NonNull ShapeLinearLayout typeFilterRow,
      @NonNull RecyclerView recordList, @NonNull TextView dateFilterText,
      @NonNull TextView statusFilterText, @NonNull TextView typeFilterText) {
    this.rootView = rootView;
    this.filterRow = filterRow;
    this.dateFilterRow = dateFilterRow;
    this.statusFilterRow = statusFilterRow;
    this.typeFilterRow = typeFilterRow;
    this.recordList = recordList;
    this.dateFilterText = dateFilterText;
    this.statusFilterText = statusFilterText;
    this.typeFilterText = typeFilterText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentAccountWithdrawRecordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentAccountWithdrawRecordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent still supplies the layout params, and attaching is done by addView below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cpt_fragment_account_withdraw_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentAccountWithdrawRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block acts as a jump. A failed lookup breaks out to the throw below while id
    // still holds that lookup's id, and success returns from inside the block. Example: if the
    // RecyclerView is absent, id is R.id.rv_account_withdraw_record_list when the break runs, and
    // the three TextView lookups are skipped.
    missingId: {
      id = R.id.ll_account_withdraw_filter_row;
      LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.row_account_withdraw_filter_date;
      ShapeLinearLayout dateFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterRow == null) {
        break missingId;
      }

      id = R.id.row_account_withdraw_filter_status;
      ShapeLinearLayout statusFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterRow == null) {
        break missingId;
      }

      id = R.id.row_account_withdraw_filter_type;
      ShapeLinearLayout typeFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterRow == null) {
        break missingId;
      }

      id = R.id.rv_account_withdraw_record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_account_withdraw_filter_date;
      TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterText == null) {
        break missingId;
      }

      id = R.id.tv_account_withdraw_filter_status;
      TextView statusFilterText = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterText == null) {
        break missingId;
      }

      id = R.id.tv_account_withdraw_filter_type;
      TextView typeFilterText = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new CptFragmentAccountWithdrawRecordListBinding((LinearLayout) rootView, filterRow,
          dateFilterRow, statusFilterRow, typeFilterRow, recordList, dateFilterText,
          statusFilterText, typeFilterText);
    }
    // This line is reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

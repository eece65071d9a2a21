/*
 * Holds the views of one deposit transaction item under a ShapeLinearLayout root: amount,
 * currency, title, time, a status pill, and a remark title with two remark lines. Inflate builds
 * the tree from the item layout and passes it to bind. Bind resolves the eight children by id in a
 * fixed order and throws on the first one it cannot find. As a result, a returned binding has
 * every field set. The ids are shared with the transfer item binding, which lacks only the three
 * remark views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemAccountTransactionDepositBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView remarkLine1;

  @NonNull
  public final TextView remarkLine2;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView statusPill;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given with no lookup or check; bind is the path that confirms each view
   * exists before calling this.
   */
  public CptItemAccountTransactionDepositBinding(@NonNull ShapeLinearLayout root,
      @NonNull TextView amount, @NonNull TextView currency, @NonNull TextView remarkLine1,
      @NonNull TextView remarkLine2, @NonNull TextView remarkTitle, @NonNull TextView statusPill,
      @NonNull TextView time, @NonNull TextView title) {
    this.root = root;
    this.amount = amount;
    this.currency = currency;
    this.remarkLine1 = remarkLine1;
    this.remarkLine2 = remarkLine2;
    this.remarkTitle = remarkTitle;
    this.statusPill = statusPill;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Returns the same object as getRoot but typed as ShapeLinearLayout, so shape-specific calls
   * need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptItemAccountTransactionDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAccountTransactionDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_account_transaction_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAccountTransactionDepositBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in id-name order and leave the block at the first null. For example, with both
    // remark_line2 and remark_title absent, the error names remark_line2 and remark_title is never
    // searched.
    missingId: {
      id = R.id.tv_account_transaction_amount;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // raises ClassCastException instead of the missing-view error.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_remark_line1;
      TextView remarkLine1 = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine1 == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_remark_line2;
      TextView remarkLine2 = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine2 == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_status_pill;
      TextView statusPill = ViewBindings.findChildViewById(rootView, id);
      if (statusPill == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ShapeLinearLayout.
      return new CptItemAccountTransactionDepositBinding((ShapeLinearLayout) rootView, amount,
          currency, remarkLine1, remarkLine2, remarkTitle, statusPill, time, title);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one transfer transaction item under a ShapeLinearLayout root: amount,
 * currency, status pill, time and title. Inflate builds the tree and passes it to bind. Bind
 * resolves the five children by id and throws on the first one missing, so a returned binding
 * never has an unset field. The ids match those the deposit item binding uses, minus its three
 * remark views. As a result, code that fills the shared fields can treat both bindings alike.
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

public final class CptItemAccountTransactionTransferBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView statusPill;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public CptItemAccountTransactionTransferBinding(@NonNull ShapeLinearLayout root,
      @NonNull TextView amount, @NonNull TextView currency, @NonNull TextView statusPill,
      @NonNull TextView time, @NonNull TextView title) {
    // Assigns the views as given; only bind checks that they exist.
    this.root = root;
    this.amount = amount;
    this.currency = currency;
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
   * Same object as getRoot, kept at its layout type.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptItemAccountTransactionTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root stays unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAccountTransactionTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_item_account_transaction_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAccountTransactionTransferBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in id-name order; the first null exits the block, so any later ids go unchecked.
    missingId: {
      id = R.id.tv_account_transaction_amount;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_account_transaction_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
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

      // The root of the transfer item layout must be a ShapeLinearLayout for this cast.
      return new CptItemAccountTransactionTransferBinding((ShapeLinearLayout) rootView, amount,
          currency, statusPill, time, title);
    }
    // For example, if tv_account_transaction_time is missing, id still holds it and the message
    // ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root of one history item layout and five child views to typed fields: name, period,
 * profit, status and total paid. The inflate methods inflate the layout and pass its root to bind,
 * and bind can also wrap an existing item view directly. bind checks the children in a fixed order
 * and throws on the first one that is missing, so a returned binding never holds a null field.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemSubscriptionHistoryBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView profitView;

  /**
   * status is the shape library's ShapeTextView, so callers can reach that subclass's API without
   * casting.
   */
  @NonNull
  public final ShapeTextView status;

  @NonNull
  public final TextView totalPaidView;

  public CptItemSubscriptionHistoryBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull TextView nameView, @NonNull TextView periodView, @NonNull TextView profitView,
      @NonNull ShapeTextView status, @NonNull TextView totalPaidView) {
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.periodView = periodView;
    this.profitView = profitView;
    this.status = status;
    this.totalPaidView = totalPaidView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the item's own root for bind; the parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.cpt_item_subscription_history, parent, false);
    if (attachToParent) {
      // A true attachToParent uses parent directly, so it must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSubscriptionHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order (name, period, profit, status,
      // total paid) reaches the message.
      id = R.id.tv_hist_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_hist_period;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.tv_hist_profit;
      TextView profitView = ViewBindings.findChildViewById(rootView, id);
      if (profitView == null) {
        break missingId;
      }

      id = R.id.tv_hist_status;
      ShapeTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_hist_total_paid;
      TextView totalPaidView = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidView == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws a ClassCastException.
      return new CptItemSubscriptionHistoryBinding((ShapeLinearLayout) rootView, nameView,
          periodView, profitView, status, totalPaidView);
    }
    // id still holds the failed lookup, and its resource name makes the message point at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

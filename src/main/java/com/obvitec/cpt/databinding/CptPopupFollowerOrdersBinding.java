/*
 * Binds the cpt_popup_follower_orders layout, keeping in final fields a ShapeLinearLayout root
 * that holds a ShapeTextView, a MaxHeightRecyclerView and two TextViews. The inflate overloads
 * inflate the tree and defer to bind, which resolves each child by id before building the
 * instance.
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
import com.obvitec.cpt.widget.MaxHeightRecyclerView;

public final class CptPopupFollowerOrdersBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout root must be a ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnOrdersClose;

  @NonNull
  public final MaxHeightRecyclerView rvOrders;

  @NonNull
  public final TextView tvOrdersSubtitle;

  @NonNull
  public final TextView tvOrdersTitle;

  public CptPopupFollowerOrdersBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnOrdersClose, @NonNull MaxHeightRecyclerView rvOrders,
      @NonNull TextView tvOrdersSubtitle, @NonNull TextView tvOrdersTitle) {
    this.rootView = rootView;
    this.btnOrdersClose = btnOrdersClose;
    this.rvOrders = rvOrders;
    this.tvOrdersSubtitle = tvOrdersSubtitle;
    this.tvOrdersTitle = tvOrdersTitle;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout()  {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupFollowerOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFollowerOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, and a non-null parent
    // only supplies layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cpt_popup_follower_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupFollowerOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order shown and stop at the first null, leaving id on that view.
      // Example: if btn_orders_close is found and rv_orders is missing, the message names
      // R.id.rv_orders.
      id = R.id.btn_orders_close;
      ShapeTextView btnOrdersClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdersClose == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      // The found view must be a MaxHeightRecyclerView; any other view type under rv_orders fails
      // this assignment with ClassCastException.
      MaxHeightRecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv_orders_subtitle;
      TextView tvOrdersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_orders_title;
      TextView tvOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersTitle == null) {
        break missingId;
      }

      return new CptPopupFollowerOrdersBinding((ShapeLinearLayout) rootView, btnOrdersClose,
          rvOrders, tvOrdersSubtitle, tvOrdersTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose LinearLayout root contains one required ShapeLinearLayout. The inflate
 * overloads build the tree and pass it to bind. bind casts the root before looking up the child
 * and builds the binding from both.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptLayoutRecyclerNotradeEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same view as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeLinearLayout toTradeBtn;

  public CptLayoutRecyclerNotradeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ShapeLinearLayout toTradeBtn) {
    this.rootView = rootView;
    this.root = root;
    this.toTradeBtn = toTradeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerNotradeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerNotradeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so addView below is the single point where it joins
    // parent. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_notrade_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerNotradeEmptyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before the
      // child lookup runs.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.to_trade_btn;
      ShapeLinearLayout toTradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (toTradeBtn == null) {
        break missingId;
      }

      return new CptLayoutRecyclerNotradeEmptyBinding((LinearLayout) rootView, root, toTradeBtn);
    }
    // The resource name in the message, e.g. com.obvitec.cpt:id/to_trade_btn, identifies the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

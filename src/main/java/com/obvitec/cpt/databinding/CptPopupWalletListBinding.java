/*
 * Binds the popup layout cpt_popup_wallet_list to its LinearLayout root and the
 * MeasureHeightRecyclerView under it, the layout's only bound child. Both inflate overloads pass
 * through bind, which fails with a NullPointerException naming recycler when that id is absent.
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

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptPopupWalletListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MeasureHeightRecyclerView recycler;

  public CptPopupWalletListBinding(@NonNull LinearLayout rootView,
      @NonNull MeasureHeightRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupWalletListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.recycler;
      MeasureHeightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CptPopupWalletListBinding((LinearLayout) rootView, recycler);
    }
    // Only reached when recycler was not found, so id is always R.id.recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

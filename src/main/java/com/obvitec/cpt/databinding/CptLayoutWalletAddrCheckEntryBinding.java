/*
 * Binds a layout whose root is a ShapeLinearLayout containing one required TextView. Both inflate
 * overloads route through bind. bind finds the text view, casts the root and stores it twice, as
 * rootView and as root.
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

public final class CptLayoutWalletAddrCheckEntryBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView btnWalletAddrCheckNow;

  @NonNull
  public final ShapeLinearLayout root;

  public CptLayoutWalletAddrCheckEntryBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView btnWalletAddrCheckNow, @NonNull ShapeLinearLayout root) {
    this.rootView = rootView;
    this.btnWalletAddrCheckNow = btnWalletAddrCheckNow;
    this.root = root;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutWalletAddrCheckEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root; the three-argument overload is
    // needed for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutWalletAddrCheckEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_layout_wallet_addr_check_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutWalletAddrCheckEntryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btn_wallet_addr_check_now;
      TextView btnWalletAddrCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletAddrCheckNow == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException after the child lookup has
      // passed.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      return new CptLayoutWalletAddrCheckEntryBinding((ShapeLinearLayout) rootView,
          btnWalletAddrCheckNow, root);
    }
    // Resolves the id to a name such as com.obvitec.cpt:id/btn_wallet_addr_check_now for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_item_wallet_pop layout by sending either a fresh inflation or an existing view
 * through bind. bind looks up the two TextViews itemWalletAddress and itemWalletProtocol under the
 * LinearLayout root and stores them in final fields. The object is constructed only once both
 * views are present, so every field of an instance is non-null.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemWalletPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemWalletAddress;

  @NonNull
  public final TextView itemWalletProtocol;

  public CptItemWalletPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWalletAddress, @NonNull TextView itemWalletProtocol) {
    this.rootView = rootView;
    this.itemWalletAddress = itemWalletAddress;
    this.itemWalletProtocol = itemWalletProtocol;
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
  public static CptItemWalletPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemWalletPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the inflated view itself and not the parent.
    // attachToParent true then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cpt_item_wallet_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemWalletPopBinding bind(@NonNull View rootView) {
    // Breaking out reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_wallet_address;
      TextView itemWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAddress == null) {
        break missingId;
      }

      id = R.id.item_wallet_protocol;
      TextView itemWalletProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletProtocol == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout and throws ClassCastException
      // otherwise. It runs only after both children were found, so a missing id is always reported
      // before a wrong root type.
      return new CptItemWalletPopBinding((LinearLayout) rootView, itemWalletAddress,
          itemWalletProtocol);
    }
    // id holds the last id assigned before the break. For example, when only item_wallet_protocol
    // is absent, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

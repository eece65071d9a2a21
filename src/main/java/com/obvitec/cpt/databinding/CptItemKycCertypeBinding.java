/*
 * Binds the certificate-type item layout, an icon and a name under a LinearLayout root, to typed
 * fields. inflate creates the tree and may add it to a parent, then calls bind. bind looks up
 * item_type_icon and then item_type_name, and returns a binding only when both exist. Otherwise it
 * throws, naming the missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemKycCertypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemTypeIcon;

  @NonNull
  public final TextView itemTypeName;

  public CptItemKycCertypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTypeIcon, @NonNull TextView itemTypeName) {
    this.rootView = rootView;
    this.itemTypeIcon = itemTypeIcon;
    this.itemTypeName = itemTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKycCertypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKycCertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the conditional addView that follows performs
    // any attaching.
    View root = inflater.inflate(R.layout.cpt_item_kyc_certype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKycCertypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There are two lookups in fixed order: an absent icon is always reported ahead of an absent
    // name, because the block exits on the first null.
    missingId: {
      id = R.id.item_type_icon;
      // The child under item_type_icon must be an ImageView or subclass; another view type with
      // that id fails this assignment with ClassCastException.
      ImageView itemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      id = R.id.item_type_name;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      // Both children are confirmed non-null here, so the fields of the new binding can be used
      // without null checks.
      return new CptItemKycCertypeBinding((LinearLayout) rootView, itemTypeIcon, itemTypeName);
    }
    // getResourceName turns the stored id into its full name, so the thrown message points to the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

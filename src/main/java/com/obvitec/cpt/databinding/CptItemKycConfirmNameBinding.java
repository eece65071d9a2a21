/*
 * Binds a name-confirmation row, a label text and a value text under a LinearLayout root, to typed
 * fields. The two inflate overloads build the tree and delegate to bind, and bind also accepts a
 * tree inflated elsewhere. bind finds kyc_confirm_name_label and then kyc_confirm_name_value, and
 * constructs the binding only when both are present. If either is absent, bind throws with that
 * id's resource name.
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

public final class CptItemKycConfirmNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView kycConfirmNameLabel;

  @NonNull
  public final TextView kycConfirmNameValue;

  public CptItemKycConfirmNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kycConfirmNameLabel, @NonNull TextView kycConfirmNameValue) {
    this.rootView = rootView;
    this.kycConfirmNameLabel = kycConfirmNameLabel;
    this.kycConfirmNameValue = kycConfirmNameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKycConfirmNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout parameters; it is added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKycConfirmNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout parameters.
    // Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.cpt_item_kyc_confirm_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKycConfirmNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The label is searched first, so when both texts are absent the exception names
    // kyc_confirm_name_label.
    missingId: {
      id = R.id.kyc_confirm_name_label;
      TextView kycConfirmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (kycConfirmNameLabel == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_name_value;
      TextView kycConfirmNameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycConfirmNameValue == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException instead of returning a binding.
      return new CptItemKycConfirmNameBinding((LinearLayout) rootView, kycConfirmNameLabel,
          kycConfirmNameValue);
    }
    // Reached only by a break out of the block, with id still holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

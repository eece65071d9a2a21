/*
 * Holds a typed reference to the single required button of the cpt_activity_kyc_submitted layout
 * and its RelativeLayout root. inflate produces the tree and hands it to bind, which checks for
 * the button and either builds the binding or throws naming the missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityKycSubmittedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnKycBackhome;

  public CptActivityKycSubmittedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnKycBackhome) {
    this.rootView = rootView;
    this.btnKycBackhome = btnKycBackhome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityKycSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityKycSubmittedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With one lookup, the only id this block can report is btn_kyc_backhome.
      id = R.id.btn_kyc_backhome;
      AppCompatButton btnKycBackhome = ViewBindings.findChildViewById(rootView, id);
      if (btnKycBackhome == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout.
      return new CptActivityKycSubmittedBinding((RelativeLayout) rootView, btnKycBackhome);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

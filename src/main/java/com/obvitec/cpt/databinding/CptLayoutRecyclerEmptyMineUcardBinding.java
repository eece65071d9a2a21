/*
 * Binds the empty-state layout for the mine ucard list, which holds an AppCompatButton with id
 * apply_btn inside a LinearLayout root. The root is exposed twice, as rootView and as
 * contentLayout. bind first looks up the button. It returns a binding only if the button exists
 * and the root is a LinearLayout, and otherwise throws a NullPointerException naming apply_btn.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptLayoutRecyclerEmptyMineUcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Lookups use the id apply_btn even though the field is named applyButton.
   */
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final LinearLayout contentLayout;

  public CptLayoutRecyclerEmptyMineUcardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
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
  public static CptLayoutRecyclerEmptyMineUcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyMineUcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; an attach requested by attachToParent is done afterwards with
    // addView on the given parent.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty_mine_ucard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyMineUcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up below the root; if it is absent, control breaks out of the block and the throw
      // reports apply_btn.
      id = R.id.apply_btn;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so no lookup can fail for it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new CptLayoutRecyclerEmptyMineUcardBinding((LinearLayout) rootView, applyButton,
          contentLayout);
    }
    // The only id that can reach this point is apply_btn, because it is the only lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

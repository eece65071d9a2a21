/*
 * Binds a layout whose LinearLayout root contains one required AppCompatButton. The one-argument
 * inflate delegates with no parent, and the three-argument one inflates and optionally attaches.
 * Both end in bind, which does the lookup and builds the binding.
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

public final class CptLayoutRecyclerEmptyUcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton applyBtn;

  /**
   * Same view as rootView, since bind passes the root cast to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout root;

  public CptLayoutRecyclerEmptyUcardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyBtn, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerEmptyUcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no parent-built LayoutParams. Use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyUcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty_ucard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyUcardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.apply_btn;
      AppCompatButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after the button
      // lookup has already succeeded.
      LinearLayout root = (LinearLayout) rootView;

      return new CptLayoutRecyclerEmptyUcardBinding((LinearLayout) rootView, applyBtn, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

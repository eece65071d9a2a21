/*
 * Binds one tips item layout whose root is a LinearLayout holding a single text view. The inflate
 * methods inflate the layout and pass its root to bind, and bind also wraps an existing item view.
 * bind throws if the text view is absent, so a returned binding always has both fields set.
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

public final class CptItemTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tipsView;

  public CptItemTipsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tipsView) {
    this.rootLayout = rootLayout;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that inflate returns the item root that bind expects, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_tips, parent, false);
    if (attachToParent) {
      // This branch uses parent directly, so with attachToParent true it must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemTipsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.item_tips;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new CptItemTipsBinding((LinearLayout) rootView, tipsView);
    }
    // Only one lookup exists here, so a failure always names the tips view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

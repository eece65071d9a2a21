/*
 * Wraps an existing cpt_item_provider_step tree, exposing its badge, title and description
 * TextViews under a LinearLayout root. bind finds tv_step_badge, tv_step_title and tv_step_desc in
 * that order and throws naming the first one that is absent. The private constructor is reached
 * only once all three were found.
 */
package com.obvitec.cpt.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Holds the views of cpt_item_provider_step. Every field is non-null once bind has returned.
 */
public final class CptItemProviderStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvStepBadge;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvStepDesc;

  private CptItemProviderStepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStepBadge, @NonNull TextView tvStepTitle, @NonNull TextView tvStepDesc) {
    this.rootView = rootView;
    this.tvStepBadge = tvStepBadge;
    this.tvStepTitle = tvStepTitle;
    this.tvStepDesc = tvStepDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemProviderStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: with the badge and description both missing, only
      // tv_step_badge is named. Each local is a TextView, so a view of another class with a
      // matching id throws ClassCastException on assignment.
      id = R.id.tv_step_badge;
      TextView tvStepBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStepBadge == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_desc;
      TextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      // The last step that can fail, since rootView must be a LinearLayout.
      return new CptItemProviderStepBinding((LinearLayout) rootView, tvStepBadge, tvStepTitle, tvStepDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

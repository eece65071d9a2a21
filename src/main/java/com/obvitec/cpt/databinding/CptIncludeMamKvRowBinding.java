/*
 * Wraps an existing cpt_include_mam_kv_row tree, giving typed access to its label and value
 * TextViews under a LinearLayout root. bind looks up tv_kv_label, then tv_kv_value, and throws
 * naming the first one that is absent.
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
 * Holds the views of cpt_include_mam_kv_row. Every field is non-null once bind has returned.
 */
public final class CptIncludeMamKvRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvKvLabel;

  @NonNull
  public final TextView tvKvValue;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private CptIncludeMamKvRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKvLabel, @NonNull TextView tvKvValue) {
    this.rootView = rootView;
    this.tvKvLabel = tvKvLabel;
    this.tvKvValue = tvKvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a tree that is already built. A view with either id that is not a TextView throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public static CptIncludeMamKvRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_kv_label;
      TextView tvKvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKvLabel == null) {
        break missingId;
      }

      id = R.id.tv_kv_value;
      TextView tvKvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKvValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayout fails this
      // cast.
      return new CptIncludeMamKvRowBinding((LinearLayout) rootView, tvKvLabel, tvKvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

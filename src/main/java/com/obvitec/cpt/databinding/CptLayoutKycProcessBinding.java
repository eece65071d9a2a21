/*
 * Binds cpt_layout_kyc_process: a LinearLayout root and four ShapeTextViews, level1Dot,
 * level1LineBelow, level2Dot and level3Dot. Both inflate overloads pass their inflated root to
 * bind. bind looks the four views up in declaration order and constructs the binding only when all
 * of them exist.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptLayoutKycProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView level1Dot;

  @NonNull
  public final ShapeTextView level1LineBelow;

  @NonNull
  public final ShapeTextView level2Dot;

  @NonNull
  public final ShapeTextView level3Dot;

  public CptLayoutKycProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView level1Dot, @NonNull ShapeTextView level1LineBelow,
      @NonNull ShapeTextView level2Dot, @NonNull ShapeTextView level3Dot) {
    this.rootView = rootView;
    this.level1Dot = level1Dot;
    this.level1LineBelow = level1LineBelow;
    this.level2Dot = level2Dot;
    this.level3Dot = level3Dot;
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
  public static CptLayoutKycProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutKycProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root pointing at the layout's LinearLayout. When attachToParent
    // is true, the view is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.cpt_layout_kyc_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutKycProcessBinding bind(@NonNull View rootView) {
    // Breaking out reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.level1_dot;
      // Lookups stop at the first gap. For example, if level1_dot and level1_line_below exist but
      // level2_dot does not, id is left as R.id.level2_dot and level3_dot is never searched.
      ShapeTextView level1Dot = ViewBindings.findChildViewById(rootView, id);
      if (level1Dot == null) {
        break missingId;
      }

      id = R.id.level1_line_below;
      ShapeTextView level1LineBelow = ViewBindings.findChildViewById(rootView, id);
      if (level1LineBelow == null) {
        break missingId;
      }

      id = R.id.level2_dot;
      // If a view with this id exists but is not a ShapeTextView, the assignment throws
      // ClassCastException rather than breaking out.
      ShapeTextView level2Dot = ViewBindings.findChildViewById(rootView, id);
      if (level2Dot == null) {
        break missingId;
      }

      id = R.id.level3_dot;
      ShapeTextView level3Dot = ViewBindings.findChildViewById(rootView, id);
      if (level3Dot == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the bound view is a LinearLayout. It is reached
      // only after all four lookups succeed.
      return new CptLayoutKycProcessBinding((LinearLayout) rootView, level1Dot, level1LineBelow,
          level2Dot, level3Dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

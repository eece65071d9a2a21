/*
 * Binds cpt_layout_copytrade_empty, exposing its LinearLayout root and one required TextView,
 * tvEmptyText. Every inflate path ends in bind, which returns a binding only when tv_empty_text is
 * found beneath the root. Otherwise it throws a NullPointerException carrying that id's resource
 * name.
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

/**
 * CopyTrade 空态视图
 */
public final class CptLayoutCopytradeEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyText;

  public CptLayoutCopytradeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.tvEmptyText = tvEmptyText;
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
  public static CptLayoutCopytradeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutCopytradeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, as bind expects. The manual
    // addView afterwards fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.cpt_layout_copytrade_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutCopytradeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // This block has a single lookup, so a break can only mean tv_empty_text was not found.
    missingId: {
      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // This cast throws ClassCastException for any root that is not a LinearLayout.
      return new CptLayoutCopytradeEmptyBinding((LinearLayout) rootView, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_fragment_kline_panel_host layout with no child references. The binding holds only
 * the root, typed as a plain View, so a root of any type is accepted. Both inflate overloads end
 * in bind, which only rejects a null root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptFragmentKlinePanelHostBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CptFragmentKlinePanelHostBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentKlinePanelHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKlinePanelHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.cpt_fragment_kline_panel_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentKlinePanelHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CptFragmentKlinePanelHostBinding(rootView);
  }
}

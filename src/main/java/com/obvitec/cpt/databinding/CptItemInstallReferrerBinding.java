/*
 * Binds an install-referrer row made of a key text view and a value text view inside a linear
 * layout root. inflate creates the row without attaching it and forwards it to bind. bind resolves
 * install_referrer_key and then install_referrer_value, throws on the first one absent, and wraps
 * the root together with both views.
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

/** 安装来源信息 Item 绑定类 */
public final class CptItemInstallReferrerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView valueText;

  /**
   * The fields are final and set only here, so a binding keeps pointing at the same two text views
   * for its whole life.
   */
  public CptItemInstallReferrerBinding(@NonNull LinearLayout rootView, @NonNull TextView keyText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemInstallReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemInstallReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added in a separate step. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.cpt_item_install_referrer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemInstallReferrerBinding bind(@NonNull View rootView) {
    final TextView tvKey = ViewBindings.findChildViewById(rootView, R.id.install_referrer_key);
    if (tvKey == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.install_referrer_key)));
    }

    final TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.install_referrer_value);
    if (tvValue == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.install_referrer_value)));
    }

    // The cast requires a LinearLayout root; a layout with any other root type throws
    // ClassCastException here.
    return new CptItemInstallReferrerBinding((LinearLayout) rootView, tvKey, tvValue);
  }
}

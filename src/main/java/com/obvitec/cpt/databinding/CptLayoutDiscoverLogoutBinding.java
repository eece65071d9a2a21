/*
 * Binds cpt_layout_discover_logout. bind needs a single child button under the id
 * btn_discover_login and exposes it as loginBtn. Both rootView and containerLogout refer to the
 * same root LinearLayout, so changing containerLogout's visibility or children changes the whole
 * root.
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

public final class CptLayoutDiscoverLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLogout;

  @NonNull
  public final AppCompatButton loginBtn;

  /**
   * Parameter order is rootView, loginBtn, containerLogout, which differs from the field
   * declaration order. Callers of this constructor must follow the parameter list, not the fields.
   */
  public CptLayoutDiscoverLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton loginBtn, @NonNull LinearLayout containerLogout) {
    this.rootView = rootView;
    this.containerLogout = containerLogout;
    this.loginBtn = loginBtn;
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
  public static CptLayoutDiscoverLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutDiscoverLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always receives the layout
    // root and never the parent. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.cpt_layout_discover_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutDiscoverLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field loginBtn is looked up by the id btn_discover_login, so the field name does not
      // match the layout id.
      id = R.id.btn_discover_login;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root layout doubles as the logout container.
      LinearLayout containerLogout = (LinearLayout) rootView;
      // Every instance built here has rootView and containerLogout as the same object.
      return new CptLayoutDiscoverLogoutBinding(containerLogout, loginBtn, containerLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the cpt_activity_agreement_html layout, whose LinearLayout root holds one WebView bound
 * from R.id.wv_agreement_html. Both inflate overloads call bind, which returns a binding holding
 * the two views or throws NullPointerException with the missing ID's resource name.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityAgreementHtmlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WebView agreementHtml;

  public CptActivityAgreementHtmlBinding(@NonNull LinearLayout rootLayout,
      @NonNull WebView agreementHtml) {
    this.rootLayout = rootLayout;
    this.agreementHtml = agreementHtml;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityAgreementHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityAgreementHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated LinearLayout; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_agreement_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityAgreementHtmlBinding bind(@NonNull View rootView) {
    // The web view is required; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.wv_agreement_html;
      WebView agreementHtml = ViewBindings.findChildViewById(rootView, id);
      if (agreementHtml == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CptActivityAgreementHtmlBinding((LinearLayout) rootView, agreementHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

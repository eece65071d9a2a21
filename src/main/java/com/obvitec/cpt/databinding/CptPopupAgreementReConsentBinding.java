/*
 * Collects the views of the cpt_popup_agreement_re_consent layout, a title, subtitle, progress
 * text, a disagree text, a RecyclerView for the items and a confirm button, into one holder.
 * inflate builds the tree and forwards it to bind, which finds the six children by id in order and
 * throws at the first that is missing. The holder only keeps references; filling the texts and
 * driving the list are left to the caller.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupAgreementReConsentBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final RecyclerView consentList;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Keeps the given references without checking them; going through bind is what ensures none are
   * missing.
   */
  public CptPopupAgreementReConsentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull RecyclerView consentList,
      @NonNull TextView disagreeText, @NonNull TextView progressText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.consentList = consentList;
    this.disagreeText = disagreeText;
    this.progressText = progressText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupAgreementReConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupAgreementReConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater; attachToParent
    // alone decides that.
    View root = inflater.inflate(R.layout.cpt_popup_agreement_re_consent, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupAgreementReConsentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm button, list, disagree, progress, subtitle, title; e.g. if rv_re_consent
    // is absent, id stays at rv_re_consent and the later lookups are never made.
    missingId: {
      id = R.id.btn_re_consent_confirm;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.rv_re_consent;
      // Only the RecyclerView is found here; nothing in this class sets an adapter on it, so the
      // list shows no items until one is attached by other code.
      RecyclerView consentList = ViewBindings.findChildViewById(rootView, id);
      if (consentList == null) {
        break missingId;
      }

      id = R.id.tv_re_consent_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.tv_re_consent_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_re_consent_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_re_consent_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ShapeLinearLayout or this cast throws ClassCastException.
      return new CptPopupAgreementReConsentBinding((ShapeLinearLayout) rootView, confirmButton,
          consentList, disagreeText, progressText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

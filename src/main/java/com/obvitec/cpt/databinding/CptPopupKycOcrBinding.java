/*
 * Binds the OCR popup of the identity flow: inflate builds its view tree from the layout, and bind
 * resolves fifteen descendants by id into public final fields beside the root. Each lookup runs in
 * the listed order, and the first one that returns null ends the block, so the resulting
 * NullPointerException names exactly one id. The fields cover the popup's title, texts, image and
 * two buttons, the advice, checks and issues containers, and a service-warning frame with its icon
 * and text.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * 弹窗：OCR操作
 */
public final class CptPopupKycOcrBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout adviceLayout;

  @NonNull
  public final LinearLayout checksLayout;

  @NonNull
  public final ImageView handleImage;

  @NonNull
  public final LinearLayout issuesLayout;

  @NonNull
  public final LinearLayout photoAdviceGroup;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final AppCompatButton popupManualButton;

  @NonNull
  public final TextView popupPlaceholder;

  @NonNull
  public final AppCompatButton popupPrimaryButton;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView popupWarning;

  /**
   * Typed as FrameLayout, so the element with this id in the layout must be a FrameLayout or a
   * subclass, or the cast during bind fails.
   */
  @NonNull
  public final FrameLayout serviceWarningLayout;

  @NonNull
  public final ImageView serviceWarningIcon;

  @NonNull
  public final TextView serviceWarningText;

  /**
   * Stores the sixteen references without validation. Only bind guarantees they are non-null and
   * come from one inflated tree.
   */
  public CptPopupKycOcrBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout adviceLayout, @NonNull LinearLayout checksLayout,
      @NonNull ImageView handleImage, @NonNull LinearLayout issuesLayout,
      @NonNull LinearLayout photoAdviceGroup, @NonNull TextView popupDescription,
      @NonNull ImageView popupImage, @NonNull AppCompatButton popupManualButton,
      @NonNull TextView popupPlaceholder, @NonNull AppCompatButton popupPrimaryButton,
      @NonNull TextView popupTitle, @NonNull TextView popupWarning,
      @NonNull FrameLayout serviceWarningLayout, @NonNull ImageView serviceWarningIcon,
      @NonNull TextView serviceWarningText) {
    this.rootView = rootView;
    this.adviceLayout = adviceLayout;
    this.checksLayout = checksLayout;
    this.handleImage = handleImage;
    this.issuesLayout = issuesLayout;
    this.photoAdviceGroup = photoAdviceGroup;
    this.popupDescription = popupDescription;
    this.popupImage = popupImage;
    this.popupManualButton = popupManualButton;
    this.popupPlaceholder = popupPlaceholder;
    this.popupPrimaryButton = popupPrimaryButton;
    this.popupTitle = popupTitle;
    this.popupWarning = popupWarning;
    this.serviceWarningLayout = serviceWarningLayout;
    this.serviceWarningIcon = serviceWarningIcon;
    this.serviceWarningText = serviceWarningText;
  }

  /**
   * The same root as getRoot, returned as ShapeLinearLayout so callers can reach its shape styling
   * directly.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupKycOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupKycOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params but never lets the inflater attach the
    // root. That is decided by attachToParent below.
    View root = inflater.inflate(R.layout.cpt_popup_kyc_ocr, parent, false);
    if (attachToParent) {
      // addView without an index places the root after any children the parent already holds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupKycOcrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      id = R.id.kyc_ocr_advice;
      // The generic lookup casts to the local's type, so a view with the right id but an
      // incompatible class throws ClassCastException here instead of breaking out.
      LinearLayout adviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviceLayout == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_checks;
      LinearLayout checksLayout = ViewBindings.findChildViewById(rootView, id);
      if (checksLayout == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_handle;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_issues;
      LinearLayout issuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (issuesLayout == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_photo_advice_group;
      LinearLayout photoAdviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoAdviceGroup == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_description;
      TextView popupDescription = ViewBindings.findChildViewById(rootView, id);
      if (popupDescription == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_image;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_manual;
      AppCompatButton popupManualButton = ViewBindings.findChildViewById(rootView, id);
      if (popupManualButton == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_placeholder;
      TextView popupPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (popupPlaceholder == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_primary;
      AppCompatButton popupPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (popupPrimaryButton == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_popup_warning;
      TextView popupWarning = ViewBindings.findChildViewById(rootView, id);
      if (popupWarning == null) {
        break missingId;
      }

      // The icon and text below are also searched from the root, not from this frame, so they are
      // found wherever they sit in the tree.
      id = R.id.kyc_ocr_service_warning;
      FrameLayout serviceWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceWarningLayout == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_service_warning_icon;
      ImageView serviceWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceWarningIcon == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_service_warning_text;
      TextView serviceWarningText = ViewBindings.findChildViewById(rootView, id);
      if (serviceWarningText == null) {
        break missingId;
      }

      // All fifteen lookups succeeded, so the holder's @NonNull fields are all satisfied.
      return new CptPopupKycOcrBinding((ShapeLinearLayout) rootView, adviceLayout, checksLayout,
          handleImage, issuesLayout, photoAdviceGroup, popupDescription, popupImage,
          popupManualButton, popupPlaceholder, popupPrimaryButton, popupTitle, popupWarning,
          serviceWarningLayout, serviceWarningIcon, serviceWarningText);
    }
    // For example, if kyc_ocr_popup_title is absent, the ten lookups before it pass and the
    // message names that id. Views later in the order that are also missing are not reported until
    // it is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

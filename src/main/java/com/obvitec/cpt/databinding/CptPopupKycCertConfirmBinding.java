/*
 * Binds the identity-document confirmation popup: inflate builds the view tree from its layout,
 * and bind resolves thirteen descendants by id and stores them with the root in public final
 * fields. Lookups run in a fixed order inside a labelled block, and the first null result breaks
 * out so that only its id is reported in a NullPointerException. On success the root is cast to
 * ShapeLinearLayout, so the layout's top element must be of that type.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * 弹窗：身份证件确认
 */
public final class CptPopupKycCertConfirmBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox acknowledgmentCheckBox;

  @NonNull
  public final TextView acknowledgmentText;

  @NonNull
  public final TextView description;

  /**
   * Held as a plain View, so bind only requires some view with this id, whatever its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final ImageView handleImage;

  @NonNull
  public final LinearLayout nameGroup;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final LinearLayout namesLayout;

  /**
   * Read from kyc_confirm_number, while numberGroup and numberHint come from the _group and _hint
   * ids next to it.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout numberGroup;

  @NonNull
  public final TextView numberHint;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Assigns the fourteen references as given, without checks. bind is the caller that makes sure
   * every one is non-null.
   */
  public CptPopupKycCertConfirmBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatCheckBox acknowledgmentCheckBox, @NonNull TextView acknowledgmentText,
      @NonNull TextView description, @NonNull View divider, @NonNull AppCompatButton editButton,
      @NonNull ImageView handleImage, @NonNull LinearLayout nameGroup, @NonNull TextView nameHint,
      @NonNull LinearLayout namesLayout, @NonNull TextView numberText,
      @NonNull LinearLayout numberGroup, @NonNull TextView numberHint,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.acknowledgmentCheckBox = acknowledgmentCheckBox;
    this.acknowledgmentText = acknowledgmentText;
    this.description = description;
    this.divider = divider;
    this.editButton = editButton;
    this.handleImage = handleImage;
    this.nameGroup = nameGroup;
    this.nameHint = nameHint;
    this.namesLayout = namesLayout;
    this.numberText = numberText;
    this.numberGroup = numberGroup;
    this.numberHint = numberHint;
    this.submitButton = submitButton;
  }

  /**
   * Returns the same root as getRoot, but typed as ShapeLinearLayout so callers can use its shape
   * methods without casting.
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
  public static CptPopupKycCertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupKycCertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToParent false keeps the inflater from
    // adding the root. Attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.cpt_popup_kyc_cert_confirm, parent, false);
    if (attachToParent) {
      // The root is added after inflation, through addView, so it becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupKycCertConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      id = R.id.kyc_confirm_acknowledgment;
      // The local's declared type sets the cast applied to the found view. A view with this id but
      // an unrelated class raises ClassCastException rather than the missing-view error.
      AppCompatCheckBox acknowledgmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentCheckBox == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_acknowledgment_text;
      TextView acknowledgmentText = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentText == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_edit;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_handle;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_name_group;
      LinearLayout nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_name_hint;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_names;
      LinearLayout namesLayout = ViewBindings.findChildViewById(rootView, id);
      if (namesLayout == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_number_group;
      LinearLayout numberGroup = ViewBindings.findChildViewById(rootView, id);
      if (numberGroup == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_number_hint;
      TextView numberHint = ViewBindings.findChildViewById(rootView, id);
      if (numberHint == null) {
        break missingId;
      }

      id = R.id.kyc_confirm_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All thirteen lookups returned non-null views, so the holder is built with every field
      // filled.
      return new CptPopupKycCertConfirmBinding((ShapeLinearLayout) rootView, acknowledgmentCheckBox,
          acknowledgmentText, description, divider, editButton, handleImage, nameGroup, nameHint,
          namesLayout, numberText, numberGroup, numberHint, submitButton);
    }
    // Only reached through a break. For example, with kyc_confirm_edit absent, the first four
    // lookups pass, id is left on kyc_confirm_edit, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

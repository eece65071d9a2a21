/*
 * Binds the views of the cpt_fragment_kyc_agreement layout, whose root is a RelativeLayout, into
 * final fields: a button row with pre and next buttons, an agree-all check box with its row and
 * text, an agreement desc, layout and RecyclerView, and a group of sign views. inflate builds the
 * view and hands it to bind, or a caller passes an inflated root to bind directly. bind resolves
 * fifteen child views by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names its id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptFragmentKycAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  @NonNull
  public final AppCompatButton btnKycPre;

  /**
   * Looked up by R.id.kyc_agreement_agree_all; fields here drop the kyc_ prefix of their ids,
   * while errors always name the id.
   */
  @NonNull
  public final ShapeCheckBox agreeAllCheckBox;

  @NonNull
  public final LinearLayout agreeRowLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView agreementDesc;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final RecyclerView agreementRecycler;

  /**
   * findChildViewById returns its result typed by inference, so a view of another class under this
   * id fails with ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ShapeRelativeLayout signBox;

  @NonNull
  public final LinearLayout signClear;

  @NonNull
  public final TextView signDesc;

  @NonNull
  public final LinearLayout signEmpty;

  @NonNull
  public final LinearLayout signHeader;

  @NonNull
  public final ImageView signValue;

  /**
   * Stores each view as given with no checks; bind is the path that ensures every argument is
   * non-null.
   */
  public CptFragmentKycAgreementBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout btnKycLayout, @NonNull AppCompatButton btnKycNext,
      @NonNull AppCompatButton btnKycPre, @NonNull ShapeCheckBox agreeAllCheckBox,
      @NonNull LinearLayout agreeRowLayout, @NonNull TextView agreeText,
      @NonNull TextView agreementDesc, @NonNull LinearLayout agreementLayout,
      @NonNull RecyclerView agreementRecycler, @NonNull ShapeRelativeLayout signBox,
      @NonNull LinearLayout signClear, @NonNull TextView signDesc,
      @NonNull LinearLayout signEmpty, @NonNull LinearLayout signHeader,
      @NonNull ImageView signValue) {
    this.rootLayout = rootLayout;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.btnKycPre = btnKycPre;
    this.agreeAllCheckBox = agreeAllCheckBox;
    this.agreeRowLayout = agreeRowLayout;
    this.agreeText = agreeText;
    this.agreementDesc = agreementDesc;
    this.agreementLayout = agreementLayout;
    this.agreementRecycler = agreementRecycler;
    this.signBox = signBox;
    this.signClear = signClear;
    this.signDesc = signDesc;
    this.signEmpty = signEmpty;
    this.signHeader = signHeader;
    this.signValue = signValue;
  }

  /**
   * Returns the same view as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptFragmentKycAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKycAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: parent only supplies layout params, so the inflater returns
    // the layout root, which bind needs.
    View view = inflater.inflate(R.layout.cpt_fragment_kyc_agreement, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CptFragmentKycAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the failing id. Example: with
    // btn_kyc_layout, btn_kyc_next and btn_kyc_pre present but kyc_agreement_agree_all absent, the
    // fourth check breaks with id = R.id.kyc_agreement_agree_all, and the remaining eleven ids are
    // never looked up.
    missingId: {
      id = R.id.btn_kyc_layout;
      LinearLayout btnKycLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnKycLayout == null) {
        break missingId;
      }

      id = R.id.btn_kyc_next;
      AppCompatButton btnKycNext = ViewBindings.findChildViewById(rootView, id);
      if (btnKycNext == null) {
        break missingId;
      }

      id = R.id.btn_kyc_pre;
      AppCompatButton btnKycPre = ViewBindings.findChildViewById(rootView, id);
      if (btnKycPre == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_agree_all;
      ShapeCheckBox agreeAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllCheckBox == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_agree_row;
      LinearLayout agreeRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeRowLayout == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_desc;
      TextView agreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (agreementDesc == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_recycler;
      RecyclerView agreementRecycler = ViewBindings.findChildViewById(rootView, id);
      if (agreementRecycler == null) {
        break missingId;
      }

      id = R.id.kyc_sign_box;
      ShapeRelativeLayout signBox = ViewBindings.findChildViewById(rootView, id);
      if (signBox == null) {
        break missingId;
      }

      id = R.id.kyc_sign_clear;
      LinearLayout signClear = ViewBindings.findChildViewById(rootView, id);
      if (signClear == null) {
        break missingId;
      }

      id = R.id.kyc_sign_desc;
      TextView signDesc = ViewBindings.findChildViewById(rootView, id);
      if (signDesc == null) {
        break missingId;
      }

      id = R.id.kyc_sign_empty;
      LinearLayout signEmpty = ViewBindings.findChildViewById(rootView, id);
      if (signEmpty == null) {
        break missingId;
      }

      id = R.id.kyc_sign_header;
      LinearLayout signHeader = ViewBindings.findChildViewById(rootView, id);
      if (signHeader == null) {
        break missingId;
      }

      id = R.id.kyc_sign_value;
      ImageView signValue = ViewBindings.findChildViewById(rootView, id);
      if (signValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new CptFragmentKycAgreementBinding((RelativeLayout) rootView, btnKycLayout, btnKycNext,
          btnKycPre, agreeAllCheckBox, agreeRowLayout, agreeText, agreementDesc, agreementLayout,
          agreementRecycler, signBox, signClear, signDesc, signEmpty, signHeader, signValue);
    }
    // Reached only after a break; the full resource name of the failing id, in package:type/name
    // form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

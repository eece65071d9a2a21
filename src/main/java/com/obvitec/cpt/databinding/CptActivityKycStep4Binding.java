/*
 * Holds typed references to the views of the cpt_activity_kyc_step4 layout. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up the required children in order,
 * then builds the binding with all of them. If one is missing, it throws instead, naming the first
 * missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptActivityKycStep4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only field whose name differs from its id: it is looked up under R.id.bg.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  @NonNull
  public final AppCompatButton btnKycPre;

  /**
   * Typed as ShapeCheckBox, so a plain CheckBox at kyc_agreement_checkbox makes bind fail with a
   * cast error.
   */
  @NonNull
  public final ShapeCheckBox kycAgreementCheckbox;

  @NonNull
  public final AppCompatTextView kycAgreementTips;

  @NonNull
  public final ImageView kycSignDelete;

  @NonNull
  public final LinearLayout kycSignLl;

  @NonNull
  public final ImageView kycSignValue;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Copies the arguments into the fields without checking them; bind is the path that guarantees
   * they are non-null.
   */
  public CptActivityKycStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout btnKycLayout,
      @NonNull AppCompatButton btnKycNext, @NonNull AppCompatButton btnKycPre,
      @NonNull ShapeCheckBox kycAgreementCheckbox, @NonNull AppCompatTextView kycAgreementTips,
      @NonNull ImageView kycSignDelete, @NonNull LinearLayout kycSignLl,
      @NonNull ImageView kycSignValue, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.background = background;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.btnKycPre = btnKycPre;
    this.kycAgreementCheckbox = kycAgreementCheckbox;
    this.kycAgreementTips = kycAgreementTips;
    this.kycSignDelete = kycSignDelete;
    this.kycSignLl = kycSignLl;
    this.kycSignValue = kycSignValue;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityKycStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; it is attached below so that
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_step4, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityKycStep4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps past the return to the throw, carrying the id that failed.
    missingId: {
      // bg is checked first, so a tree lacking both bg and title_bar reports bg.
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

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

      id = R.id.kyc_agreement_checkbox;
      ShapeCheckBox kycAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kycAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.kyc_agreement_tips;
      AppCompatTextView kycAgreementTips = ViewBindings.findChildViewById(rootView, id);
      if (kycAgreementTips == null) {
        break missingId;
      }

      id = R.id.kyc_sign_delete;
      ImageView kycSignDelete = ViewBindings.findChildViewById(rootView, id);
      if (kycSignDelete == null) {
        break missingId;
      }

      id = R.id.kyc_sign_ll;
      LinearLayout kycSignLl = ViewBindings.findChildViewById(rootView, id);
      if (kycSignLl == null) {
        break missingId;
      }

      id = R.id.kyc_sign_value;
      ImageView kycSignValue = ViewBindings.findChildViewById(rootView, id);
      if (kycSignValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new CptActivityKycStep4Binding((RelativeLayout) rootView, background, btnKycLayout,
          btnKycNext, btnKycPre, kycAgreementCheckbox, kycAgreementTips, kycSignDelete, kycSignLl,
          kycSignValue, titleBar);
    }
    // Resolves the failing id to its full resource name so the exception shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the provider-terms bottom sheet layout to typed, final fields so callers reach its views
 * without searching by id. The inflate methods build the view tree and pass its root to bind. bind
 * resolves every required child by id, wraps each of the four clause views in its own
 * CptItemProviderStepBinding, and returns one holder. If a child is absent, bind throws a
 * NullPointerException naming that id, so no holder is ever built with a missing view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptBottomsheetProviderTermsBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final CptItemProviderStepBinding clause1;

  @NonNull
  public final CptItemProviderStepBinding clause2;

  @NonNull
  public final CptItemProviderStepBinding clause3;

  @NonNull
  public final CptItemProviderStepBinding clause4;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final ShapeTextView submitButton;

  /**
   * Parameter order is not field order: submitButton comes third, right after cancelButton, so
   * anyone calling this constructor directly must follow this signature rather than the field
   * list.
   */
  public CptBottomsheetProviderTermsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView submitButton,
      @NonNull CptItemProviderStepBinding clause1, @NonNull CptItemProviderStepBinding clause2,
      @NonNull CptItemProviderStepBinding clause3, @NonNull CptItemProviderStepBinding clause4,
      @NonNull AppCompatImageView checkIcon, @NonNull LinearLayout agreeLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clause1 = clause1;
    this.clause2 = clause2;
    this.clause3 = clause3;
    this.clause4 = clause4;
    this.checkIcon = checkIcon;
    this.agreeLayout = agreeLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetProviderTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetProviderTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params, and attachment is
    // always left to the addView below, so the value returned here is the layout's own root in
    // both cases.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_provider_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetProviderTermsBinding bind(@NonNull View rootView) {
    // id holds the view being resolved so a missing one can be named in the exception.
    int id;
    // Lookups run in the order written, and the first null breaks out of the labeled block to the
    // throw below. For example, if btn_terms_submit is absent, the cancel lookup has already
    // passed, id equals R.id.btn_terms_submit, and the message names that resource. Any later
    // missing views go unreported.
    missingId: {
      id = R.id.btn_terms_cancel;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_terms_submit;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.clause1;
      View clause1 = ViewBindings.findChildViewById(rootView, id);
      if (clause1 == null) {
        break missingId;
      }
      // Each clause view is wrapped in its own binding as soon as it is found, before the next
      // lookup starts.
      CptItemProviderStepBinding binding_clause1 = CptItemProviderStepBinding.bind(clause1);

      id = R.id.clause2;
      View clause2 = ViewBindings.findChildViewById(rootView, id);
      if (clause2 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_clause2 = CptItemProviderStepBinding.bind(clause2);

      id = R.id.clause3;
      View clause3 = ViewBindings.findChildViewById(rootView, id);
      if (clause3 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_clause3 = CptItemProviderStepBinding.bind(clause3);

      id = R.id.clause4;
      View clause4 = ViewBindings.findChildViewById(rootView, id);
      if (clause4 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_clause4 = CptItemProviderStepBinding.bind(clause4);

      id = R.id.iv_terms_check;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ll_terms_agree;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast requires the layout root
      // to be a ShapeLinearLayout and throws ClassCastException if it is not.
      return new CptBottomsheetProviderTermsBinding((ShapeLinearLayout) rootView, cancelButton,
          submitButton, binding_clause1, binding_clause2, binding_clause3, binding_clause4,
          checkIcon, agreeLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

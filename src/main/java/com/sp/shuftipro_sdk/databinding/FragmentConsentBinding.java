/*
 * Declares the views of the consent screen layout and three bound values: colours, a MainViewModel
 * and VerificationData. The views are a card with two icons, a title, description, subtitle,
 * request-id line, terms checkbox and link, and an included footer binding. A subclass implements
 * the setters and the binding logic. The static inflate and bind methods all resolve to
 * R.layout.fragment_consent, and the shorter overloads fill in the default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentConsentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included footer layout, not a view. The subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  public final SpFooterBinding footer;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout cardLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView subtitleText;

  public final TextView encryptedKeyText;

  public final MaterialCheckBox termsCheckBox;

  public final TextView termsLink;

  public final ConstraintLayout rootLayout;

  /**
   * This and the next two fields hold the last values handed to the setters. Each starts null and
   * is read when bindings run.
   */
  public AppColors mColors;

  public MainViewModel mViewModel;

  public VerificationData mVerificationData;

  /**
   * The parameter order differs from the field order. The subclass passes its binding slots in
   * exactly this sequence.
   */
  public FragmentConsentBinding(Object _bindingComponent, View _root,
      MaterialCheckBox termsCheckBox, ConstraintLayout rootLayout, SpFooterBinding footer,
      ImageView leftIcon, ImageView rightIcon, ConstraintLayout cardLayout, TextView termsLink,
      TextView descriptionText, TextView encryptedKeyText, TextView titleText,
      TextView subtitleText) {
    // Declares one observed local field, slot 0. The subclass uses it for footer changes in
    // onFieldChange.
    super(_bindingComponent, _root, 1);
    this.termsCheckBox = termsCheckBox;
    this.rootLayout = rootLayout;
    this.footer = footer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.cardLayout = cardLayout;
    this.termsLink = termsLink;
    this.descriptionText = descriptionText;
    this.encryptedKeyText = encryptedKeyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** The names the consent screen uses: the language chip and the request id line. */
  public TextView getLanguageSelection() {
    return subtitleText;
  }

  /**
   * Returns the view the subclass locates by the id tv_encrypted_key. No binding expression sets
   * its text or colour.
   */
  public TextView getRequestIdText() {
    return encryptedKeyText;
  }

  public abstract void setUnusedVariable();

  public abstract void setColors(@Nullable AppColors colors);

  /**
   * Only the translations inside the data feed the title text. A null value leaves the title's
   * translation list null.
   */
  public abstract void setVerificationData(@Nullable VerificationData verificationData);

  /**
   * Only the view model's pendingList is read, and it feeds the description text.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent, null, false, component);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as being returned
    // through its binding.
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, R.layout.fragment_consent, root, attachToRoot, component);
  }

  public static FragmentConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_consent layout for this cast to hold.
    return (FragmentConsentBinding)bind(component, view, R.layout.fragment_consent);
  }
}

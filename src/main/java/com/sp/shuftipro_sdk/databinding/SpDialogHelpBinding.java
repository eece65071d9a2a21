/*
 * Declares the binding for the sp_dialog_help layout: final fields for a primary button, title,
 * subtitle and message texts, an icon, an input field, four radio buttons and a radio group on a
 * ConstraintLayout root. It also declares colors and verificationData variables whose setters the
 * implementation supplies. The constructor only stores the views it is given. The static inflate
 * and bind factories pass the layout id to ViewDataBinding and cast the result, with the shorter
 * overloads filling in DataBindingUtil's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;

public abstract class SpDialogHelpBinding extends ViewDataBinding {
  /**
   * Palette last passed to setColors, for the implementation to read when it rebinds.
   */
  public AppColors colors;

  /**
   * Data last passed to setVerificationData; like colors, it may be null.
   */
  public VerificationData verificationData;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  public SpDialogHelpBinding(Object _bindingComponent, View _root,
      Button primaryButton, TextView titleText, EditText inputEdit, ImageView iconImage,
      RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
      RadioButton optionFour, RadioGroup optionGroup, ConstraintLayout rootLayout,
      TextView subtitleText, TextView messageText) {
    // Zero observable fields, so changes reach the views only through the setters.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.iconImage = iconImage;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionGroup = optionGroup;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  /**
   * Nullable like setColors; the implementation decides how each value reaches the views.
   */
  public abstract void setVerificationData(@Nullable VerificationData verificationData);

  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog view is added to root; otherwise root, which may be null,
    // only supplies layout parameters.
    return (SpDialogHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_dialog_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SpDialogHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_dialog_help, null, false, component);
  }

  /**
   * Resolves an already inflated sp_dialog_help view using the default component.
   */
  public static SpDialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpDialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpDialogHelpBinding) ViewDataBinding.bind(component, view, R.layout.sp_dialog_help);
  }
}

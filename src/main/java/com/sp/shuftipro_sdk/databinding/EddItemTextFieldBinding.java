/*
 * Declares the binding type for the edd_item_text_field layout. It holds final references to that
 * layout's six views and the three bound variables: colors, question and lifecycle scope. Its
 * static inflate and bind factories build an instance through ViewDataBinding using that layout
 * id. The setters are abstract, so EddItemTextFieldBindingImpl stores each variable and pushes it
 * into the views, and it supplies every view field through this constructor. Two getters return
 * answerInput and titleText under the names the screens use.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemTextFieldBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView descriptionText;

  public final EditText answerInput;

  public final TextView titleText;

  public final TextView errorText;

  public final LinearLayout container;

  public AppColors mColors;

  public Question mQuestion;

  public LifecycleCoroutineScope mLifecycleScope;

  public EddItemTextFieldBinding(Object _bindingComponent, View _root,
      ImageView image, TextView descriptionText, EditText answerInput, TextView titleText,
      TextView errorText, LinearLayout container) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so changes reach the
    // views only when one of the setters below is called.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.descriptionText = descriptionText;
    this.answerInput = answerInput;
    this.titleText = titleText;
    this.errorText = errorText;
    this.container = container;
  }

  /**
   * The implementations only store the value and schedule a rebind; the views change on the next
   * executeBindings pass.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setLifecycleScope(@Nullable LifecycleCoroutineScope lifecycleScope);

  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because edd_item_text_field maps to this binding type; with attachToRoot true
    // the inflated view is also added to root.
    return (EddItemTextFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view comes back detached, and layout params declared on the layout's root
    // have no parent to apply against.
    return (EddItemTextFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_text_field, null, false, component);
  }

  public static EddItemTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (EddItemTextFieldBinding)bind(component, view, R.layout.edd_item_text_field);
  }

  // Names the screens use for these views.
  public EditText getEddQuestionFiled() {
    return answerInput;
  }
  public TextView getQuestionHeading() {
    return titleText;
  }
}

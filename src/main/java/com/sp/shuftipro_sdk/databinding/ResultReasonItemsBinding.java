/*
 * Declares the binding for the result_reason_items layout, with final fields for its root
 * ConstraintLayout and reason TextView and a colors variable whose setter the implementation
 * supplies. Its static inflate and bind factories all pass the layout id to ViewDataBinding and
 * cast the result to this type. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class ResultReasonItemsBinding extends ViewDataBinding {
  /**
   * Holds the palette most recently passed to setColors; the implementation reads it on each
   * rebind.
   */
  public AppColors colors;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView reasonText;

  public ResultReasonItemsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView reasonText) {
    // Zero observable fields, so no change listeners are kept for this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.reasonText = reasonText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return (ResultReasonItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_reason_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ResultReasonItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_reason_items, null, false, component);
  }

  public static ResultReasonItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultReasonItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResultReasonItemsBinding) ViewDataBinding.bind(component, view, R.layout.result_reason_items);
  }
}

/*
 * Declares the binding for the slider_item layout, which exposes only its root ConstraintLayout
 * and has no variables. Its static inflate and bind factories pass the layout id to
 * ViewDataBinding and cast the result. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class SliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public SliderItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero observable fields are declared, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, or from the two-argument
    // overload where root is null, it stays detached.
    return (SliderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SliderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item, null, false, component);
  }

  /**
   * Resolves an already inflated slider_item view using the default component.
   */
  public static SliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SliderItemBinding) ViewDataBinding.bind(component, view, R.layout.slider_item);
  }
}

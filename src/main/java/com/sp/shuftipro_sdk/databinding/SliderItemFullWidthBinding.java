/*
 * Declares the binding for the slider_item_full_width layout, which exposes only its root
 * ConstraintLayout and has no variables. Its static inflate and bind factories pass that layout id
 * to ViewDataBinding and cast the result. The shorter overloads fill in DataBindingUtil's default
 * component before delegating.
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

public abstract class SliderItemFullWidthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public SliderItemFullWidthBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero observable fields are declared, so no change listeners exist for this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, or from the two-argument
    // overload where root is null, it stays detached.
    return (SliderItemFullWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item_full_width, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SliderItemFullWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item_full_width, null, false, component);
  }

  /**
   * Resolves an already inflated slider_item_full_width view using the default component.
   */
  public static SliderItemFullWidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderItemFullWidthBinding bind(@NonNull View view, @Nullable Object component) {
    return (SliderItemFullWidthBinding) ViewDataBinding.bind(component, view, R.layout.slider_item_full_width);
  }
}

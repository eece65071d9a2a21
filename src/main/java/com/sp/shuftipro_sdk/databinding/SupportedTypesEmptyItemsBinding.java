/*
 * Typed handle for the supported_types_empty_items layout. Its only view field is the root
 * ConstraintLayout, and it also holds the AppColors palette used to colour that root. The inflate
 * overloads build that layout, optionally under a parent, and the bind overloads wrap an existing
 * view. The overloads without a component forward with the default component. Unlike the other
 * bindings here it declares no setColors, so the Impl accepts the palette through setVariable.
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
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SupportedTypesEmptyItemsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public AppColors mColors;

  /**
   * Only the root layout is bound. The 0 passed up means no observable fields are tracked.
   */
  public SupportedTypesEmptyItemsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The parent, if given, supplies layout parameters, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_empty_items, root, attachToRoot, component);
  }

  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_empty_items, null, false, component);
  }

  /**
   * The view must be the root of supported_types_empty_items for the cast to succeed.
   */
  public static SupportedTypesEmptyItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesEmptyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportedTypesEmptyItemsBinding) ViewDataBinding.bind(component, view, R.layout.supported_types_empty_items);
  }
}

/*
 * Abstract data binding for the item_otp layout, holding its root ConstraintLayout and a public
 * mColors field. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_otp. When no component is given they use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemOtpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A plain public field: nothing in this class assigns it or watches it for changes.
   */
  public AppColors mColors;

  public ItemOtpBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    // Passes 0 as the count of observed local fields to the base class.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_otp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root stays detached.
   */
  @NonNull
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_otp, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than creating a new one.
   */
  public static ItemOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOtpBinding)ViewDataBinding.bind(component, view, R.layout.item_otp);
  }
}

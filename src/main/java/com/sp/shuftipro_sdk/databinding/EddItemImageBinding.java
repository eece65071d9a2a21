/*
 * Holds the views of the edd_item_image layout, which are a FrameLayout container and two
 * ImageViews, together with the AppColors palette that styles them. Callers get an instance from
 * one of the static inflate or bind factories, and each one resolves to the data binding library's
 * inflateInternal or bind with this layout id. The concrete subclass then fills the final view
 * fields and applies the colors to them.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class EddItemImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondaryIcon;

  /**
   * Holds the palette for the container and icon. The subclass sets it in setVariable, which also
   * marks it dirty and schedules a rebind, so writing this field directly does not refresh the
   * views.
   */
  public AppColors mColors;

  public EddItemImageBinding(Object _bindingComponent, View _root,
      FrameLayout container, ImageView icon, ImageView secondaryIcon) {
    // The last argument is the number of observable local fields. Zero means no field changes are
    // tracked, which matches the subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
  }

  @NonNull
  public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot follow LayoutInflater rules:
    // with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EddItemImageBinding>inflateInternal(inflater, R.layout.edd_item_image, null, false, component);
  }

  public static EddItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated edd_item_image layout.
    return (EddItemImageBinding)bind(component, view, R.layout.edd_item_image);
  }
}

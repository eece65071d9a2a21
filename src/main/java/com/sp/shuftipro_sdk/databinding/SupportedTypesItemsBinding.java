/*
 * Exposes the eight views of the supported_types_items layout, together with the AppColors palette
 * that colours them. The views are a FrameLayout, a ConstraintLayout, a LinearLayout, a plain
 * View, two images and two texts. The static inflate overloads create the item from that layout,
 * and the bind overloads wrap an already inflated item. Overloads without a component pass the
 * default component on to the deprecated ones. SupportedTypesItemsBindingImpl implements setColors
 * and applies the palette to six of the views.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SupportedTypesItemsBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final ImageView iconView;

  public final ImageView tintedIconView;

  public final ConstraintLayout innerLayout;

  public final LinearLayout innerLinearLayout;

  public final View tempView;

  public final TextView subTitleView;

  public final TextView titleView;

  public AppColors mColors;

  /**
   * The subclass casts each view before passing it in, and each field is assigned once. The 0
   * given to the superclass means no observable fields are tracked.
   */
  public SupportedTypesItemsBinding(Object _bindingComponent, View _root,
      FrameLayout rootFrame, ImageView iconView, ImageView tintedIconView,
      ConstraintLayout innerLayout, LinearLayout innerLinearLayout, View tempView,
      TextView subTitleView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.rootFrame = rootFrame;
    this.iconView = iconView;
    this.tintedIconView = tintedIconView;
    this.innerLayout = innerLayout;
    this.innerLinearLayout = innerLinearLayout;
    this.tempView = tempView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  /**
   * Stores the palette and requests a rebind. The views are recoloured only when that rebind runs.
   */
  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The parent, if given, supplies layout parameters, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items, root, attachToRoot, component);
  }

  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items, null, false, component);
  }

  /**
   * The view must be the root of supported_types_items for the cast to this type to hold.
   */
  public static SupportedTypesItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportedTypesItemsBinding) ViewDataBinding.bind(component, view, R.layout.supported_types_items);
  }
}

/*
 * Abstract data binding for the item_chip layout, exposing its Chip and its root ConstraintLayout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_chip. The overloads without a component argument pass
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

import com.google.android.material.chip.Chip;
import com.sp.shuftipro_sdk.R;

public abstract class ItemChipBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemChipBinding(Object _bindingComponent, View _root, Chip chip,
      ConstraintLayout rootLayout) {
    // Passes 0 as the count of observed local fields, so nothing in this layout is registered for
    // change tracking.
    super(_bindingComponent, _root, 0);
    this.chip = chip;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the component-taking overload, so both inflate paths share one call into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemChipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chip, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, so the returned root is detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chip, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChipBinding)ViewDataBinding.bind(component, view, R.layout.item_chip);
  }
}

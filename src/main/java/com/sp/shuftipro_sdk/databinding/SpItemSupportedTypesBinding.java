/*
 * Holds the icon, container and label views of one sp_item_supported_types row, plus its two
 * variables, an IconTextModel and the colours. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind for that layout. Overloads without a component take
 * the default binding component. The setters are abstract; SpItemSupportedTypesBindingImpl
 * implements them and fills the views.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.IconTextModel;

public abstract class SpItemSupportedTypesBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ConstraintLayout itemContainer;

  public final TextView typeText;

  public IconTextModel mIconText;

  public AppColors mColors;

  public SpItemSupportedTypesBinding(Object _bindingComponent, View _root,
      ImageView iconImage, ConstraintLayout itemContainer, TextView typeText) {
    // Zero observed-field slots: the row watches no LiveData, so it redraws only when a variable
    // is set or everything is invalidated.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.itemContainer = itemContainer;
    this.typeText = typeText;
  }

  /**
   * Sets the model whose icon and value fill iconImage and typeText on the next pass.
   */
  public abstract void setIconText(IconTextModel iconText);

  /**
   * Sets the colours that tint the icon and colour the label on the next pass.
   */
  public abstract void setColors(AppColors colors);

  @NonNull
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpItemSupportedTypesBinding>inflateInternal(inflater, R.layout.sp_item_supported_types, root, attachToRoot, component);
  }

  @NonNull
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller attaches getRoot() itself.
    return ViewDataBinding.<SpItemSupportedTypesBinding>inflateInternal(inflater, R.layout.sp_item_supported_types, null, false, component);
  }

  public static SpItemSupportedTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpItemSupportedTypesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpItemSupportedTypesBinding)bind(component, view, R.layout.sp_item_supported_types);
  }
}

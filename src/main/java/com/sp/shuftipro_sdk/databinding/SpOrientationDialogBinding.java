/*
 * Holds the views of the sp_orientation_dialog layout: the dialog container, a message text and a
 * title text, plus the AppColors palette that colours them. The inflate overloads create the view
 * tree from that layout, and the bind overloads attach to an existing one. Each overload without a
 * component forwards to the deprecated one using the default component.
 * SpOrientationDialogBindingImpl supplies setColors and the code that applies the palette.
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

public abstract class SpOrientationDialogBinding extends ViewDataBinding {
  public final ConstraintLayout dialogLayout;

  public final TextView messageView;

  public final TextView titleView;

  public AppColors mColors;

  /**
   * Here the binding component comes before the root, the reverse of the language sheet binding.
   * The 0 passed up means no observable fields are tracked.
   */
  public SpOrientationDialogBinding(Object _bindingComponent, View _root,
      ConstraintLayout dialogLayout, TextView messageView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.dialogLayout = dialogLayout;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  /**
   * The Impl implements this to store the palette, mark it dirty and request a rebind.
   */
  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sp_orientation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sp_orientation_dialog, null, false, component);
  }

  /**
   * The view must be the root of sp_orientation_dialog for the cast to this type to succeed.
   */
  public static SpOrientationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpOrientationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpOrientationDialogBinding) ViewDataBinding.bind(component, view, R.layout.sp_orientation_dialog);
  }
}

/*
 * Holds the views of the sp_header layout and its two variables, colours and the main view model,
 * as the base type that screens inflate or attach to. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind for the sp_header layout. Overloads without a
 * component pass the default binding component. The variable setters are abstract, and
 * SpHeaderBindingImpl supplies them along with the code that moves view model values into the
 * views.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class SpHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout headerContainer;

  public final LinearProgressIndicator progressIndicator;

  public final TextView phraseText;

  public final TextView stepText;

  public AppColors mColors;

  public MainViewModel mViewModel;

  public SpHeaderBinding(Object _bindingComponent, View _root,
      TextView titleText, ConstraintLayout headerContainer,
      LinearProgressIndicator progressIndicator, TextView phraseText, TextView stepText) {
    // Two observed-field slots, for the header index and the current service LiveData that the
    // subclass watches.
    super(_bindingComponent, _root, 2);
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.progressIndicator = progressIndicator;
    this.phraseText = phraseText;
    this.stepText = stepText;
  }

  /** The names the activity uses: the exit control is the theme-coloured text no expression fills. */
  public TextView getIvProgressBarEight() {
    return titleText;
  }

  /**
   * Returns the header's root container, whose background the subclass sets from the header
   * colour.
   */
  public ConstraintLayout getProgressLayout() {
    return headerContainer;
  }

  /**
   * Same effect as setColors: the colour bit is marked and a rebind is requested.
   */
  public void setAppColors(AppColors colors) {
    setColors(colors);
  }

  public abstract void setColors(AppColors colors);

  public abstract void setViewModel(MainViewModel viewModel);

  @NonNull
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpHeaderBinding>inflateInternal(inflater, R.layout.sp_header, root, attachToRoot, component);
  }

  @NonNull
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<SpHeaderBinding>inflateInternal(inflater, R.layout.sp_header, null, false, component);
  }

  public static SpHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpHeaderBinding)bind(component, view, R.layout.sp_header);
  }
}

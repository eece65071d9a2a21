package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.slider.Slider;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

/**
 * Declares the view handles and bound variables for the edd_item_range layout, which shows one
 * question with a Material Slider between two range labels, plus a title, description, image and
 * error line. The same three variables are used as in the other question items: AppColors,
 * Question and a LifecycleCoroutineScope. They are set through abstract setters that the concrete
 * subclass implements by marking dirty bits and scheduling a rebind. The static inflate and bind
 * factories resolve to the data binding library with the edd_item_range layout id.
 */
public abstract class EddItemRangeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass resets valueFrom, value and valueTo from the question's start and end range on
   * every question rebind. Any position the user picked is lost when the question is set again or
   * the binding is invalidated.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView errorText;

  /**
   * Shows the start range. The subclass builds its text by string concatenation, so a null range
   * shows as "null".
   */
  @NonNull
  public final TextView startRangeText;

  /**
   * Shows the end range and is built the same way as startRangeText.
   */
  @NonNull
  public final TextView endRangeText;

  public AppColors mColors;

  public Question mQuestion;

  public LifecycleCoroutineScope mScope;

  public EddItemRangeBinding(Object _bindingComponent, View _root,
      Slider slider, ImageView imageView, TextView descriptionView, TextView titleView,
      TextView errorText, TextView startRangeText, TextView endRangeText) {
    // Zero observable local fields, so the subclass's onFieldChange never reports a change.
    super(_bindingComponent, _root, 0);
    this.slider = slider;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.errorText = errorText;
    this.startRangeText = startRangeText;
    this.endRangeText = endRangeText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  /**
   * Like the other setters, this only records the value and queues a rebind.
   */
  public abstract void setScope(@Nullable LifecycleCoroutineScope scope);

  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EddItemRangeBinding>inflateInternal(inflater, R.layout.edd_item_range, root, attachToRoot, component);
  }

  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<EddItemRangeBinding>inflateInternal(inflater, R.layout.edd_item_range, null, false, component);
  }

  public static EddItemRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated edd_item_range layout.
    return (EddItemRangeBinding)bind(component, view, R.layout.edd_item_range);
  }
}

package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

/**
 * Declares the view handles and bound variables for the edd_item_radio_button_field layout: a
 * title, a description, an image, a RadioGroup and an error line. Three variables feed it: an
 * AppColors palette, the Question being shown and a LifecycleCoroutineScope. Each is set through
 * an abstract setter, and the concrete subclass implements that setter by marking a dirty bit and
 * requesting a rebind. The static inflate and bind factories all resolve to the data binding
 * library with this layout id. getRadioGroup returns the same object as typeGroup.
 */
public abstract class EddItemRadioButtonFieldBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final TextView errorText;

  /**
   * The subclass fills this field from slot 0 of the mapped views, the LinearLayout at the top of
   * the layout.
   */
  @NonNull
  public final LinearLayout root;

  public AppColors mColors;

  public Question mQuestion;

  /**
   * Passed to loadImageFromUrl together with the question's image URL each time the image is
   * rebound.
   */
  public LifecycleCoroutineScope mScope;

  public EddItemRadioButtonFieldBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView descriptionView, TextView titleView, RadioGroup typeGroup,
      TextView errorText, LinearLayout root) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.typeGroup = typeGroup;
    this.errorText = errorText;
    this.root = root;
  }

  /**
   * Each setter only stores the value, marks its dirty bit and requests a rebind. The views change
   * when executeBindings runs, not during the call.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setScope(@Nullable LifecycleCoroutineScope scope);

  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent. The overloads that
    // take one are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EddItemRadioButtonFieldBinding>inflateInternal(inflater, R.layout.edd_item_radio_button_field, root, attachToRoot, component);
  }

  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<EddItemRadioButtonFieldBinding>inflateInternal(inflater, R.layout.edd_item_radio_button_field, null, false, component);
  }

  public static EddItemRadioButtonFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemRadioButtonFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of an inflated edd_item_radio_button_field layout.
    return (EddItemRadioButtonFieldBinding)bind(component, view, R.layout.edd_item_radio_button_field);
  }

  // Names the screens use for these views.
  public RadioGroup getRadioGroup() {
    return typeGroup;
  }
}

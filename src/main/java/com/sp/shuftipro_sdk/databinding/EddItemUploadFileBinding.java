/*
 * Declares the binding type for the edd_item_upload_file layout. It holds final references to ten
 * of its views and the same three variables as the text field (colors, question, lifecycle scope),
 * with abstract setters. Its static factories inflate or bind that layout through ViewDataBinding.
 * EddItemUploadFileBindingImpl supplies the views and applies the variables, and two getters
 * return container and selectedImages under the names the screens use.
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
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemUploadFileBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * errorText and selectedImages are reached by id only; EddItemUploadFileBindingImpl never binds
   * values to them, so screens set their content and visibility directly.
   */
  public final TextView errorText;

  public final RecyclerView selectedImages;

  public final TextView uploadButton;

  public final TextView uploadLabel;

  public final TextView uploadHint;

  public final ImageView iconImage;

  public AppColors mColors;

  public Question mQuestion;

  public LifecycleCoroutineScope mLifecycleScope;

  public EddItemUploadFileBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView image, TextView descriptionText, TextView titleText,
      TextView errorText, RecyclerView selectedImages, TextView uploadButton, TextView uploadLabel,
      TextView uploadHint, ImageView iconImage) {
    // No observable fields, so view updates depend entirely on the setters being called.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.image = image;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.errorText = errorText;
    this.selectedImages = selectedImages;
    this.uploadButton = uploadButton;
    this.uploadLabel = uploadLabel;
    this.uploadHint = uploadHint;
    this.iconImage = iconImage;
  }

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setLifecycleScope(@Nullable LifecycleCoroutineScope lifecycleScope);

  @NonNull
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because edd_item_upload_file maps to this binding type; attachToRoot true
    // adds the inflated view to root.
    return (EddItemUploadFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached.
    return (EddItemUploadFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_upload_file, null, false, component);
  }

  public static EddItemUploadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (EddItemUploadFileBinding)bind(component, view, R.layout.edd_item_upload_file);
  }

  // Names the screens use for these views.
  public ConstraintLayout getDottedRectangleContainer() {
    // container is the view that the implementation styles with customDottedRectangleBackground.
    return container;
  }
  public RecyclerView getRvSelectedFiles() {
    return selectedImages;
  }
}

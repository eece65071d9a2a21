/*
 * Declares the binding for the edd_item_checklist_field layout, one question row. Its views are a
 * chip group, an answer input with a dropdown icon, a title, description text and image, and an
 * error text. It keeps the colors, question and coroutine scope that the subclass reads when it
 * redraws. Its static factories inflate or bind that layout, with the short overloads filling in
 * DataBindingUtil's default component, and three getters expose some views under other names.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.chip.ChipGroup;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

//Binding class for EDD Checklist Field Item
@SuppressWarnings("unused")
public abstract class EddItemChecklistFieldBinding extends ViewDataBinding {
   /**
    * mColors, mQuestion and mScope are read in executeBindings; assign them through the setters so
    * the matching dirty bit is set and a rebind is requested.
    */
   public AppColors mColors;
   @NonNull
   public final ChipGroup chipGroup;
   @NonNull
   public final ConstraintLayout constraintLayout;
   @NonNull
   public final ImageView descriptionImage;
   @NonNull
   public final TextView descriptionText;
   @NonNull
   public final AutoCompleteTextView answerInput;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView errorText;
   @NonNull
   public final ImageView dropdownIcon;
   public Question mQuestion;
   public LifecycleCoroutineScope mScope;
   public EddItemChecklistFieldBinding(Object _bindingComponent, View _root
           , ChipGroup chipGroup, ConstraintLayout constraintLayout,ImageView descriptionImage, TextView descriptionText,
                                      AutoCompleteTextView answerInput,TextView titleText, TextView errorText, ImageView dropdownIcon) {
      // No local observable fields, so a change made inside a bound Question is not shown until
      // setQuestion is called again.
      super(_bindingComponent, _root, 0);
      this.chipGroup = chipGroup;
      this.constraintLayout = constraintLayout;
      this.descriptionImage = descriptionImage;
      this.descriptionText = descriptionText;
      this.answerInput = answerInput;
      this.titleText = titleText;
      this.errorText = errorText;
      this.dropdownIcon = dropdownIcon;
   }
   @NonNull
   public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
   @NonNull
   public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
   public static EddItemChecklistFieldBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }
   @Deprecated
   @NonNull
   public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All inflate overloads end here with the checklist layout id; attachToRoot decides whether
      // the inflated row is added to root.
      return ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_checklist_field, root, attachToRoot, component);
   }
   @Deprecated
   @NonNull
   public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_checklist_field, null, false, component);
   }
   @Deprecated
   public static EddItemChecklistFieldBinding bind(@NonNull View view, @Nullable Object component) {
      // Narrows the base result, which is typed by the layout id, to this binding.
      return (EddItemChecklistFieldBinding)bind(component, view, R.layout.edd_item_checklist_field);
   }
   public abstract void setColors(@Nullable AppColors colors);
   /**
    * In the subclass the question drives the title, description, image visibility and image URL,
    * and the scope is used only to load that image.
    */
   public abstract void setQuestion(@Nullable Question value);
   public abstract void setScope(@Nullable LifecycleCoroutineScope value);

    // Names the screens use for these views.
    public ChipGroup getChipLayout() {
        return chipGroup;
    }
    public AutoCompleteTextView getEddQuestionFiled() {
        return answerInput;
    }
    public ImageView getIvDropdown() {
        return dropdownIcon;
    }
}

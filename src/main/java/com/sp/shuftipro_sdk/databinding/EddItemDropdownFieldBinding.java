/*
 * Declares the binding for the edd_item_dropdown_field layout, a question row with a title,
 * description text and image, and an AutoCompleteTextView holding the chosen answer. It keeps the
 * colors, question and coroutine scope that the subclass reads on each redraw. Its static
 * factories inflate or bind that layout, with the short overloads filling in DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

//Binding class for EDD Dropdown Field Item
@SuppressWarnings("unused")
public abstract class EddItemDropdownFieldBinding extends ViewDataBinding {
   /**
    * Assigning this directly sets no dirty bit, so setColors is the way to get the row recolored.
    */
   public AppColors mColors;
   @NonNull
   public final ImageView descriptionImage;
   @NonNull
   public final TextView descriptionText;

   @NonNull public final AutoCompleteTextView answerInput;

   @NonNull
   public final TextView titleText;
   /**
    * The bound question is written to as well: the subclass stores the input text into its answer
    * while the user types.
    */
   public Question mQuestion;
   public LifecycleCoroutineScope mScope;
   public EddItemDropdownFieldBinding(Object _bindingComponent, View _root
           , ImageView descriptionImage, TextView descriptionText,
                                      AutoCompleteTextView answerInput,TextView titleText) {
      // 0 local observable fields, so edits made inside the Question object elsewhere show only
      // after setQuestion is called again.
      super(_bindingComponent, _root, 0);
      this.descriptionImage = descriptionImage;
      this.descriptionText = descriptionText;
      this.answerInput = answerInput;
      this.titleText = titleText;
   }
   @NonNull
   public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
   @NonNull
   public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
   public static EddItemDropdownFieldBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }
   @Deprecated
   @NonNull
   public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Every inflate overload ends here with the dropdown field layout id.
      return ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_dropdown_field, root, attachToRoot, component);
   }
   @Deprecated
   @NonNull
   public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_dropdown_field, null, false, component);
   }
   @Deprecated
   public static EddItemDropdownFieldBinding bind(@NonNull View view, @Nullable Object component) {
      // Narrows the base result, typed by the layout id, to this binding type.
      return (EddItemDropdownFieldBinding)bind(component, view, R.layout.edd_item_dropdown_field);
   }
   public abstract void setColors(@Nullable AppColors colors);
   public abstract void setQuestion(@Nullable Question value);
   /**
    * In the subclass the scope is used only to load the description image.
    */
   public abstract void setScope(@Nullable LifecycleCoroutineScope value);

    // Names the screens use for these views.
    public AutoCompleteTextView getEddQuestionFiled() {
        return answerInput;
    }
}

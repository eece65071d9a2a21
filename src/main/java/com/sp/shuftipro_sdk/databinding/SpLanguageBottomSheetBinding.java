/*
 * Declares the typed handle for the sp_language_bottom_sheet layout. It holds five view fields for
 * the search box, icon, sheet container, language list and title, plus the AppColors palette that
 * drives their colours. The static inflate overloads build a new view tree from that layout, and
 * the bind overloads wrap a view tree that already exists. The overloads without a component
 * argument forward to the deprecated ones, passing the default component.
 * SpLanguageBottomSheetBindingImpl implements setColors and applies the palette to the views.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SpLanguageBottomSheetBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final ImageView iconView;

  public final ConstraintLayout sheetLayout;

  public final RecyclerView languageList;

  public final TextView titleView;

  public AppColors mColors;

  /**
   * Unlike the other bindings here, this constructor takes the root view first and the binding
   * component last, and SpLanguageBottomSheetBindingImpl passes them in that order. The 0 given to
   * the superclass is the number of observable local fields, so no field of the palette is
   * observed for changes.
   */
  public SpLanguageBottomSheetBinding(View _root, EditText searchInput, ImageView iconView,
      TextView titleView, ConstraintLayout sheetLayout, RecyclerView languageList,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.sheetLayout = sheetLayout;
    this.languageList = languageList;
    this.titleView = titleView;
  }

  /**
   * Stores the palette and schedules a rebind. The views change only when executeBindings later
   * runs.
   */
  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sp_language_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sp_language_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an already inflated view. For the cast to this type to hold, the view must be the root
   * of sp_language_bottom_sheet.
   */
  public static SpLanguageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpLanguageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpLanguageBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.sp_language_bottom_sheet);
  }
}

/*
 * Declares the full-screen country picker's views (search box, list, title and root) and a colours
 * value. Its static inflate and bind methods all target R.layout.fragment_country. Unlike the
 * bottom-sheet variant it has no close icon, and the subclass implements setColors and the binding
 * itself.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class FragmentCountryBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final RecyclerView countryList;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * Last value given to setColors. It is null until set and is read by the subclass's
   * executeBindings.
   */
  public AppColors mColors;

  /**
   * Takes the component first. The subclass passes its slots in this parameter order.
   */
  public FragmentCountryBinding(Object _bindingComponent, View _root,
      EditText searchInput, ConstraintLayout rootLayout, RecyclerView countryList,
      TextView titleText) {
    // Declares no observed local fields, so onFieldChange never receives anything.
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.rootLayout = rootLayout;
    this.countryList = countryList;
    this.titleText = titleText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country, null, false, component);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentCountryBinding>inflateInternal(inflater, R.layout.fragment_country, root, attachToRoot, component);
  }

  public static FragmentCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_country layout for this cast to hold.
    return (FragmentCountryBinding)bind(component, view, R.layout.fragment_country);
  }
}

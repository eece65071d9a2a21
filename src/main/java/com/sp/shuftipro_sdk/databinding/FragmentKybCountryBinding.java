/*
 * Declares the typed view fields and bindable variables of the fragment_kyb_country layout:
 * fifteen views (inputs, buttons, text views, a progress bar and a country list) plus a colour
 * scheme, a MainViewModel and six nullable Boolean visibility flags. Callers feed data in through
 * the abstract setters. FragmentKybCountryBindingImpl implements them by storing the value,
 * marking a dirty bit and scheduling executeBindings, which turns the flags into view visibility,
 * applies the colours and passes the view model's pending list to the text views. The static bind
 * and inflate factories fill in the default component and end in the deprecated overloads, which
 * pass the layout id to the base class and cast the result.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentKybCountryBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView messageText;

  /**
   * Last value given to setColors; when it is null, FragmentKybCountryBindingImpl applies 0 for
   * every colour.
   */
  public AppColors mColors;

  /**
   * Its pendingList is what FragmentKybCountryBindingImpl passes to each phrase-text call; a null
   * view model means a null list is passed.
   */
  public MainViewModel mViewModel;

  /**
   * Null counts as false, which makes continueButton VISIBLE and buttonLayout INVISIBLE; true
   * swaps the two.
   */
  public Boolean mShowBottom;

  /**
   * True shows mboundView1 and hides mboundView4 with GONE; false or null does the reverse.
   */
  public Boolean mShowMiddle;

  /**
   * Drives emailInput and titleText between VISIBLE and GONE, and hintText together with
   * mShowExtra.
   */
  public Boolean mShowOptions;

  /**
   * Has an effect only on hintText, which is VISIBLE only when mShowOptions is also true.
   */
  public Boolean mShowExtra;

  /**
   * Drives phoneInput and subtitleText between VISIBLE and GONE, and footnoteText together with
   * mShowFooter.
   */
  public Boolean mShowTop;

  /**
   * footnoteText is VISIBLE only when both this flag and mShowTop are true; otherwise it is GONE.
   */
  public Boolean mShowFooter;

  public FragmentKybCountryBinding(Object _bindingComponent, View _root, Button continueButton,
      EditText emailInput, EditText phoneInput, EditText nameInput, LinearLayout buttonLayout,
      ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView countryRecycler,
      TextView titleText, TextView hintText, TextView subtitleText, TextView footnoteText,
      TextView emptyText, TextView headingText, TextView messageText) {
    // No observable local fields are registered, so data reaches the views only through the
    // setters below and a rebind.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.buttonLayout = buttonLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.countryRecycler = countryRecycler;
    this.titleText = titleText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.footnoteText = footnoteText;
    this.emptyText = emptyText;
    this.headingText = headingText;
    this.messageText = messageText;
  }

  /**
   * Each setter in FragmentKybCountryBindingImpl stores the value, ORs in its dirty bit and
   * requests a rebind; the views change later, in executeBindings, not during the call.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setShowBottom(@Nullable Boolean showBottom);

  public abstract void setShowMiddle(@Nullable Boolean showMiddle);

  public abstract void setShowOptions(@Nullable Boolean showOptions);

  public abstract void setShowExtra(@Nullable Boolean showExtra);

  public abstract void setShowTop(@Nullable Boolean showTop);

  public abstract void setShowFooter(@Nullable Boolean showFooter);

  public static FragmentKybCountryBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_kyb_country; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentKybCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKybCountryBinding)bind(component, view, R.layout.fragment_kyb_country);
  }

  @NonNull
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentKybCountryBinding)inflate(inflater, R.layout.fragment_kyb_country, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return (FragmentKybCountryBinding)inflate(inflater, R.layout.fragment_kyb_country, null, false, component);
  }
}

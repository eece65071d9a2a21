/*
 * Declares the typed view fields and bindable variables of the fragment_loader layout. These are
 * retry and cancel buttons, a logo image, a zoom view, a list, a progress bar, text views and
 * several containers, plus three nested bindings: one DeclineReasonsLayoutBinding and two
 * ImageViewContainerBinding objects. Four nullable variables (a MainViewModel, an AppColors and
 * two Boolean flags) are supplied through abstract setters that a concrete subclass must
 * implement. The static bind and inflate overloads fill in the default component and end in the
 * Object-component versions, which pass R.layout.fragment_loader to the base class and cast the
 * result.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLoaderBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button cancelButton;

  /**
   * A nested binding object rather than a view; the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final DeclineReasonsLayoutBinding declineReasonsLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * Together with secondImageContainer, two separate instances of the same nested binding type,
   * one per image slot.
   */
  @NonNull
  public final ImageViewContainerBinding firstImageContainer;

  @NonNull
  public final ImageViewContainerBinding secondImageContainer;

  /**
   * Typed as the project's ZoomClass rather than a framework view class.
   */
  @NonNull
  public final ZoomClass zoomView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * Starts null; the abstract setViewModel is the public way to change it.
   */
  public MainViewModel mViewModel;

  public AppColors mColors;

  /**
   * Nullable Boolean, so callers may leave it unset; the setter is implemented by a subclass.
   */
  public Boolean mShowHeader;

  public Boolean mShowFooter;

  public FragmentLoaderBinding(Object _bindingComponent, View _root, Button retryButton,
      Button cancelButton, DeclineReasonsLayoutBinding declineReasonsLayout, ImageView logoImage,
      ImageViewContainerBinding firstImageContainer,
      ImageViewContainerBinding secondImageContainer, ZoomClass zoomView, LinearLayout leftLayout,
      LinearLayout rightLayout, ConstraintLayout contentLayout, RecyclerView itemsRecycler,
      ConstraintLayout bottomLayout, ConstraintLayout topLayout, TextView titleText,
      TextView subtitleText, ProgressBar progressBar, TextView statusText) {
    // Reserves five observable local-field slots, unlike the 0 passed by the other bindings, so
    // changes in up to five observable objects can reach onFieldChange in a subclass.
    super(_bindingComponent, _root, 5);
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.declineReasonsLayout = declineReasonsLayout;
    this.logoImage = logoImage;
    this.firstImageContainer = firstImageContainer;
    this.secondImageContainer = secondImageContainer;
    this.zoomView = zoomView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout = contentLayout;
    this.itemsRecycler = itemsRecycler;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  /**
   * All four setters are abstract; a subclass decides how and when a new value reaches the views.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setShowHeader(@Nullable Boolean showHeader);

  public abstract void setShowFooter(@Nullable Boolean showFooter);

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view hierarchy already inflated from fragment_loader; the default component is filled
   * in.
   */
  public static FragmentLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's result is cast to this type, so the view is expected to be the root of a
    // fragment_loader hierarchy.
    return (FragmentLoaderBinding)bind(component, view, R.layout.fragment_loader);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoaderBinding)inflate(inflater, R.layout.fragment_loader, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return (FragmentLoaderBinding)inflate(inflater, R.layout.fragment_loader, null, false, component);
  }
}

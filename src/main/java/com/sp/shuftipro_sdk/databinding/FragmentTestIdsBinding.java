/*
 * Holds typed references to the views of the fragment_test_ids layout and the five variables bound
 * into it, and offers the entry points that inflate or attach that layout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_test_ids, which
 * returns an instance of a concrete subclass that implements the abstract setters. The m-prefixed
 * fields keep the latest values handed to those setters, and the getters read them back.
 * setIsLoading and getIsLoading are second names for the loading variable.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * The view fields are final and set once by the constructor. The variable fields change through
 * the setters that a subclass implements.
 */
public abstract class FragmentTestIdsBinding extends ViewDataBinding {
  public final CapturePreviewLayoutBinding capturePreviewLayout;

  public final ConstraintLayout clExploreDocumentation;

  public final View tab1Indicator;

  public final View tab2Indicator;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ZoomClass zoomView;

  public final ImageView zoomIcon;

  public final LinearLayout llTab1;

  public final LinearLayout llTab2;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final TextView titleText;

  public final LinearLayout tabContainer;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final TextView tipText;

  public final TextView descriptionText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * Each variable slot starts null until a setter stores a value, and the getters below return
   * whatever was last stored, null included.
   */
  public MainViewModel mViewModel;

  public AppColors mAppColors;

  public Boolean mShowCapturePreview;

  public Boolean mLoading;

  public Boolean mShowZoom;

  public FragmentTestIdsBinding(Object _bindingComponent, View _root,
      CapturePreviewLayoutBinding capturePreviewLayout, ConstraintLayout clExploreDocumentation,
      View tab1Indicator, View tab2Indicator, ImageView icon1, ImageView icon2, ZoomClass zoomView,
      ImageView zoomIcon, LinearLayout llTab1, LinearLayout llTab2, ConstraintLayout rootLayout,
      View divider, TextView titleText, LinearLayout tabContainer, RecyclerView recyclerView,
      TextView subtitleText, TextView tipText, TextView descriptionText, TextView bodyText,
      TextView footerText) {
    // The 1 asks ViewDataBinding to reserve one observed local field. FragmentTestIdsBindingImpl
    // uses that slot, id 0, for change events from the included capturePreviewLayout.
    super(_bindingComponent, _root, 1);
    this.capturePreviewLayout = capturePreviewLayout;
    this.clExploreDocumentation = clExploreDocumentation;
    this.tab1Indicator = tab1Indicator;
    this.tab2Indicator = tab2Indicator;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.zoomView = zoomView;
    this.zoomIcon = zoomIcon;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.tabContainer = tabContainer;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.descriptionText = descriptionText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  /** Getters that pair with the setters, so the screen can read the variables back. */
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public AppColors getAppColors() {
    return mAppColors;
  }

  public Boolean getShowCapturePreview() {
    return mShowCapturePreview;
  }

  public Boolean getShowZoom() {
    return mShowZoom;
  }

  public Boolean getIsLoading() {
    return mLoading;
  }

  /**
   * Alias for setLoading. Both names end in the same abstract setter, so they update one loading
   * variable.
   */
  public void setIsLoading(Boolean loading) {
    setLoading(loading);
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setAppColors(AppColors appColors);

  public abstract void setShowCapturePreview(Boolean showCapturePreview);

  public abstract void setLoading(Boolean loading);

  public abstract void setShowZoom(Boolean showZoom);

  @NonNull
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the inflated root is returned
    // without being added to root, which then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_test_ids and returns the binding created for it. The component is
    // passed through so that binding adapters can be looked up on it.
    return ViewDataBinding.<FragmentTestIdsBinding>inflateInternal(inflater, R.layout.fragment_test_ids, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentTestIdsBinding>inflateInternal(inflater, R.layout.fragment_test_ids, null, false, component);
  }

  public static FragmentTestIdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestIdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from fragment_test_ids. The cast
    // holds only when the view comes from that layout.
    return (FragmentTestIdsBinding)bind(component, view, R.layout.fragment_test_ids);
  }
}

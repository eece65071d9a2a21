/*
 * Holds the views of the sp_footer layout and the two variables it binds, colours and the main
 * view model, as the base type that screens inflate or attach to. Each static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind for the sp_footer layout. Overloads
 * that take no component pass the default binding component. Setting the variables is left
 * abstract: SpFooterBindingImpl implements it and drives the views from them.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class SpFooterBinding extends ViewDataBinding {
  public final ImageView logoLeft;

  public final ImageView logoRight;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout secondaryContainer;

  public final ImageView brandLogo;

  public final TextView bodySubTitleText;

  public final WebView brandWebView;

  public final WebView secondaryWebView;

  public AppColors mColors;

  public MainViewModel mViewModel;

  public SpFooterBinding(Object _bindingComponent, View _root,
      ImageView logoLeft, ImageView logoRight, ConstraintLayout footerContainer,
      ConstraintLayout secondaryContainer, ImageView brandLogo, TextView bodySubTitleText,
      WebView brandWebView, WebView secondaryWebView) {
    // The 2 sizes the table of observed fields, because the subclass watches two LiveData values,
    // in slots 0 and 1.
    super(_bindingComponent, _root, 2);
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.footerContainer = footerContainer;
    this.secondaryContainer = secondaryContainer;
    this.brandLogo = brandLogo;
    this.bodySubTitleText = bodySubTitleText;
    this.brandWebView = brandWebView;
    this.secondaryWebView = secondaryWebView;
  }

  /** The names the screens use for the footer's views. */
  public WebView getWebViewBrandLogo() {
    return brandWebView;
  }

  /**
   * Returns the secondary web view, whose visibility the subclass ties to the status flag and the
   * cancel value together.
   */
  public WebView getWebViewBrandLogoWhiteLable() {
    return secondaryWebView;
  }

  /**
   * Returns the right-hand logo, which the subclass shows and hides together with
   * secondaryWebView.
   */
  public ImageView getBrandLogoWhiteLabel() {
    return logoRight;
  }

  public ImageView getIvLogo() {
    return brandLogo;
  }

  /**
   * Alias for setColors, so the call marks the colour group dirty and schedules a rebind in the
   * subclass.
   */
  public void setAppColors(AppColors colors) {
    setColors(colors);
  }

  public abstract void setColors(AppColors colors);

  public abstract void setViewModel(MainViewModel viewModel);

  @NonNull
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to inflateInternal as given, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<SpFooterBinding>inflateInternal(inflater, R.layout.sp_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<SpFooterBinding>inflateInternal(inflater, R.layout.sp_footer, null, false, component);
  }

  public static SpFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpFooterBinding)bind(component, view, R.layout.sp_footer);
  }
}

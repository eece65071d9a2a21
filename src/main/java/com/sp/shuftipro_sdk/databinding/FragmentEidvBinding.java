/*
 * Exposes the fragment_eidv layout as a typed binding whose only view is a WebView, held in the
 * webView field. Callers get an instance either by inflating the layout or by binding a view that
 * was already inflated from it. Every static factory ends in one of the deprecated overloads,
 * which pass R.layout.fragment_eidv to the base class's bind or inflate and cast the result. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

@SuppressWarnings("unchecked")
public abstract class FragmentEidvBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public FragmentEidvBinding(Object _bindingComponent, View _root, WebView webView) {
    // The 0 means no observable local fields are registered, which is why
    // FragmentEidvBindingImpl.onFieldChange has nothing to react to.
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  public static FragmentEidvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEidvBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in is expected to be the root of a
    // fragment_eidv hierarchy.
    return (FragmentEidvBinding)bind(component, view, R.layout.fragment_eidv);
  }

  @NonNull
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentEidvBinding)inflate(inflater, R.layout.fragment_eidv, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied to the root view.
    return (FragmentEidvBinding)inflate(inflater, R.layout.fragment_eidv, null, false, component);
  }
}

/*
 * Declares the binding for the language_items layout: a root ConstraintLayout, a title TextView
 * and an AppColors variable. The static inflate and bind helpers all resolve to the library's
 * inflateInternal or bind with R.layout.language_items and cast the result. The overloads without
 * a component fill in DataBindingUtil's default component. Subclasses supply setColors and the
 * binding pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class LanguageItemsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the colors last given to setColors; the subclass reads it during executeBindings.
     */
    public AppColors mColors;

    public LanguageItemsBinding(Object _bindingComponent, View _root,
                                ConstraintLayout rootLayout, TextView titleText) {
        // The 0 is the count of observable fields this binding watches.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Implementations store the colors and schedule a rebind; null is allowed.
     */
    public abstract void setColors(@Nullable AppColors colors);

    @NonNull
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's generated binding type is this class; attachToRoot
        // decides whether the inflated view is added to root.
        return (LanguageItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.language_items, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (LanguageItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.language_items, null, false, component);
    }

    public static LanguageItemsBinding bind(@NonNull View view) {
        // Binds an already inflated language_items view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanguageItemsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LanguageItemsBinding) ViewDataBinding.bind(component, view, R.layout.language_items);
    }
}

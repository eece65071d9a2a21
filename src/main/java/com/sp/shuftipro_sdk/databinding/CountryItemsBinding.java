/*
 * Declares the country_items binding: three final view references and an AppColors variable
 * applied by the concrete subclass. Static factories either inflate the layout or attach to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default one
 * to the deprecated overloads that take it explicitly.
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

public abstract class CountryItemsBinding extends ViewDataBinding {

    /**
     * Palette last handed to setColors; the concrete binding reads it on each rebind.
     */
    public AppColors mColors;
    public CountryItemsBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , TextView bodyText
        , TextView tvCountryflag
        ) {
        // Zero observable local fields, so no watched object can mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.container = container;
        // The bodyText view is stored in the field named Intro.
        this.Intro = bodyText;
        this.tvCountryflag = tvCountryflag;
    }
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView Intro;
    @NonNull
    public final TextView tvCountryflag;

    public abstract void setColors(@Nullable AppColors colors);

    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates country_items and returns the binding created for it; with attachToRoot false
        // the view is not added to root.
        return (CountryItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_items, root, attachToRoot, component);
    }
    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the view comes back detached and without parent layout
        // params.
        return (CountryItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_items, null, false, component);
    }
    public static CountryItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CountryItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from country_items instead of inflating a new one.
        return (CountryItemsBinding) ViewDataBinding.bind(component, view, R.layout.country_items);
    }
}

/*
 * Declares the binding for the phone_country_items layout: a root ConstraintLayout, three
 * TextViews and an AppColors variable. The static inflate and bind helpers all resolve to the
 * library's inflateInternal or bind with R.layout.phone_country_items, then cast the result. The
 * overloads without a component pass DataBindingUtil's default component. Subclasses supply
 * setColors and the binding pass that applies the colors to the three texts.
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

public abstract class PhoneCountryItemsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * The colors last passed to setColors, read by the subclass during a binding pass.
     */
    public AppColors mColors;

    public PhoneCountryItemsBinding(Object _bindingComponent, View _root,
                                    ConstraintLayout rootLayout, TextView textFirst, TextView textSecond,
                                    TextView textThird) {
        // The 0 means the binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * Implementations store the value (null allowed), mark it dirty and request a rebind.
     */
    public abstract void setColors(@Nullable AppColors colors);

    @NonNull
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when this layout's generated binding is this class; attachToRoot
        // controls whether the view joins root.
        return (PhoneCountryItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_country_items, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller has to add the returned root view.
        return (PhoneCountryItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_country_items, null, false, component);
    }

    public static PhoneCountryItemsBinding bind(@NonNull View view) {
        // Wraps an already inflated phone_country_items view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneCountryItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view with the given component and casts the result to this class.
        return (PhoneCountryItemsBinding) ViewDataBinding.bind(component, view, R.layout.phone_country_items);
    }
}

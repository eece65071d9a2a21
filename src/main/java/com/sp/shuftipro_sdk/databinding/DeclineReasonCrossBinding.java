/*
 * Declares the decline_reason_cross binding: a container and a title text as final fields, plus an
 * AppColors variable set through the abstract setColors. Static factories inflate the layout or
 * attach to a view inflated from it, and overloads without a component fall back to
 * DataBindingUtil's default one.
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

public abstract class DeclineReasonCrossBinding extends ViewDataBinding {

    /**
     * Palette handed to setColors; the concrete binding reads it on each rebind.
     */
    public AppColors mColors;
    public DeclineReasonCrossBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , TextView titleText
        ) {
        // No observable local fields, so no watched object can mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
    }
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    public abstract void setColors(@Nullable AppColors colors);

    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates decline_reason_cross; the view is added to root only when attachToRoot is true.
        return (DeclineReasonCrossBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reason_cross, root, attachToRoot, component);
    }
    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and has no parent layout params.
        return (DeclineReasonCrossBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reason_cross, null, false, component);
    }
    public static DeclineReasonCrossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeclineReasonCrossBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from decline_reason_cross.
        return (DeclineReasonCrossBinding) ViewDataBinding.bind(component, view, R.layout.decline_reason_cross);
    }
}

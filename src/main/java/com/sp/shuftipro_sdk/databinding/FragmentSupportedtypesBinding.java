/*
 * Gives typed access to the four views of the fragment_supportedtypes layout and declares two
 * bindable variables, the main view model and colors. Static factories inflate the layout or
 * attach to a view already inflated from it, ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout's id. The concrete subclass fills the view fields through
 * the constructor. Values then arrive through the abstract setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentSupportedtypesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * executeBindings never touches this RecyclerView. Any adapter or item content has to be set
     * by the code holding the binding.
     */
    @NonNull
    public final RecyclerView recyclerSupportedTypes;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    public MainViewModel mMainViewModel;

    public AppColors mColors;

    public FragmentSupportedtypesBinding(Object _bindingComponent, View _root
            , ConstraintLayout layoutRoot, RecyclerView recyclerSupportedTypes, TextView textTitle
            , TextView textSubtitle) {
        // Zero because no observable fields are tracked; the implementation's onFieldChange always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.recyclerSupportedTypes = recyclerSupportedTypes;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    /**
     * Each implementation stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
    public abstract void setColors(@Nullable AppColors colors);

    /**
     * Inflates with no parent and the default binding component, so the root is returned
     * unattached.
     */
    @NonNull
    public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent and attachToRoot through with LayoutInflater's meaning.
     */
    @NonNull
    public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSupportedtypesBinding) ViewDataBinding.inflateInternal(inflater, com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSupportedtypesBinding) ViewDataBinding.inflateInternal(inflater, com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from fragment_supportedtypes.
     */
    public static FragmentSupportedtypesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupportedtypesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSupportedtypesBinding) ViewDataBinding.bind(component, view, com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes);
    }
}

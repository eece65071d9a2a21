/*
 * Declares typed fields for the requirement screen's title, subtitle, supported-types list and
 * continue button. It also holds colors and view model variables, whose getters return the stored
 * values. Construction only assigns the fields. inflate and bind pick the concrete subclass
 * through the data-binding library, and the subclass decides how setting a variable updates the
 * stored value.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

/** Binding for R.layout.fragment_requirement: what the user needs before starting, with the accepted document types. */
public abstract class FragmentRequirementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView supportedTypesList;
    @NonNull
    public final android.widget.Button btnContinue;
    public com.sp.shuftipro_sdk.models.AppColors mColors;
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;

    public FragmentRequirementBinding(Object _bindingComponent, View _root, android.widget.TextView titleText, android.widget.TextView subtitleText, androidx.recyclerview.widget.RecyclerView supportedTypesList, android.widget.Button btnContinue) {
        // 0 observed fields means this binding registers no field listeners.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.supportedTypesList = supportedTypesList;
        this.btnContinue = btnContinue;
    }

    public com.sp.shuftipro_sdk.models.AppColors getColors() {
        // Returns null until setColors has stored a value.
        return mColors;
    }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors);

    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel);

    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_requirement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, and the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    public static FragmentRequirementBinding bind(@NonNull View view) {
        // Reuses a view already inflated from fragment_requirement instead of creating a new tree.
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_requirement);
    }
}

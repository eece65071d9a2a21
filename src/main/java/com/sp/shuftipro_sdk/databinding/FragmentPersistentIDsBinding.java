/*
 * Declares the typed view fields and the view model and colors variables for the persistent-IDs
 * screen. It also gives static inflate and bind entry points that go through the data-binding
 * library with the default component. The abstract setters are left to a subclass matched to the
 * layout.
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

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for R.layout.fragment_persistent_i_ds: a title, subtitle and footer around the list of
 * kept identities a returning user may pick.
 */
public abstract class FragmentPersistentIDsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    public MainViewModel mViewModel;
    public AppColors mColors;

    public FragmentPersistentIDsBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView footerText) {
        // The 0 means this binding observes no fields, so no field listeners are set up.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setColors(@Nullable AppColors colors);

    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the concrete subclass by layout id. As with LayoutInflater, the
        // view is added to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_persistent_i_ds, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersistentIDsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_persistent_i_ds);
    }
}

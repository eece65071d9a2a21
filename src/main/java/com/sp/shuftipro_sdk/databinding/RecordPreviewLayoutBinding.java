/*
 * Declares the binding for the record_preview_layout screen: a title and subtitle, a RecyclerView
 * of items, a bar with primary and secondary buttons, a content layout and a root layout. It also
 * holds AppColors and MainViewModel variables set through abstract setters. The static helpers
 * inflate or bind R.layout.record_preview_layout through the library's inflateInternal or bind and
 * cast the result, using DataBindingUtil's default component when none is given. Two getters
 * expose the title and subtitle under the names the recording screen uses.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class RecordPreviewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Holds the colors passed to setColors, for a subclass's binding pass to read.
     */
    public AppColors mColors;

    /**
     * Holds the view model passed to setViewModel; it may be null.
     */
    public MainViewModel mViewModel;

    public RecordPreviewLayoutBinding(Object _bindingComponent, View _root,
                                      Button primaryButton, Button secondaryButton,
                                      ConstraintLayout contentLayout, LinearLayout buttonBar,
                                      ConstraintLayout rootLayout, TextView titleText,
                                      TextView subtitleText, RecyclerView itemsList) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.buttonBar = buttonBar;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
    }

    /**
     * Both setters accept null; implementations decide which views they refresh.
     */
    public abstract void setColors(@Nullable AppColors colors);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @NonNull
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the layout's generated binding is this class.
        return (RecordPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_preview_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller places the returned view.
        return (RecordPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_preview_layout, null, false, component);
    }

    public static RecordPreviewLayoutBinding bind(@NonNull View view) {
        // Binds an existing record_preview_layout view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view with the given component and casts the result to this class.
        return (RecordPreviewLayoutBinding) ViewDataBinding.bind(component, view, R.layout.record_preview_layout);
    }

    // Names the recording screen uses for these views.
    public TextView getTvPreviewDocText() {
        // Returns the same TextView as the titleText field, so changes made through either name
        // affect one view.
        return titleText;
    }

    public TextView getTvPreviewDocDescription() {
        // Returns the subtitleText view itself, not a copy.
        return subtitleText;
    }
}

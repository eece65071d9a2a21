/*
 * Declares the binding for the dropdown_item layout. It holds the row's check box, its enclosing
 * LinearLayout and a colors slot, and offers static factories that inflate or bind the layout. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and pass through to
 * the deprecated ones, which hand the layout id to ViewDataBinding. The concrete subclass supplies
 * setColors and the redraw.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

//Binding class for Dropdown Item
@SuppressWarnings("unused")
public abstract class DropdownItemBinding extends ViewDataBinding {
    /**
     * Read by the subclass when bindings run; assigning it directly sets no dirty bit, so use
     * setColors to get the check box recolored.
     */
    public AppColors colors;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout layout;
    public DropdownItemBinding(Object _bindingComponent, View _root, CheckBox checkBox, LinearLayout layout) {
        // The 0 tells ViewDataBinding there are no local observable fields to watch, so changes
        // reach this binding only through its setters.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.layout = layout;
    }
    public abstract void setColors(AppColors colors);
    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DropdownItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the dropdown_item layout id; attachToRoot decides
        // whether the inflated row is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item, null, false, component);
    }
    @Deprecated
    public static DropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for this layout id, so the cast narrows
        // it to this type.
        return (DropdownItemBinding)bind(component, view, R.layout.dropdown_item);
    }
}

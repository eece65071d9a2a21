/*
 * Concrete dropdown-row binding. It records in a bit field that colors changed, and when data
 * binding runs executeBindings it recolors the check box from the theme and subtitle colors.
 * setColors and setVariable mark bit 1, and invalidateAll sets bit 2 for a full redraw.
 * executeBindings takes and clears the bits under the lock before applying them.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

//Binding Implementation class for Dropdown Item
public class DropdownItemBindingImpl extends DropdownItemBinding {
    // bit 1: colors changed, bit 2: initial bind
    public long mDirtyFlags = -1L;
    public DropdownItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: mapBindings puts the root LinearLayout at index 0 and the check box at index
        // 1, which the casts in the next constructor rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    public DropdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox)bindings[1], (LinearLayout)bindings[0]);
        // Clears the layout tags that mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.layout.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value with bit 2, so the first executeBindings applies colors even
        // if setColors is never called.
        this.invalidateAll();
    }
    @Override
    public final void setColors(@Nullable AppColors colors) {
        this.colors = colors;
        synchronized(this) {
            // OR keeps any bit already pending, so a colors change does not cancel a full redraw
            // requested before it.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (6 == variableId) {
            // The same id 6 that setColors reports through notifyPropertyChanged; any other id
            // returns false to tell the caller this layout has no such variable.
            setColors((AppColors)value);
        } else {
            return false;
        }

        return true;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy then clear under the lock, so a setter called while the views update leaves a
            // fresh bit for a later pass.
            this.mDirtyFlags = 0L;
        }
        AppColors colors = this.colors;
        int dropdownTextColor = 0;
        int colorPrimary = 0;
        // Mask 3 covers both bits. With colors still null, for example on the first bind,
        // dropdownTextColor and colorPrimary stay 0 and 0 is passed to the adapter.
        if ((dirtyFlags & 3L) != 0L && colors != null) {
            dropdownTextColor = colors.getBodySubTitleTextColor();
            colorPrimary = colors.getThemeColor();
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapter.setCustomTextColorLink(this.checkBox, colorPrimary, dropdownTextColor);
        }
    }
}

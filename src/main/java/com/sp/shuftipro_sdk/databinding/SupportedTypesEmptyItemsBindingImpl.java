/*
 * Paints the background of the empty-list item with the palette's light theme colour. setVariable
 * stores the palette and sets bit 0x1, and invalidateAll sets 0x2. executeBindings consumes those
 * bits and calls BindingAdapter. The constructor's call to invalidateAll guarantees one pass, and
 * without a palette the colour used is 0.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SupportedTypesEmptyItemsBindingImpl extends SupportedTypesEmptyItemsBinding {

    public SupportedTypesEmptyItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot for the root layout, found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public SupportedTypesEmptyItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask later treats as a full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            // The palette is stored here directly because the base type declares no setColors. A
            // value that is neither an AppColors nor null makes the cast throw ClassCastException.
            this.mColors = (AppColors) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setVariable call during the pass
        // causes another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsThemeLightColor = 0;
        AppColors colors = mColors;

        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 = 1, so the light colour is
        // read. With a null palette it stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (colors != null) {
                    // read colors.themeLightColor
                    colorsThemeLightColor = colors.getThemeLightColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The light theme colour is passed for both colour arguments, with a null last
            // argument.
            BindingAdapter.setCustomBackGround(this.rootLayout, colorsThemeLightColor, colorsThemeLightColor, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): invalidate all
    */
}

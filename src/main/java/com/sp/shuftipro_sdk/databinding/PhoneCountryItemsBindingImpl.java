/*
 * Colors the three text views of a phone country list item with the body subtitle color from an
 * AppColors value. setColors stores the colors, sets bit 0 under the object's monitor and requests
 * a rebind. executeBindings snapshots and clears the flags, then recolors all three texts when
 * either the colors bit or the full-rebind bit is set. Construction leaves a full rebind pending.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class PhoneCountryItemsBindingImpl extends PhoneCountryItemsBinding {

    // Bit 0: colors changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    public PhoneCountryItemsBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Maps four views under root, indices 0 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    public PhoneCountryItemsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The array is not in parameter order: index 1 becomes textThird, while indices 2 and 3
        // become textFirst and textSecond.
        super(component, root, (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);

        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with bit 1 alone, which guarantees one full pass
        // after construction.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // The copy and the clear happen under one lock, so a concurrent setColors keeps its bit
        // for the following pass.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = 0;
        AppColors colors = this.mColors;
        // With flags 0x1 or 0x2, the value & 3 is nonzero and the color is read; if colors is
        // null, 0 is passed to all three views.
        if ((localDirtyFlags & 3) != 0) {
            if (colors != null) {
                androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = colors.getBodySubTitleTextColor();
            }
        }
        if ((localDirtyFlags & 3) != 0) {
            // All three texts get the same color, so one read serves them.
            BindingAdapter.setCustomTextColor(this.textFirst, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textSecond, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textThird, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning bit 1 clears a pending bit 0, but bit 1 alone still passes the mask-3
            // test.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 holds the colors.
        if (6 == variableId) {
            // A non-AppColors value fails the cast with a ClassCastException.
            setColors((AppColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 6 matches the id setVariable uses for colors.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}

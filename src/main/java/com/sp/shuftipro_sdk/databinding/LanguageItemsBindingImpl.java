/*
 * Applies the body subtitle color from an AppColors value to the title text of a language list
 * item. setColors stores the value, sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the object's monitor, then recolors the title when either the colors
 * bit or the full-rebind bit was set. The constructor starts with a full rebind pending.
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

public class LanguageItemsBindingImpl extends LanguageItemsBinding {

    // Bit 0: colors changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    public LanguageItemsBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Maps two views under root: index 0 is the root layout and index 1 is the title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    public LanguageItemsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to just bit 1, so the first pass colors the title even before setColors
        // is called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // The snapshot and clear happen atomically, so a setColors call made during the pass
        // leaves its bit for the next pass.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = 0;
        AppColors colors = this.mColors;

        // For example, after setColors flags are 0x1, and 0x1 & 3 is nonzero, so the color is
        // read; if colors is null the text color passed on is 0.
        if ((localDirtyFlags & 3L) != 0) {
            if (colors != null) {
                androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = colors.getBodySubTitleTextColor();
            }
        }
        if ((localDirtyFlags & 3L) != 0) {
            BindingAdapter.setCustomTextColor(this.titleText, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true from construction until the first pass, since the flags never start at
        // zero.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 holds the colors.
        if (6 == variableId) {
            // Routes through setColors, so the dirty bit and change notification happen exactly as
            // with a direct call.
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
        // Uses id 6, the same id setVariable accepts for colors.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}

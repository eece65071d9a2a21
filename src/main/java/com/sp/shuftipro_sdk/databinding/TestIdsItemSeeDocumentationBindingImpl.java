/*
 * Binds the see-documentation item by finding two views in the inflated tree and tinting the
 * explore icon with the theme color from AppColors. Changes are batched in mDirtyFlags, with 0x1
 * for colors and 0x2 for a full invalidation. executeBindings applies them when the scheduled
 * rebind runs.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class TestIdsItemSeeDocumentationBindingImpl extends TestIdsItemSeeDocumentationBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root and the icon take slots 0 and 1 by tag, and these two ids take slots 2 and 3,
        // so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.tv_need_more_option, 2);
        sViewsWithIds.put(R.id.tv_explore_documentation, 3);
    }
    public long mDirtyFlags = -1L;

    public TestIdsItemSeeDocumentationBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }
    public TestIdsItemSeeDocumentationBindingImpl(DataBindingComponent component, View root, Object[] parts) {
        super(component, root
                , (android.widget.ImageView) parts[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[0]
                );
        this.ivExploreIcon.setTag(null);
        this.seeDocumentationLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the icon is tinted even before colors arrive; the tint is 0
        // while colors is unset.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the current AppColors are not picked up until id
        // 6 is set again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of colors
        if (6 == variableId) {
            // Storing the value, setting the bit, notifying and rescheduling happen inline here
            // because the base type declares no setColors, so this is the only path that sets
            // colors.
            this.mColors = (com.sp.shuftipro_sdk.models.AppColors) variable;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means any later setter call schedules its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsThemeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // If colors is null, colorsThemeColor stays 0 and the adapter still runs, so
                // clearing colors resets the tint to 0.
                if (colors != null) {
                    // read colors.ThemeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTint(this.ivExploreIcon, colorsThemeColor);
        }
    }
}

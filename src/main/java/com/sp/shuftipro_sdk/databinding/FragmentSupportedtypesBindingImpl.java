/*
 * Implements the fragment_supportedtypes binding with a three-bit dirty mask: 0x1 for the main
 * view model, 0x2 for colors and 0x4 for full invalidation. Setters OR in their bit and request a
 * rebind. executeBindings clears the mask under the lock. It applies background and text colors
 * when 0x6 matches and the title phrase when 0x5 matches. No LiveData is observed, so the screen
 * changes only through the setters or invalidateAll.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentSupportedtypesBindingImpl extends FragmentSupportedtypesBinding  {

    /**
     * The RecyclerView is located by its resource id and lands in slot 3; the other views fill
     * slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sp.shuftipro_sdk.R.id.rv_supportedTypes, 3);
    }

    /**
     * 4 is the number of binding slots. This layout has no includes, so null is passed for them.
     */
    public FragmentSupportedtypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public FragmentSupportedtypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The views are already located, so their tags are cleared. The RecyclerView's tag is left
        // as it is.
        this.layoutRoot.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, which only the title-phrase mask 0x5 includes.
     */
    @Override
    public void setMainViewModel(@Nullable MainViewModel Model) {
        this.mMainViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which only the color mask 0x6 includes.
     */
    @Override
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * 0x4 is in both masks, so the next pass recolors the views and resets the title phrase.
     * Assigning it also replaces the all-ones initial value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is registered for observation, so there is never a field change to record.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        return false;
    }

    /**
     * Example: after only setMainViewModel, the snapshot is 0x1. That matches 0x5 but not 0x6, so
     * only the title phrase is set and the colors stay as they were.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        AppColors colors = mColors;
        // pendingList is a plain field and is read only when 0x5 matches. Changes on the same
        // model need setMainViewModel or invalidateAll to appear.
        long mainViewModelDirty = dirtyFlags & 0x5L;
        List mainViewModelPendingList = mainViewModelDirty != 0 && mainViewModel != null ? mainViewModel.pendingList : null;
        long colorsDirty = dirtyFlags & 0x6L;
        int colorsBodyTitleTextColor;
        int colorsBackGroundColor;
        int colorsBodySubTitleTextColor;

        // A dirty but null colors object yields 0 for all three colors, and those are still
        // applied.
        if (colorsDirty != 0 && colors != null) {
            colorsBackGroundColor = colors.getBackGroundColor();
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
        } else {
            colorsBackGroundColor = 0;
            colorsBodyTitleTextColor = 0;
            colorsBodySubTitleTextColor = 0;
        }
        if (colorsDirty != 0) {
            // The whole colors object is passed along with the background color, so the adapter
            // receives null when no colors were set.
            BindingAdapter.topRoundedBackground(this.layoutRoot, colors, colorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.textTitle, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textSubtitle, colorsBodySubTitleTextColor);
        }
        if (mainViewModelDirty != 0) {
            // The phrase is set after the title color, in the same pass, on the same view.
            BindingAdapter.setPhraseText(this.textTitle, "3270", mainViewModelPendingList);
        }
    }

    /**
     * Routes id 61 and id 6 to their setters and returns true. Other ids return false, and a wrong
     * object type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setMainViewModel((MainViewModel) variable);
            return true;
        }
        if (6 == variableId) {
            setColors((AppColors) variable);
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Applies an AppColors value to the single PasteAwareEditText of an OTP item. setVariable stores
 * the colors and raises a dirty bit, and executeBindings later turns the dirty bits into a text
 * color and a stroked, filled background on that field. The dirty-bit field is shared by the
 * setter and the binding pass and is guarded by the object's own monitor. The constructor marks a
 * full rebind, so the first pass paints the field even if colors were never set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText;

public class ItemOtpBindingImpl extends ItemOtpBinding {

    /**
     * The edit text at binding index 1 of the two-entry view array; it is the only view this
     * binding styles.
     */
    public final PasteAwareEditText mboundView0;
    // Bit 0: colors changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    public ItemOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the two tagged views under root (index 0 is the root layout, index 1 is the edit
        // text) and passes them to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    public ItemOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        mboundView0 = (PasteAwareEditText) bindings[1];
        mboundView0.setTag(null);
        // Tags on the bound views are cleared first, and setRootTag then links root to this
        // binding.
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with just the full-rebind bit and
        // requests a pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetStrokeColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBackGroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = 0;
        AppColors colors = this.mColors;
        // Mask 3 covers both bits, so flags 0x1 (colors set) or 0x2 (full rebind) both read the
        // colors; with null colors all three values stay 0.
        if ((localDirtyFlags & 3) != 0) {
            if (colors != null) {
                androidxDatabindingViewDataBindingSafeUnboxColorsGetStrokeColor = colors.getStrokeColor();
            }
            if (colors != null) {
                androidxDatabindingViewDataBindingSafeUnboxColorsGetBackGroundColor = colors.getBackGroundColor();
            }
            if (colors != null) {
                androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = colors.getBodySubTitleTextColor();
            }
        }
        if ((localDirtyFlags & 3) != 0) {
            BindingAdapter.setCustomTextColor(mboundView0, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor);
            // The background gets the stroke color, the fill color and a fixed 10.0F, which the
            // adapter receives as its last argument.
            BindingAdapter.setCustomBackGround(mboundView0, androidxDatabindingViewDataBindingSafeUnboxColorsGetStrokeColor, androidxDatabindingViewDataBindingSafeUnboxColorsGetBackGroundColor, 10.0F);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending colors bit is dropped. Nothing is lost,
            // because bit 1 alone passes the mask-3 test and the colors are read again.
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
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 holds the colors.
        if (6 == variableId) {
            // A value of any type other than AppColors fails this cast with a ClassCastException;
            // unknown ids return false instead.
            this.mColors = (AppColors) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

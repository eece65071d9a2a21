/*
 * Applies one value, the body-subtitle text color from AppColors, to the reason TextView.
 * setColors stores the palette, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the mask under the lock and, when either bit is set, reads
 * the color and passes it to BindingAdapter.setCustomTextColor.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class ResultReasonItemsBindingImpl extends ResultReasonItemsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // bullet_view_left has no expressions and is found by id into slot 2 of the three-slot
        // array.
        sViewsWithIds.put(R.id.bullet_view_left, 2);
    }
    // bit 0: colors, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public ResultReasonItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ResultReasonItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        // The mask starts at -1 and is narrowed to the full-rebind bit, so the first pass colors
        // the text even before setColors is called.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps a setColors call made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsBodySubTitleTextColor = 0;
        AppColors colors = this.colors;

        // The 0x3 test covers both bits. For example, setColors(null) leaves 0x1, the test passes,
        // the read is skipped and the text color is set to 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (colors != null) {
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTextColor(this.reasonText, colorsBodySubTitleTextColor);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds the slider_item_full_width layout, which has no variables or expressions. The constructor
 * maps the views, clears the root's binding tag and stores this binding on the root, and
 * executeBindings only clears the dirty mask.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public class SliderItemFullWidthBindingImpl extends SliderItemFullWidthBinding  {

    /**
     * Five views with ids go to slots 1 to 5 of the six-slot array, and slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.doc_preview_txt_rl, 1);
        sViewsWithIds.put(R.id.iv_resultImage, 2);
        sViewsWithIds.put(R.id.tv_zoomableImage, 3);
        sViewsWithIds.put(R.id.video_container, 4);
        sViewsWithIds.put(R.id.sliderVideoPreview, 5);
    }

    public long mDirtyFlags = -1L;
    public SliderItemFullWidthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public SliderItemFullWidthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // One bit marks a pending pass; because the pass writes nothing, it only affects
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing under the lock makes hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id and value is reported as accepted, and nothing is stored.
        return true;
    }
}

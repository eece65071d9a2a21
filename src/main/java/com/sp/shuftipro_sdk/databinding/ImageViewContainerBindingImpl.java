/*
 * Connects the image container's four views, found by id, to this binding and tracks the single
 * dirty bit the data binding library uses to schedule rebinding. The constructor maps the views
 * and then calls invalidateAll to mark the binding dirty. requestRebind later leads to
 * executeBindings, which only clears the bit because no view here reads a variable.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Binds R.layout.image_view_container. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class ImageViewContainerBindingImpl extends ImageViewContainerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 4, and these slots must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tv_label, 4);
    }

    public ImageViewContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four id-mapped views. null means the layout has
        // no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageViewContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        setRootTag(root);
        // Marks the new binding dirty so that its first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a full invalidation replaces any earlier bits
            // with the one bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, so callers must use the typed setter. The false return
        // tells the library the id is not handled here.
        return false;
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        // Only the dirty bit changes. The lock keeps this update from racing with executeBindings
        // clearing the bit on another thread.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Once the bit is cleared under the lock, hasPendingBindings reports false until a
            // setter or invalidateAll raises it again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

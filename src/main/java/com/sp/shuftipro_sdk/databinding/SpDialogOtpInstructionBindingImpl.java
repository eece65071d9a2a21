/*
 * Fills the code-instruction dialog's binding with its four views, found by id, and tracks one
 * dirty bit for the data binding library. setColors stores the colors and schedules a rebind.
 * executeBindings then only clears the bit, since no view reads a variable.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;

/**
 * Binds R.layout.sp_dialog_otp_instruction. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class SpDialogOtpInstructionBindingImpl extends SpDialogOtpInstructionBinding {

    /**
     * Ids map to slots 1 to 4 in the same order as the superclass constructor's view parameters;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.iv_cross_btn, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
    }

    public SpDialogOtpInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SpDialogOtpInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        setRootTag(root);
        // Marks the binding dirty so that its first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 1, the only bit this class uses.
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
        // Returns false for every id, so the colors must be set with setColors.
        return false;
    }

    @Override
    public void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors) {
        // The value is stored before the bit is raised, so the pass that follows sees it.
        this.mColors = colors;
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
            // Clearing the bit ends the pending state, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set before the constructor runs invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

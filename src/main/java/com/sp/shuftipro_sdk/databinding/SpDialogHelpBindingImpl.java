/*
 * Connects the help dialog's views, found by id, to this binding and keeps the colors and
 * verification data for the dialog's code to read back. Each setter stores its value and raises
 * the single dirty bit. requestRebind later calls executeBindings, which only clears the bit
 * because no view reads a variable. Any view changes have to be made by the code that holds the
 * binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;

/**
 * Binds R.layout.sp_dialog_help. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class SpDialogHelpBindingImpl extends SpDialogHelpBinding {

    /**
     * Twelve ids map to slots 1 to 12, matching the casts in the private constructor; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.input_edit, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.option_one, 5);
        sViewsWithIds.put(R.id.option_two, 6);
        sViewsWithIds.put(R.id.option_three, 7);
        sViewsWithIds.put(R.id.option_four, 8);
        sViewsWithIds.put(R.id.option_group, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.message_text, 12);
    }

    public SpDialogHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve views, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SpDialogHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view type the layout gives that id, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        setRootTag(root);
        // Starts the binding dirty so that one pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No id is accepted; the colors and verification data go only through their typed setters.
        return false;
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        // The value is stored first and the dirty bit is raised afterwards under the lock, so the
        // pass that follows sees the new value.
        this.colors = colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setVerificationData(@Nullable VerificationData verificationData) {
        // null is stored as given, and executeBindings does not read this value.
        this.verificationData = verificationData;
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
            // Only the bit is cleared; no view changes here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

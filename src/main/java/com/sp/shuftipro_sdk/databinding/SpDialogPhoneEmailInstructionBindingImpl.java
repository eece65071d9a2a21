/*
 * Data binding for the phone and email dialog layout. The public constructor has mapBindings walk
 * the inflated root once and fill an array by the slots in sViewsWithIds. The private constructor
 * hands slots 1 to 13 to the superclass as typed views. Dirty flags drive rebinding: invalidateAll
 * and setColors set a bit and request a rebind, and executeBindings clears the flags without
 * touching any view.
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
 * Binds R.layout.sp_dialog_phone_email_instruction. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class SpDialogPhoneEmailInstructionBindingImpl extends SpDialogPhoneEmailInstructionBinding {

    /**
     * Each id's slot must match the index the private constructor reads back; for example,
     * R.id.tv_timer at 11 is read as bindings[11] and cast to a TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPhoneNumber, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.country_code_text, 3);
        sViewsWithIds.put(R.id.flexLayout, 4);
        sViewsWithIds.put(R.id.code_selection, 5);
        sViewsWithIds.put(R.id.tvResend, 6);
        sViewsWithIds.put(R.id.processed_btn, 7);
        sViewsWithIds.put(R.id.btn_retake, 8);
        sViewsWithIds.put(R.id.ll_verify, 9);
        sViewsWithIds.put(R.id.tv_otp_message, 10);
        sViewsWithIds.put(R.id.tv_timer, 11);
        sViewsWithIds.put(R.id.tv_error, 12);
        sViewsWithIds.put(R.id.cross_icon, 13);
    }

    public SpDialogPhoneEmailInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot (13), so every mapped id fits in the array; slot 0
        // is never read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SpDialogPhoneEmailInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view's class in the layout, or inflation throws
        // ClassCastException; slot 5 (code_selection) is taken only as a plain View.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings, which then clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all-ones starting value drops to the single bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from an invalidateAll or setColors call until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is matched, so a generic setVariable call is ignored and reports false;
        // colours reach this binding only through setColors.
        return false;
    }

    @Override
    public void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mColors = colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a bound object never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

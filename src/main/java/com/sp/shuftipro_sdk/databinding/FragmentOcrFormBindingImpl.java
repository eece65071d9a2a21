/*
 * Connects the OCR form layout's views to the typed fields of FragmentOcrFormBinding. A static
 * table gives each view id a slot. The public constructor has mapBindings fill a 34-slot array
 * from the inflated tree, and the private constructor casts each slot to its field type. setColors
 * stores the value, sets a dirty bit and asks for a rebind. executeBindings later clears that bit
 * without touching any view, so mDirtyFlags is the only state the rebind cycle reads and writes.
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
 * Binds R.layout.fragment_ocr_form. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class FragmentOcrFormBindingImpl extends FragmentOcrFormBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left out of the table, so
     * entries run from 1 to 33. Each number must stay in step with the index cast in the private
     * constructor, or a view lands in the wrong field or the cast throws ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_gender, 1);
        sViewsWithIds.put(R.id.et_nationality, 2);
        sViewsWithIds.put(R.id.et_dob, 3);
        sViewsWithIds.put(R.id.et_issue_date, 4);
        sViewsWithIds.put(R.id.et_expiry_date, 5);
        sViewsWithIds.put(R.id.et_business_incorporation_date, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.switch_full_name, 8);
        sViewsWithIds.put(R.id.et_name_full_field, 9);
        sViewsWithIds.put(R.id.switch_name_first, 10);
        sViewsWithIds.put(R.id.et_name_first_field, 11);
        sViewsWithIds.put(R.id.switch_name_middle, 12);
        sViewsWithIds.put(R.id.et_name_middle_field, 13);
        sViewsWithIds.put(R.id.switch_name_last, 14);
        sViewsWithIds.put(R.id.et_name_last_field, 15);
        sViewsWithIds.put(R.id.switch_doc_num, 16);
        sViewsWithIds.put(R.id.et_doc_num_field, 17);
        sViewsWithIds.put(R.id.switch_dob, 18);
        sViewsWithIds.put(R.id.switch_issue_date, 19);
        sViewsWithIds.put(R.id.switch_expiry_date, 20);
        sViewsWithIds.put(R.id.switch_gender, 21);
        sViewsWithIds.put(R.id.switch_nationality, 22);
        sViewsWithIds.put(R.id.switch_address, 23);
        sViewsWithIds.put(R.id.et_address, 24);
        sViewsWithIds.put(R.id.tv_nationality_head, 25);
        sViewsWithIds.put(R.id.tv_data_mask, 26);
        sViewsWithIds.put(R.id.et_cred_num_field1, 27);
        sViewsWithIds.put(R.id.et_cred_num_field3, 28);
        sViewsWithIds.put(R.id.ll_credit_debit, 29);
        sViewsWithIds.put(R.id.et_slash, 30);
        sViewsWithIds.put(R.id.et_business_name, 31);
        sViewsWithIds.put(R.id.switch_business_name, 32);
        sViewsWithIds.put(R.id.incorporation_data_switch, 33);
    }

    public FragmentOcrFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: slots 0 to 33, one more than the highest index in sViewsWithIds.
        // Null for includes means no child bindings are built for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private FragmentOcrFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. A slot whose id is not found in the
        // inflated tree stays null and is passed on as a null field.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[18]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[19]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[20]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[21]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[22]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[32]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[33]
            );
        // Tags the root so a later bind on the same view finds this binding instead of making a
        // new one.
        setRootTag(root);
        // Marks the layout dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the single flag bit this binding uses, so
            // setting it means everything is stale.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero flag means a rebind is queued that executeBindings has not yet cleared.
            // With no included layouts, there are no children to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers of the generic setter that no variable id is accepted
        // here.
        return false;
    }

    @Override
    public void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors) {
        // Stored before the flag is raised, so a rebind that runs right after sees the new value.
        this.mColors = colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no view here reads a bound value. Afterwards
            // hasPendingBindings returns false until the next setter or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1. Every later read and write in this class holds the lock on
     * this.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

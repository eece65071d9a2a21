/*
 * Builds the concrete dialog binding. A five-slot array from mapBindings gives the root and the
 * four views, and executeBindings paints them from the AppColors variable. Two dirty bits are
 * used: invalidateAll sets 0x2 and setAppColors sets 0x1. A pass reads and clears both under the
 * lock, then styles the views if either bit was set and colours are present.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

/** The dialog's views are found by id; colours are applied when set. */
public class DialogboxSpCoreBindingImpl extends DialogboxSpCoreBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
        sViewsWithIds.put(R.id.btn_negative, 4);
    }

    public DialogboxSpCoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogboxSpCoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 6 is accepted, and any other id returns false. A value that is not an AppColors
        // throws ClassCastException, while null passes the cast and clears the colours.
        if (6 == variableId) {
            setAppColors((AppColors) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAppColors(@Nullable AppColors appColors) {
        this.mAppColors = appColors;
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. So a setter that runs during the
            // styling below sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mAppColors;
        // Worked case: construction leaves 0x2, setAppColors makes it 0x3, and 0x3 & 0x3 is
        // non-zero. With colours present, the root and all four views are styled; with colours
        // null, the views keep their look from the layout.
        if ((dirtyFlags & 0x3L) != 0 && colors != null) {
            // The root uses the background colour as both border and fill, with the same 20f
            // radius as the two buttons below.
            getRoot().setBackground(colors.createRoundedRectangleDrawable(colors.getBackGroundColor(), colors.getBackGroundColor(), 20f));
            BindingAdapter.setCustomTextColor(tvTitle, colors.getBodyTitleTextColor());
            BindingAdapter.setCustomTextColor(tvMessage, colors.getBodySubTitleTextColor());
            btnPositive.setBackground(colors.createRoundedRectangleDrawable(colors.getPrimaryBtnBorderColor(), colors.getPrimaryBtnBackGroundColor(), 20f));
            btnPositive.setTextColor(colors.getPrimaryBtnTextColor());
            btnNegative.setBackground(colors.createRoundedRectangleDrawable(colors.getSecondaryBtnBorderColor(), colors.getSecondaryBtnBackGroundColor(), 20f));
            btnNegative.setTextColor(colors.getSecondaryBtnTextColor());
        }
    }

    // dirty flags: 0x1 colors, 0x2 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}

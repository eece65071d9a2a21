/*
 * Colours the orientation dialog from an AppColors palette. setColors or setVariable stores the
 * palette and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears
 * those bits under the object lock before handing the colours to BindingAdapter. Because the
 * constructor calls invalidateAll, one pass always runs after construction, using zeros when no
 * palette is set yet.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SpOrientationDialogBindingImpl extends SpOrientationDialogBinding  {

    public SpOrientationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, one per view. No id map is given, so all three views are found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public SpOrientationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the dialog container, 1 the title and 2 the message. The message is read from
        // slot 2 even though it is listed before the title.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.dialogLayout.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. Together with the 0x3 mask in executeBindings,
                // this forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled, and any other id returns false.
        if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(AppColors Colors) {
        // Stores the palette before marking it dirty so the next pass reads it. Null is accepted
        // and leads to zero colours.
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so a change made during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsBodyTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        AppColors colors = mColors;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the palette
        // is read if present.
        if ((dirtyFlags & 0x3L) != 0) {

                if (colors != null) {
                    // read colors.bodyTextColor
                    colorsBodyTextColor = colors.getBodyTextColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background colour is passed as both colour arguments, together with 20.0f. The
            // message gets the body text colour and the title gets the title text colour.
            BindingAdapter.setCustomBackGround(this.dialogLayout, colorsBackGroundColor, colorsBackGroundColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.messageView, colorsBodyTextColor);
            BindingAdapter.setCustomTextColor(this.titleView, colorsBodyTitleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): invalidate all
    */
}

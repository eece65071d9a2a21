/*
 * Fills one supported-type row: the IconTextModel gives the icon and the label text, and AppColors
 * gives the icon tint and the label colour. Setting either variable sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits under the lock and updates only
 * the views of the changed group. Nothing is observed, so onFieldChange always returns false.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class SpItemSupportedTypesBindingImpl extends SpItemSupportedTypesBinding {

    public SpItemSupportedTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 slots: 0 is itemContainer, 1 is iconImage and 2 is typeText; no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public SpItemSupportedTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.itemContainer.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, so the first pass sets the icon,
                // text, tint and colour.
                mDirtyFlags = 0x4L;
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

    // variable ids: 63 icon text, 6 colors
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setIconText((com.sp.shuftipro_sdk.models.IconTextModel) variable);
        }
        else if (6 == variableId) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIconText(com.sp.shuftipro_sdk.models.IconTextModel IconText) {
        this.mIconText = IconText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Copied and cleared under the lock, so a setter called during the pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconTextIcon = 0;
        java.lang.String iconTextValue = null;
        com.sp.shuftipro_sdk.models.IconTextModel iconText = mIconText;
        java.lang.Integer colorsIconColor = null;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsBodySubTitleTextColor = 0;

        // 0x5 is the icon text or rebind-all bit; a null model leaves icon 0 and text null, which
        // the setters receive as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (iconText != null) {
                    // read iconText.icon
                    iconTextIcon = iconText.getIcon();
                    // read iconText.value
                    iconTextValue = iconText.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // colorsIconColor is an Integer, so with colours null setCustomIconTint receives
                // null rather than 0.
                if (colors != null) {
                    // read colors.iconColor
                    colorsIconColor = colors.getIconColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.iconImage, iconTextIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, iconTextValue);
        }
        // 0x6 is the colours or rebind-all bit; a model change alone does not reapply the tint or
        // the label colour.
        if ((dirtyFlags & 0x6L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.iconImage, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.typeText, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag: 0x1 icon text, 0x2 colors, 0x4 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Colours a supported-type list item from an AppColors palette. It sets two container backgrounds,
 * an icon tint that may be absent, two text colours and a theme tint on a second image. setColors
 * or setVariable stores the palette and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the object lock, then calls BindingAdapter for each coloured
 * view. The constructor ends with invalidateAll, so the first pass runs even with no palette,
 * passing zeros and a null icon colour.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SupportedTypesItemsBindingImpl extends SupportedTypesItemsBinding  {

    /**
     * innerLinearLayout and tempView are located by view id into slots 6 and 7. Slots 0 to 5 come
     * from views carrying binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sup_type_inner_ll, 6);
        sViewsWithIds.put(R.id.tempView, 7);
    }

    public SupportedTypesItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, matching the eight view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public SupportedTypesItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 innerLayout, 1 rootFrame, 2 iconView, 3 titleView, 4 subTitleView, 5
        // tintedIconView, 6 innerLinearLayout and 7 tempView. The constructor parameters follow a
        // different order, so both lists must change together.
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Only the six tagged views are cleared here. innerLinearLayout and tempView were found by
        // id, and executeBindings never touches them.
        this.iconView.setTag(null);
        this.innerLayout.setTag(null);
        this.rootFrame.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.tintedIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which the 0x3 mask in executeBindings treats as a
                // full pass.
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
        // Only variable id 6 is handled, and other ids return false.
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
        // Setting null clears the palette. The next pass then sends zeros and a null icon colour.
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
        // Snapshot and reset under the lock, so a palette set during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon colour is kept as an Integer, so without a palette it stays null rather than 0,
        // and setCustomIconTint receives null. The other colours default to 0.
        Integer colorsIconColor = null;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeLightColor = 0;
        int colorsThemeBackGroundColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;
        AppColors colors = mColors;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so all six palette
        // values are read if a palette exists.
        if ((dirtyFlags & 0x3L) != 0) {

                if (colors != null) {
                    // read colors.iconColor
                    colorsIconColor = colors.getIconColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.themeLightColor
                    colorsThemeLightColor = colors.getThemeLightColor();
                    // read colors.themeBackGroundColor
                    colorsThemeBackGroundColor = colors.getThemeBackGroundColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each container uses one colour for both colour arguments: the light theme colour on
            // innerLayout and the theme background on rootFrame. The images get the icon colour
            // and the theme colour, and the texts get the sub-title and title colours.
            BindingAdapter.setCustomBackGround(this.innerLayout, colorsThemeLightColor, colorsThemeLightColor, null);
            BindingAdapter.setCustomBackGround(this.rootFrame, colorsThemeBackGroundColor, colorsThemeBackGroundColor, null);
            BindingAdapter.setCustomIconTint(this.iconView, colorsIconColor);
            BindingAdapter.setCustomTextColor(this.subTitleView, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleView, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTint(this.tintedIconView, colorsThemeColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): invalidate all
    */
}

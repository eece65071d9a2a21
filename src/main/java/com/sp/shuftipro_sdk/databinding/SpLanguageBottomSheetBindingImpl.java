/*
 * Applies an AppColors palette to the language bottom sheet's views. setColors or setVariable
 * stores the palette and sets a dirty bit, then requestRebind schedules the work. executeBindings
 * later reads and clears the bits under the object lock and pushes the colours through
 * BindingAdapter helpers. The constructor calls invalidateAll, so the first pass runs even before
 * any palette is set, and in that case every colour passed on is 0. These methods read and write
 * mDirtyFlags only inside synchronized blocks.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SpLanguageBottomSheetBindingImpl extends SpLanguageBottomSheetBinding  {

    /**
     * Maps the language list's view id to slot 4 of the bindings array, so mapBindings finds that
     * view by its id. The other four views are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_language_list, 4);
    }

    public SpLanguageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one slot per view field. No include layouts are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public SpLanguageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order. Slot 0 is the sheet container, 1 the
        // title, 2 the icon, 3 the search input and 4 the list. Changing one side without the
        // other hands a view to the wrong field or throws ClassCastException.
        super(root
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , bindingComponent
            );
        // Clears the binding tags of the tagged views. languageList was found by id, so its tag is
        // left alone.
        this.searchInput.setTag(null);
        this.iconView.setTag(null);
        this.sheetLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // By this point the mDirtyFlags initializer has already set every bit. This call replaces
        // them with 0x2, so the first executeBindings applies colours.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending colour bit is dropped. 0x2 alone still
                // makes the next pass apply every colour from mColors.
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
        // Only variable id 6 is accepted. Any other id returns false and changes nothing.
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
        // The field is written before the dirty bit, so the later executeBindings sees the new
        // palette. A null palette is allowed and yields zero for every colour.
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 6 are told about the change before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A setColors that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsStrokeColor = 0;
        int colorsBodyBackGroundColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;
        AppColors colors = mColors;

        // 0x3 covers both the colour bit and the invalidate-all bit. For example, after setColors
        // alone the flags are 0x1, and 0x1 & 0x3 = 1, so the palette is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null palette the locals stay 0, and the adapters receive those zeros.
                if (colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodyBackGroundColor
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        // The same mask gates the view updates. searchInput gets the sub-title colour plus the
        // stroke and body background with a null last argument, and iconView gets the theme tint.
        // sheetLayout gets a top-rounded background built from the palette itself and its
        // background colour.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapter.setCustomTextColor(this.searchInput, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.searchInput, colorsStrokeColor, colorsBodyBackGroundColor, null);
            BindingAdapter.setCustomTint(this.iconView, colorsThemeColor);
            BindingAdapter.topRoundedBackground(this.sheetLayout, colors, colorsBackGroundColor);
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

/*
 * Fills in the bottom-sheet country binding. It maps the inflated views into a five-slot array,
 * stores an AppColors value, and pushes its colours into the search box, close icon, title and
 * rounded root when bindings run. setColors and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, and reapplies
 * every colour if either bit is set. The list view is only located and is never coloured.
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

public class FragmentBottomSheetDialogCountryBindingImpl extends FragmentBottomSheetDialogCountryBinding {

    /**
     * Lists views found by resource id rather than by a binding tag. The list goes to slot 4 of
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_country_list, 4);
    }

    public FragmentBottomSheetDialogCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots, one for each view the constructor below casts. There are no
        // included layouts, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public FragmentBottomSheetDialogCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must follow the view order in the layout. A wrong slot shows up as a
        // ClassCastException here or as a wrongly coloured view.
        super(root
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , bindingComponent
            );
        // Clears the tags that mapBindings used to find these views. The list was found by id, so
        // it is not touched.
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can return it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies the colours even if
        // setColors is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. The colours bit is dropped, but
                // 0x2 alone still passes the 0x3 mask.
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
        // 6 is the variable id this layout uses for colors. Any other id returns false, so the
        // caller knows the value was not taken.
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
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that colors changed, before the rebind is
        // scheduled.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset together under the lock. A setColors that arrives
            // during the pass sets a fresh bit and triggers another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        int colorsStrokeColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        // Example: after setColors the flags are 0x1, and 0x1 & 0x3 = 1, so the colours are read.
        // With null colors, every colour stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colors != null) {
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // colors itself is passed too, so the adapter receives null when no colours were set.
            BindingAdapter.topRoundedBackground(this.rootLayout, colors, colorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.searchInput, colorsBodySubTitleTextColor);
            // The search box uses the stroke colour and the sheet's general background colour,
            // with no corner value (null).
            BindingAdapter.setCustomBackGround(this.searchInput, colorsStrokeColor, colorsBackGroundColor, null);
            BindingAdapter.setCustomTint(this.closeIcon, colorsThemeColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
    }

    // dirty flag bits: 0x1 colors, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

}

/*
 * Applies one AppColors palette to the container and the primary icon of the edd_item_image
 * layout. A dirty-bit field records what has changed. setVariable sets bit 0x1 for colors and
 * invalidateAll sets 0x2, and each then requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and sends the color values through the shared BindingAdapter
 * helpers. secondaryIcon is located by its view id and stored, but nothing in this class writes to
 * it.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public class EddItemImageBindingImpl extends EddItemImageBinding  {

    /**
     * Maps a view id to its slot in the bindings array. The view with id imageView goes to slot 3,
     * which the constructor casts to secondaryIcon.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 3);
    }

    public EddItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 4 slots. Slots 0 to 2 are found
        // through the layout's binding tags, and slot 3 is found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public EddItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tagged views now sit directly in fields, so their tags are cleared after mapping.
        this.container.setTag(null);
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the invalidate bit. The first
                // executeBindings sees 0x2, which passes the 0x3 test, so every color is applied.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled. Any other id changes nothing and makes the method return
        // false.
        if (6 == variableId) {
            this.mColors = (AppColors) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        int colorsBodyBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;

        if ((dirtyFlags & 0x3L) != 0) {



                // When colors is null, all four values stay 0 and are still passed to the
                // adapters. Clearing the palette therefore pushes zero colors instead of keeping
                // the old ones.
                if (colors != null) {
                    // read colors.bodyBackGroundColor
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.container, colorsBodySubTitleTextColor);
            // The stroke color and the body background color go into a single background call on
            // the container, together with the constant 20f.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.container, colorsStrokeColor, colorsBodyBackGroundColor, 20f);
            // Only the primary icon is tinted, using the theme color.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.icon, colorsThemeColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Implements the full-screen country picker binding: it maps four view slots and applies AppColors
 * to the search box, title and rounded root. setColors stores the value, sets bit 0x2 and requests
 * a rebind, while invalidateAll replaces the flags with 0x4. executeBindings takes and clears the
 * flags under the lock and recolours when either bit is present. A view model can be passed
 * through setVariable, but it has no effect on any view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class FragmentCountryBindingImpl extends FragmentCountryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list has no binding tag, so it is found by id into slot 3. It is never coloured.
        sViewsWithIds.put(R.id.rv_country_list, 3);
    }

    public FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: the root, title, search box and list. There are no includes, hence
        // the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the mapping tags on the three tagged views. The list was found by id and is not
        // touched.
        this.searchInput.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass colour the views even without a call to
        // setColors.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 mask just as the colours bit does.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (61 == variableId) {
            // accepted without being bound
            MainViewModel viewModel = (MainViewModel) variable;
            return true;
        }
        // 6 is the colours id here, as in the other bindings. Ids not listed return false.
        if (6 == variableId) {
            setColors((AppColors) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's properties hear about id 6 before the rebind is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with no observed fields there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets in one step under the lock, so a concurrent setColors is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        int colorsStrokeColor = 0;
        int colorsBodyBackGroundColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;

        // Example: after the constructor the flags are 0x4, and 0x4 & 0x6 = 4, so the colours are
        // read. They stay 0 if colors is null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (colors != null) {
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapter.setCustomTextColor(this.searchInput, colorsBodySubTitleTextColor);
            // The search box background uses the stroke colour and the body background colour,
            // with no corner value. The bottom-sheet version uses the general background colour
            // instead.
            BindingAdapter.setCustomBackGround(this.searchInput, colorsStrokeColor, colorsBodyBackGroundColor, null);
            // colors is passed as well, so the adapter sees null when no colours were set.
            BindingAdapter.topRoundedBackground(this.rootLayout, colors, colorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
    }

    // dirty flag bits: 0x2 colors, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

}

/*
 * Binds a screen holding a RecyclerView and three text views to a MainViewModel and an AppColors.
 * setViewModel and setColors store their value, OR a dirty bit under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits and runs only the blocks they select.
 * Those blocks pass the colors and the view model's pendingList to BindingAdapter calls. The
 * constructor calls invalidateAll, which sets the bit every block tests, so the first pass applies
 * everything.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentPersistentIDsBindingImpl extends FragmentPersistentIDsBinding  {


    // dirty bits: 0x1 view model, 0x2 colors, 0x4 rebind everything
    public long mDirtyFlags = -1L;


    public FragmentPersistentIDsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array, one slot per bound view, and the next constructor
        // casts each slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    public FragmentPersistentIDsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
            // Clears the tag each bound view carried so mapBindings could locate it.
            this.rootLayout.setTag(null);
            this.recyclerView.setTag(null);
            this.titleText.setTag(null);
            this.subtitleText.setTag(null);
            this.footerText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies colors and phrase text even
        // if no setter has been called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 lies inside both masks 0x5 and 0x6, so it already
            // covers the view-model and colors blocks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has cleared the bits, and true again after any
            // setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind here.
        return false;
    }

    @Override
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 61 is the id that setVariable routes to this setter, and 6 plays the same role for
        // setColors.
        notifyPropertyChanged(61);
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass sets its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        List viewModelPendingList = null;
        int colorsStrokeColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        // Runs for the view-model bit or the rebind-all bit. With a null view model, pendingList
        // stays null and is still passed to setPhraseText below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null colors every color stays 0, and those zeros are still applied in the
                // next block.
                if (colors != null) {
                    // read Colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read Colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read Colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read Colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read Colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setColors alone leaves 0x2. Since 0x2 & 0x6 is nonzero, these views are
            // recolored, while 0x2 & 0x5 is 0, so the title phrase is not reapplied.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.recyclerView, colorsStrokeColor, colorsBackGroundColor, 10.0f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.footerText, colorsThemeColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText gets a color from the block above and its phrase text here, and each is
            // redone only when its own bit is dirty.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "3526", viewModelPendingList);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for the two ids this layout binds and false for any other, so the caller
        // can tell the variable does not belong here. A value of the wrong type throws
        // ClassCastException at its cast.
        if (61 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        if (6 == variableId) {
            setColors((AppColors) variable);
            return true;
        }
        return false;
    }
}

/*
 * Keeps the record-preview screen's buttons, texts and content background in step with an
 * AppColors palette, and gives both buttons phrase text drawn from a MainViewModel's pendingList.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the mask under the object's lock, reads only the inputs
 * whose bits are set, and writes them to the views through BindingAdapter. The constructor maps
 * the inflated tree into nine slots, clears the binding tags and calls invalidateAll so the first
 * pass covers every view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class RecordPreviewLayoutBindingImpl extends RecordPreviewLayoutBinding  {

    /**
     * Views with no expressions are found by id: mapBindings puts llPagger in slot 6, viewPager in
     * slot 7 and dotsLayout in slot 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llPagger, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.dotsLayout, 8);
    }
    // bit 0: appColors, bit 1: viewModel, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public RecordPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, matching the indexes the next constructor casts; slots 0 to 5 hold
        // the views the layout tags for binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public RecordPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, with every bit set; this narrows it to the full-rebind bit so
        // the first pass writes every view even if no variable was set, using 0 colors and a null
        // list.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                // The mask is replaced with 0x8, not ORed, and 0x8 falls in both the 0x9 colors
                // test and the 0xa view-model test, so the next pass rewrites both groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll mark anything
        // dirty.
        return false;
    }

    @Override
    public final void setColors(AppColors AppColors) {
        this.mColors = AppColors;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x9 test but not the 0xa test, so the next pass redoes
            // colors and leaves the phrase text as it is.
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the one setVariable routes here; requestRebind schedules executeBindings rather
        // than running it now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes only the 0xa test, so a new view model rewrites the two phrase texts
            // and none of the colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when appColors is null, so a missing palette paints every bound
        // color as 0.
        int appColorsPrimaryBtnTextColor = 0;
        int appColorsSecondaryBtnTextColor = 0;
        int appColorsBackGroundColor = 0;
        int appColorsSecondaryBtnBorderColor = 0;
        int appColorsSecondaryBtnBackGroundColor = 0;
        int appColorsBodyTitleTextColor = 0;
        int appColorsPrimaryBtnBorderColor = 0;
        int appColorsBodySubTitleTextColor = 0;
        int appColorsPrimaryBtnBackGroundColor = 0;
        AppColors appColors = this.mColors;
        MainViewModel viewModel = this.mViewModel;
        List viewModelPendingList = null;

        // For example, after setViewModel alone the mask is 0x2; 0x2 & 0x9 is 0, so these reads
        // are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                if (appColors != null) {
                    // read appColors.primaryBtnTextColor
                    appColorsPrimaryBtnTextColor = appColors.getPrimaryBtnTextColor();
                    // read appColors.secondaryBtnTextColor
                    appColorsSecondaryBtnTextColor = appColors.getSecondaryBtnTextColor();
                    // read appColors.backGroundColor
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.secondaryBtnBorderColor
                    appColorsSecondaryBtnBorderColor = appColors.getSecondaryBtnBorderColor();
                    // read appColors.secondaryBtnBackGroundColor
                    appColorsSecondaryBtnBackGroundColor = appColors.getSecondaryBtnBackGroundColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.primaryBtnBorderColor
                    appColorsPrimaryBtnBorderColor = appColors.getPrimaryBtnBorderColor();
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.primaryBtnBackGroundColor
                    appColorsPrimaryBtnBackGroundColor = appColors.getPrimaryBtnBackGroundColor();
                }

        }

        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        // Writes use the same masks as the reads, so a view is only touched when its inputs were
        // read in this pass.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, appColorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.primaryButton, appColorsPrimaryBtnBorderColor, appColorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.secondaryButton, appColorsSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.secondaryButton, appColorsSecondaryBtnBorderColor, appColorsSecondaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.contentLayout, appColorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, appColorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapter.setPhraseText(this.primaryButton, "1221", viewModelPendingList);
            BindingAdapter.setPhraseText(this.secondaryButton, "36", viewModelPendingList);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids 6, 61 and 74 return true and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else if (61 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (74 == variableId) {
            View view = (View) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Fills the EDD form binding from a nine-slot array and applies colours and phrase text whenever
 * colors or viewModel change. setColors sets bit 0x1 and setViewModel sets bit 0x2, and each then
 * requests a rebind. invalidateAll sets 0x10, which both tests in executeBindings include.
 * executeBindings copies and clears the flags under the lock, reads colour ints or the pending
 * list only for the blocks whose bits are set, and hands them to the project's BindingAdapter
 * helpers. No observable fields are registered, so only the setters and invalidateAll cause work.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.eddModel.Page;

import java.util.List;

public class FramentEddBindingImpl extends FramentEddBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression go in slots 4 to 8, which together with slots
        // 0 to 3 gives the nine slots that mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eddform, 4);
        sViewsWithIds.put(R.id.ns_questions, 5);
        sViewsWithIds.put(R.id.ll_questions, 6);
        sViewsWithIds.put(R.id.tempView, 7);
        sViewsWithIds.put(R.id.eddBlurrView, 8);
    }

    public long mDirtyFlags = -1L;

    public FramentEddBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public FramentEddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field mapping: layoutRoot takes slot 8 (eddBlurrView), layoutQuestions slot 4
        // (eddform), scrollQuestions slot 5, llQuestions slot 6, eddBlurView slot 7 (tempView),
        // and layoutEddForm slot 0.
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[7]
            );
        // btnNext gets the string tag "Next", while the other bound views have their tags cleared.
        this.btnNext.setTag("Next");
        this.tvBodyTitle.setTag(null);
        this.layoutEddForm.setTag(null);
        this.btnSecondary.setTag(null);
        // Tags the root with this binding before the first full pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10 and overwrites any earlier bits. Because both tests below include
            // 0x10, the next pass runs both blocks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty here.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int btnNextPrimaryBorderColor = 0;
        int btnNextPrimaryTextColor = 0;
        int tvBodyTitleBodyTitleTextColor = 0;
        int btnNextPrimaryBackGroundColor = 0;
        int btnSecondarySecondaryTextColor = 0;
        int btnSecondarySecondaryBorderColor = 0;
        int btnSecondarySecondaryBackGroundColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = this.colors;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.viewModel;

        // This block runs for setColors (0x1) or a full pass. If colors is null, all seven ints
        // stay 0 and are still applied below.
        if ((dirtyFlags & 0x11L) != 0) {



                if (colors != null) {
                    // read colors.getPrimaryBtnBorderColor()
                    btnNextPrimaryBorderColor = colors.getPrimaryBtnBorderColor();
                    // read colors.getPrimaryBtnTextColor()
                    btnNextPrimaryTextColor = colors.getPrimaryBtnTextColor();
                    // read colors.getBodyTitleTextColor()
                    tvBodyTitleBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.getPrimaryBtnBackGroundColor()
                    btnNextPrimaryBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read colors.getSecondaryBtnTextColor()
                    btnSecondarySecondaryTextColor = colors.getSecondaryBtnTextColor();
                    // read colors.getSecondaryBtnBorderColor()
                    btnSecondarySecondaryBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.getSecondaryBtnBackGroundColor()
                    btnSecondarySecondaryBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                }
        }
        List viewModelPendingList = null;
        // Runs for setViewModel (0x2) or a full pass. The list stays null when no view model is
        // set.
        if ((dirtyFlags & 0x12L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.btnNext, btnNextPrimaryTextColor);
            // Both buttons get a background built from a border colour and a fill colour with the
            // fixed 20f argument. Primary colours go to btnNext and secondary colours go to
            // btnSecondary.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.btnNext, btnNextPrimaryBorderColor, btnNextPrimaryBackGroundColor, 20f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.tvBodyTitle, tvBodyTitleBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.btnSecondary, btnSecondarySecondaryTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.btnSecondary, btnSecondarySecondaryBorderColor, btnSecondarySecondaryBackGroundColor, 20f);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Each button gets its own fixed key string. With a null view model, both adapters are
            // called with a null list.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.btnNext, "46", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.btnSecondary, "2408", viewModelPendingList);
        }
    }
    @Override
    public void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void bindEdd() {
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        }
        else if (74 == variableId) {
            android.view.View view = (android.view.View) variable;
        }
        else if (64 == variableId) {
            Page page = (Page) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

/*
 * Turns the colours and the view model's statusFlag and cancelLiveData values into the background,
 * text colour and visibility of the footer views. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates just the views whose inputs changed. The status flag hides logoLeft
 * and secondaryContainer, and the cancel value is read only while that flag is true, to show
 * logoRight and secondaryWebView. The constructor clears binding tags and calls invalidateAll, so
 * the first pass writes every bound view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;

public class SpFooterBindingImpl extends SpFooterBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 are found through the R.id.webViewBrandLogo and R.id.iv_logo ids rather
        // than by binding tag, and no expression targets them, so the constructor leaves their
        // tags as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewBrandLogo, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
    }

    public SpFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 8 views indexed by slot, which the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public SpFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is footerContainer, slots 1 to 5 are the tagged views, and slots 6 and 7 are the
        // views found by id.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            , (android.webkit.WebView) bindings[4]
            );
        // The tags were needed only to locate the views, so they are cleared before any binding
        // runs.
        this.logoLeft.setTag(null);
        this.logoRight.setTag(null);
        this.footerContainer.setTag(null);
        this.secondaryContainer.setTag(null);
        this.bodySubTitleText.setTag(null);
        this.secondaryWebView.setTag(null);
        setRootTag(root);
        // Leaves only the 0x20 bit set in place of the all-ones start value, so the first pass
        // takes every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 already covers every group and older bits
                // add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass of executeBindings has cleared the flags, and
            // again after any setter or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 6 colors, 61 view model, 74 a View that is accepted but not bound
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // Marks only the colour group; the view model and LiveData bits are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass re-read statusFlag and cancelLiveData from the new view
            // model and move the observers over to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the statusFlag observer registered in executeBindings and slot 1 is
                // the cancelLiveData one; any other slot returns false.
                return onChangeViewModelStatusFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCancelLiveData = (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object;
                return onChangeViewModelCancelLiveData(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStatusFlag, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty, and a true result
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCancelLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets new bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        java.lang.Boolean viewModelStatusFlagGetValue = null;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCancelLiveDataGetValue = null;
        boolean viewModelStatusFlag = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStatusFlag1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCancelLiveData = null;
        boolean viewModelCancelLiveData1 = false;
        int colorsFooterBackGroundColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int viewModelStatusFlagViewGONEViewVISIBLE = 0;
        int viewModelCancelLiveDataViewGONEViewVISIBLE = 0;

        // 0x24 is the colour bit or rebind-all; with colours null, both colour values stay 0 and
        // are still applied below.
        if ((dirtyFlags & 0x24L) != 0) {
                if (colors != null) {
                    // read colors.footerBackGroundColor
                    colorsFooterBackGroundColor = colors.getFooterBackGroundColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        // 0x2b is the status, cancel, view model or rebind-all bit, so any of them re-reads the
        // status flag.
        if ((dirtyFlags & 0x2bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusFlag
                    viewModelStatusFlag1 = viewModel.statusFlag;
                }
                // Registering slot 0 even with null drops the observer on an old view model's
                // statusFlag and watches the new one.
                updateLiveDataRegistration(0, viewModelStatusFlag1);

                if (viewModelStatusFlag1 != null) {
                    // read viewModel.statusFlag.getValue()
                    viewModelStatusFlagGetValue = viewModelStatusFlag1.getValue();
                }

                // read viewModel.statusFlag.getValue()
                viewModelStatusFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusFlagGetValue);
            // Bits 0x100 to 0x800 exist only in this local copy and record which side of the
            // status flag was taken; 0x800 is what lets the cancel value be read below.
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelStatusFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2bL) != 0) {
                // the cancel live data is only read while the status flag is set
                if(viewModelStatusFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.statusFlag.getValue() ? View.GONE : View.VISIBLE
                viewModelStatusFlagViewGONEViewVISIBLE = ((viewModelStatusFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only with the status flag true is cancelLiveData read and observed in slot 1; with the
        // flag false, this block and its registration call are skipped.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelLiveData
                    viewModelCancelLiveData = viewModel.cancelLiveData;
                }
                updateLiveDataRegistration(1, viewModelCancelLiveData);


                if (viewModelCancelLiveData != null) {
                    // read viewModel.cancelLiveData.getValue()
                    viewModelCancelLiveDataGetValue = viewModelCancelLiveData.getValue();
                }


                // read viewModel.cancelLiveData.getValue()
                viewModelCancelLiveData1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCancelLiveDataGetValue);
        }
        // Example: status true and cancel true give true, so logoRight and secondaryWebView become
        // VISIBLE; status true with cancel null unboxes to false and gives GONE; status false
        // gives GONE whatever cancel holds.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read viewModel.statusFlag.getValue() ? viewModel.cancelLiveData.getValue() : false
                viewModelCancelLiveData1 = ((viewModelStatusFlag) ? (viewModelCancelLiveData1) : (false));
            if((dirtyFlags & 0x2bL) != 0) {
                if(viewModelCancelLiveData1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.statusFlag.getValue() ? viewModel.cancelLiveData.getValue() : false ? View.VISIBLE : View.GONE
                viewModelCancelLiveDataViewGONEViewVISIBLE = ((viewModelCancelLiveData1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x29 leaves out the cancel bit because these two views depend only on the status flag:
        // true hides them, and false or null shows them.
        if ((dirtyFlags & 0x29L) != 0) {

            this.logoLeft.setVisibility(viewModelStatusFlagViewGONEViewVISIBLE);
            this.secondaryContainer.setVisibility(viewModelStatusFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.logoRight.setVisibility(viewModelCancelLiveDataViewGONEViewVISIBLE);
            this.secondaryWebView.setVisibility(viewModelCancelLiveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Both colours come from the same AppColors read above, so they are reapplied only
            // together.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.footerContainer, colorsFooterBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodySubTitleText, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag: 0x1 status flag, 0x2 cancel live data, 0x4 colors, 0x8 view model, 0x20 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

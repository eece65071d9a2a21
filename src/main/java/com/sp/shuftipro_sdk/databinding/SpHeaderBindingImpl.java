/*
 * Colours set the text colours, header background and progress colour. The view model's header
 * index, remaining services, pending list and current service drive the progress value, step text
 * and phrase. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the inputs whose bits are
 * set and calls the BindingAdapter setters for the affected views. The constructor clears binding
 * tags and calls invalidateAll, so the first pass covers every bound view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;

public class SpHeaderBindingImpl extends SpHeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is found through the R.id.steper_header id, not by tag; no field or expression
        // uses it.
        sViewsWithIds.put(R.id.steper_header, 5);
    }

    public SpHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 6 slots: 0 is headerContainer, 1 to 4 are the tagged views, and 5 is
        // the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public SpHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.headerContainer.setTag(null);
        this.progressIndicator.setTag(null);
        this.phraseText.setTag(null);
        this.stepText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x10, so the first pass takes every branch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    // variable ids: 61 view model, 6 colors
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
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
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read header index, remaining services, current service
            // and pending list from the new view model, and re-register both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // Only the colour group is marked; the view model and LiveData bits are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the headerIndexLiveData observer and slot 1 the currentServiceLiveData
                // one; any other slot returns false.
                return onChangeViewModelHeaderIndexLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentServiceLiveData = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelCurrentServiceLiveData(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderIndexLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeaderIndexLiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field, and a true result lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentServiceLiveData(int fieldId) {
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
            // Copied and cleared under the lock, so changes that land mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelHeaderIndexLiveData = null;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        java.util.ArrayList<java.lang.String> viewModelRemainingServices = null;
        java.lang.Integer viewModelHeaderIndexLiveDataGetValue = null;
        int viewModelHeaderIndexLiveDataGetValueIntValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentServiceLiveData = null;
        java.lang.String viewModelCurrentServiceLiveDataGetValue = null;
        java.util.List viewModelPendingList = null;
        int colorsThemeColor = 0;
        int colorsHeaderBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodyTextColor = 0;

        // 0x17 is the header index, current service, view model or rebind-all bit; 0x15 and 0x16
        // split it by which LiveData is involved.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerIndexLiveData
                    viewModelHeaderIndexLiveData = viewModel.headerIndexLiveData;
                    // read viewModel.remainingServices
                    viewModelRemainingServices = viewModel.remainingServices;
                }
                // Passing null when there is no view model drops the old observer in slot 0.
                updateLiveDataRegistration(0, viewModelHeaderIndexLiveData);

                // A null LiveData or a null value both leave the index at 0 after safeUnbox, for
                // example before any index has been posted.
                if (viewModelHeaderIndexLiveData != null) {
                    // read viewModel.headerIndexLiveData.getValue()
                    viewModelHeaderIndexLiveDataGetValue = viewModelHeaderIndexLiveData.getValue();
                }

                // read viewModel.headerIndexLiveData.getValue()
                viewModelHeaderIndexLiveDataGetValueIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderIndexLiveDataGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentServiceLiveData
                    viewModelCurrentServiceLiveData = viewModel.currentServiceLiveData;
                }
                updateLiveDataRegistration(1, viewModelCurrentServiceLiveData);

                if (viewModelCurrentServiceLiveData != null) {
                    // read viewModel.currentServiceLiveData.getValue()
                    viewModelCurrentServiceLiveDataGetValue = viewModelCurrentServiceLiveData.getValue();
                }
            }
                // pendingList is read on any 0x17 change because both the step text and the phrase
                // take it; with no view model it stays null.
                if (viewModel != null) {
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (colors != null) {
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                    // read colors.headerBackGroundColor
                    colorsHeaderBackGroundColor = colors.getHeaderBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodyTextColor
                    colorsBodyTextColor = colors.getBodyTextColor();
                }
        }
        // setProgressOnGoingColor receives the whole AppColors object, which may be null, while
        // the other setters get ints that default to 0.
        if ((dirtyFlags & 0x18L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.headerContainer, colorsHeaderBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setProgressOnGoingColor(this.progressIndicator, colors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.stepText, colorsBodyTextColor);
        }
        // 0x15 means a new header index, a new view model or a full rebind; it recomputes both the
        // progress bar and the step text from the same index and remaining services.
        if ((dirtyFlags & 0x15L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setProgressBarValue(this.progressIndicator, viewModelHeaderIndexLiveDataGetValueIntValue, viewModelRemainingServices);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setStepValue(this.stepText, viewModelHeaderIndexLiveDataGetValueIntValue, viewModelRemainingServices, viewModelPendingList);
        }
        // 0x16 means the phrase follows the current service value and the pending list; a header
        // index change on its own does not touch it.
        if ((dirtyFlags & 0x16L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseForHeader(this.phraseText, viewModelCurrentServiceLiveDataGetValue, viewModelPendingList);
        }
    }
    // dirty flag: 0x1 header index, 0x2 current service, 0x4 view model, 0x8 colors, 0x10 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

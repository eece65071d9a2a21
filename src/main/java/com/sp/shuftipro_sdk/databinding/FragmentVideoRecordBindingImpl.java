/*
 * Binds the video-record screen's views to a view model, an AppColors theme and several nullable
 * Boolean flags, and hands part of the work to a nested binding for the included
 * record_preview_layout. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the object lock and updates
 * only the views whose bit, or the full-invalidation bit 0x1000, is set. The flags choose
 * View.VISIBLE or View.GONE for groups of views, while colours and phrase text go through the
 * project's BindingAdapter helpers. The nested binding shares the lifecycle owner, invalidation
 * and pending-binding state, and is executed at the end of every pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;

import java.util.List;

public class FragmentVideoRecordBindingImpl extends FragmentVideoRecordBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares 34 binding slots. The view in slot 0 includes record_preview_layout, and the
        // nested binding for that layout occupies slot 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"record_preview_layout"}, new int[]{18}, new int[]{R.layout.record_preview_layout});
        // Views that have an id but no binding expression are found by id and placed in slots 19
        // to 33, so the constructor can hand them to the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_main_supportedType, 19);
        sViewsWithIds.put(R.id.fl_face_capture, 20);
        sViewsWithIds.put(R.id.previewView, 21);
        sViewsWithIds.put(R.id.preview_temp_view, 22);
        sViewsWithIds.put(R.id.tv_countDown, 23);
        sViewsWithIds.put(R.id.llFlagSupportedType, 24);
        sViewsWithIds.put(R.id.tv_supportedType, 25);
        sViewsWithIds.put(R.id.tv_model, 26);
        sViewsWithIds.put(R.id.spLottieFlipAnimation, 27);
        sViewsWithIds.put(R.id.iv_button_Flash, 28);
        sViewsWithIds.put(R.id.iv_get_help, 29);
        sViewsWithIds.put(R.id.iv_button_capture, 30);
        sViewsWithIds.put(R.id.powered_by_container, 31);
        sViewsWithIds.put(R.id.powered_by, 32);
        sViewsWithIds.put(R.id.powered_by_shuftipro, 33);
    }

    /**
     * Holds one bit per bindable input plus 0x1000 for a full rebind. Starting at -1 sets every
     * bit, so the binding reports pending work from creation until the first executeBindings pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 34-slot array that the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 18 is the nested preview binding and slots 19 to 33 follow sViewsWithIds. Each cast
        // must match the type of the view stored in that slot, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[13]
            , (com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[22]
            , (androidx.camera.view.PreviewView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.sp.shuftipro_sdk.utilities.VideoPlayerView) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the views that carry binding expressions, because mapBindings has
        // already used those tags to fill the slots.
        this.backButton.setTag(null);
        // Marks recordPreviewLayout as contained in this binding, so rebind requests from the
        // nested binding are routed through this one.
        this.setContainedBinding(recordPreviewLayout);
        this.cameraContainer.setTag(null);
        this.indicator1.setTag(null);
        this.indicator2.setTag(null);
        this.indicator3.setTag(null);
        this.indicator4.setTag(null);
        this.overlayFrame1.setTag(null);
        this.overlayFrame2.setTag(null);
        this.overlayFrame4.setTag(null);
        this.timerText.setTag(null);
        this.recordButton.setTag(null);
        this.topLayout.setTag(null);
        this.statusText.setTag(null);
        this.videoPlayer.setTag(null);
        this.maskView.setTag(null);
        this.focusView.setTag(null);
        this.gridView.setTag(null);
        this.shadowView.setTag(null);
        // Tags the root view with this binding. invalidateAll then sets the 0x1000 bit, so the
        // first scheduled pass applies every branch of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        recordPreviewLayout.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (recordPreviewLayout.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x1000 instead of ORing into them. Every test in executeBindings
        // includes that bit, so the next pass refreshes all views, and the nested binding is
        // invalidated at the same time.
        synchronized(this) {
            mDirtyFlags = 4096L;
        }
        recordPreviewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordPreviewLayout((com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all properties marks bit 0x1, and no block in executeBindings tests that
     * bit. Returning true still lets ViewDataBinding request a rebind, and the nested binding is
     * executed at the end of every pass.
     */
    private boolean onChangeRecordPreviewLayout(com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBinding RecordPreviewLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showProgress = this.mShowProgress;
        java.lang.Boolean showDoneButton = this.mShowDoneButton;
        int cameraContainerVISIBLECameraContainerGONEViewGONEViewVISIBLE = 0;
        int viewModelIsShowDoneButtonViewGONEViewVISIBLE = 0;
        java.lang.Boolean showStartButton = this.showStartButton;
        java.lang.String viewModelReferenceValue = null;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.mViewModel;
        int appColorsGetBackGroundColor = 0;
        java.lang.Boolean showStopButton = this.mShowStopButton;
        com.sp.shuftipro_sdk.models.AppColors appColors = this.mAppColors;
        List viewModelPendingList = null;
        int showProgressVISIBLECameraContainerGONE = 0;
        int appColorsGetThemeColor = 0;
        java.lang.Boolean showRetryButton = this.mShowRetryButton;
        int showRetryButtonViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewVISIBLE = null;
        java.lang.Boolean viewVISIBLE2 = null;
        java.lang.Boolean viewVISIBLE3 = null;
        java.lang.Boolean viewVISIBLE4 = null;
        int showStopButtonViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewVISIBLE5 = null;
        int showStartButtonViewGONEViewVISIBLE = 0;

        // This block runs on a full invalidation (0x1000) or when bit 0x2 is set. safeUnbox turns
        // a null Boolean into false.
        if ((dirtyFlags & 0x1002L) != 0) {



                viewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
        }
        if ((dirtyFlags & 0x1008L) != 0) {



                viewVISIBLE2 = androidx.databinding.ViewDataBinding.safeUnbox(showStartButton);
        }
        // Bit 0x10 comes from setViewModel and selects the text block below.
        if ((dirtyFlags & 0x1010L) != 0) {



                // With a null view model the reference value and pending list stay null, and the
                // adapters below receive those nulls.
                if (viewModel != null) {
                    // read viewModel.referenceValue
                    viewModelReferenceValue = viewModel.referenceValue;
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        if ((dirtyFlags & 0x1040L) != 0) {



                // With null colours both colour ints stay 0 and are still passed to the adapters
                // below.
                if (appColors != null) {
                    // read appColors.getBackGroundColor()
                    appColorsGetBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.getThemeColor()
                    appColorsGetThemeColor = appColors.getThemeColor();
                }
        }
        // For example, setShowStopButton ORs 0x800, and 0x800 & 0x1800 is non-zero. On a pass
        // where only that setter ran, this read block and the stop-button visibility block are the
        // only ones that run.
        if ((dirtyFlags & 0x1800L) != 0) {



                viewVISIBLE5 = androidx.databinding.ViewDataBinding.safeUnbox(showStopButton);
        }
        if ((dirtyFlags & 0x1200L) != 0) {



                viewVISIBLE3 = androidx.databinding.ViewDataBinding.safeUnbox(showDoneButton);
        }
        if ((dirtyFlags & 0x1100L) != 0) {



                viewVISIBLE4 = androidx.databinding.ViewDataBinding.safeUnbox(showRetryButton);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            // showProgress true hides the nested preview root and shows cameraContainer. False or
            // null does the reverse.
            showProgressVISIBLECameraContainerGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewVISIBLE) ? View.GONE : View.VISIBLE;
            cameraContainerVISIBLECameraContainerGONEViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewVISIBLE) ? View.VISIBLE : View.GONE;
            recordPreviewLayout.getRoot().setVisibility(showProgressVISIBLECameraContainerGONE);
            this.cameraContainer.setVisibility(cameraContainerVISIBLECameraContainerGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // A true flag shows backButton. False or null sets it to GONE, which also takes it out
            // of the layout.
            showStartButtonViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewVISIBLE2) ? View.VISIBLE : View.GONE;
            this.backButton.setVisibility(showStartButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // One flag drives five views: the four indicators and overlayFrame1 always get the
            // same visibility.
            viewModelIsShowDoneButtonViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewVISIBLE3) ? View.VISIBLE : View.GONE;
            this.indicator1.setVisibility(viewModelIsShowDoneButtonViewGONEViewVISIBLE);
            this.indicator2.setVisibility(viewModelIsShowDoneButtonViewGONEViewVISIBLE);
            this.indicator3.setVisibility(viewModelIsShowDoneButtonViewGONEViewVISIBLE);
            this.indicator4.setVisibility(viewModelIsShowDoneButtonViewGONEViewVISIBLE);
            this.overlayFrame1.setVisibility(viewModelIsShowDoneButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            // The retry flag switches both overlay frames and the mask, focus, grid and shadow
            // views together.
            showRetryButtonViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewVISIBLE4) ? View.VISIBLE : View.GONE;
            this.overlayFrame2.setVisibility(showRetryButtonViewGONEViewVISIBLE);
            this.overlayFrame4.setVisibility(showRetryButtonViewGONEViewVISIBLE);
            this.maskView.setVisibility(showRetryButtonViewGONEViewVISIBLE);
            this.focusView.setVisibility(showRetryButtonViewGONEViewVISIBLE);
            this.gridView.setVisibility(showRetryButtonViewGONEViewVISIBLE);
            this.shadowView.setVisibility(showRetryButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // recordButton and videoPlayer share this one visibility value.
            showStopButtonViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewVISIBLE5) ? View.VISIBLE : View.GONE;
            this.recordButton.setVisibility(showStopButtonViewGONEViewVISIBLE);
            this.videoPlayer.setVisibility(showStopButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            // The background colour goes to the camera container and the theme colour tints the
            // record button. Both are applied through the project's BindingAdapter.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.cameraContainer, appColorsGetBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.recordButton, appColorsGetThemeColor);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // Passes a fixed key string and the view model's pending list to setPhraseText for the
            // timer text, and the reference value to setCountryFlag for the status text. Both
            // receive null when no view model is set.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.timerText, "3680", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCountryFlag(this.statusText, viewModelReferenceValue);
        }

        // Runs on every pass, so the nested preview binding applies its own pending changes
        // whatever bits were set here.
        executeBindingsOn(recordPreviewLayout);
    }
    /**
     * Written by setShowStartButton together with dirty bit 0x8, and read into a local at the
     * start of executeBindings.
     */
    private java.lang.Boolean showStartButton;
    // Method Stubs
    @Override
    public void setOnRecordClick() {
    }
    @Override
    public void setOnCloseClick() {
    }
    @Override
    public void setOnRetakeClick() {
    }
    // setters
    @Override
    public void setShowStopButton(@Nullable java.lang.Boolean ShowStopButton) {
        this.mShowStopButton = ShowStopButton;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x40 triggers the colour block, and observers are notified with id 6.
     */
    @Override
    public void setAppColors(@Nullable com.sp.shuftipro_sdk.models.AppColors AppColors) {
        this.mAppColors = AppColors;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setShowDoneButton(@Nullable java.lang.Boolean ShowDoneButton) {
        this.mShowDoneButton = ShowDoneButton;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        this.mShowDoneButton = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setShowStartButton(@Nullable java.lang.Boolean ShowStartButton) {
        this.showStartButton = ShowStartButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes both the timer phrase and the status text, because both read from the
     * view model.
     */
    @Override
    public void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x100 selects the retry visibility block for the six views it controls.
     */
    @Override
    public void setShowRetryButton(@Nullable java.lang.Boolean ShowRetryButton) {
        this.mShowRetryButton = ShowRetryButton;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setShowStopButton((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
            java.lang.Boolean showNextButton = (java.lang.Boolean) variable;
        }
        else if (8 == variableId) {
            setShowStartButton((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        }
        else if (74 == variableId) {
            android.view.View view = (android.view.View) variable;
        }
        else if (6 == variableId) {
            setAppColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else if (69 == variableId) {
            java.lang.Boolean showBackButton = (java.lang.Boolean) variable;
        }
        else if (53 == variableId) {
            setShowDoneButton((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            java.lang.Boolean isPhotoTaken = (java.lang.Boolean) variable;
        }
        else if (60 == variableId) {
            setShowRetryButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

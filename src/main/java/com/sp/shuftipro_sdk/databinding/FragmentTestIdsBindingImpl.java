/*
 * Implements the test-ids screen binding. It turns the view model, the colour set and three
 * Boolean flags into view text, colours and visibility, and it passes work on to the included
 * capture preview layout. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later snapshots and clears those bits,
 * computes only the values whose inputs changed, and applies them. Bit 0x80 stands for a full
 * refresh and is part of every mask, so invalidateAll reaches every block. The included
 * capturePreviewLayout is invalidated, rebound and given the lifecycle owner together with this
 * binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public class FragmentTestIdsBindingImpl extends FragmentTestIdsBinding {

    /**
     * These two tables describe where the included layout sits and which untagged views are found
     * by id while the view tree is scanned into a 21-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the bindings array. Slots 0 to 14 hold tagged views, slot 15 holds the
        // include, and slots 16 to 20 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include tagged capture_preview_layout sits inside the view at slot 0, and its
        // binding is stored in slot 15.
        sIncludes.setIncludes(0, 
            new String[] {"capture_preview_layout"},
            new int[] {15},
            new int[] {R.layout.capture_preview_layout});
        // Views without a binding tag are located by resource id and stored in slots 16 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTab1, 16);
        sViewsWithIds.put(R.id.llTab2, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.cl_explore_documentation, 19);
        sViewsWithIds.put(R.id.cl_sub_explore_documentation, 20);
    }
    /**
     * Starts with every bit set, and the constructor then replaces it with the full-refresh bit
     * 0x80. The bits are 0x1 for the included layout, 0x2 for viewModel, 0x8 for appColors, 0x10
     * for showCapturePreview, 0x20 for loading and 0x40 for showZoom.
     */
    public long mDirtyFlags = -1L;

    public FragmentTestIdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 21-element array using sIncludes and
        // sViewsWithIds. The next constructor unpacks that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentTestIdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so the slot numbers must match the layout. A
        // mismatch either fails the cast or wires the wrong view into a field.
        super(bindingComponent, root
            , (com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.sp.shuftipro_sdk.utilities.ZoomClass) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Marks this binding as the container of the included one, so the included binding's
        // rebind requests go through this binding.
        setContainedBinding(this.capturePreviewLayout);
        // Clears the binding tags that were read during mapping, so these views carry no leftover
        // tag.
        this.tab1Indicator.setTag(null);
        this.tab2Indicator.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        // zoomView gets a string tag instead of a cleared one, so any code that reads its tag sees
        // this value.
        this.zoomView.setTag("touch_listener_applied");
        this.zoomIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.tabContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.tipText.setTag(null);
        this.descriptionText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so that bind and DataBindingUtil.getBinding can find
        // it later.
        setRootTag(root);
        // Schedules the first full bind. Nothing is written to the views before executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending bits are replaced by the
                // full-refresh bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so a full refresh also redoes its bindings when
        // executeBindingsOn runs.
        capturePreviewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when any local bit is set. Otherwise they are pending only if
            // the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (capturePreviewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Numeric variable ids map to the typed setters. Returning false for an unknown id tells
        // the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        }
        else if (74 == variableId) {
            // accepted, but this layout does not bind it
            View view = (View) variable;
        }
        else if (6 == variableId) {
            setAppColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else if (51 == variableId) {
            setShowCapturePreview((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setShowZoom((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify property observers with the variable id, then request a rebind. The views change
        // only when executeBindings runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 feeds masks 0xa2 and 0x82, so a new view model refreshes the subtitle and
            // the five fixed phrases.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setAppColors(com.sp.shuftipro_sdk.models.AppColors appColors) {
        this.mAppColors = appColors;
        synchronized(this) {
            // Bit 0x8 feeds only mask 0x88, so a new colour set repaints colours without touching
            // texts or visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setShowCapturePreview(java.lang.Boolean showCapturePreview) {
        this.mShowCapturePreview = showCapturePreview;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x90, which controls the capture preview and tab container
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public final void setLoading(java.lang.Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x20 feeds only mask 0xa2. A loading change therefore re-reads pendingList and
            // re-chooses the subtitle key, and it leaves the other texts alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setShowZoom(java.lang.Boolean showZoom) {
        this.mShowZoom = showZoom;
        synchronized(this) {
            // Bit 0x40 feeds mask 0xc0, which controls zoom behaviour and the visibility of the
            // zoom view and icon.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so that both bindings observe data against
        // one lifecycle.
        capturePreviewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the included layout, is handled here. Any other id returns false,
                // meaning no rebind is requested.
                return onChangeCapturePreviewLayout((com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCapturePreviewLayout(com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBinding CapturePreviewLayout, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to none of the masks in executeBindings. The pass it
                    // triggers therefore only reruns executeBindingsOn for the included layout,
                    // and returning true requests that rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter that runs during the pass
            // sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelPendingList = null;
        // Variables are copied to locals so that each pass works on one consistent set, even if a
        // setter replaces a field in the meantime.
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;
        java.lang.Boolean showCapturePreview = mShowCapturePreview;
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean showZoom = mShowZoom;
        int androidxDatabindingViewDataBindingSafeUnboxShowCapturePreviewViewVISIBLEViewGONE = 0;
        int backGroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowCapturePreviewViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowCapturePreview = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowZoom = false;
        java.lang.String subtitlePhraseKey = null;
        int appColorsBodyTitleTextColor = 0;
        int appColorsBodySubTitleTextColor = 0;
        int strokeColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowZoomViewVISIBLEViewGONE = 0;
        java.lang.Integer appColorsIconColor = null;
        int appColorsThemeColor = 0;

        // Reads the inputs for masks 0xa2 and 0x82. Every bit of 0x82 is also in 0xa2, so
        // pendingList has always been read before the phrase block below uses it.
        if ((dirtyFlags & 0xa2L) != 0) {

                // With no view model, pendingList stays null, and null is what the phrase adapters
                // receive.
                if (viewModel != null) {
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? "7412" : "7407"
                subtitlePhraseKey = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? ("7412") : ("7407"));
        }
        // With a null colour set, every int colour stays 0 and iconColor stays null. Those
        // defaults are still applied in the colour block below.
        if ((dirtyFlags & 0x88L) != 0) {



                if (appColors != null) {
                    // read appColors.backGroundColor
                    backGroundColor = appColors.getBackGroundColor();
                    // read appColors.strokeColor
                    strokeColor = appColors.getStrokeColor();
                    // read appColors.iconColor
                    appColorsIconColor = appColors.getIconColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.themeColor
                    appColorsThemeColor = appColors.getThemeColor();
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                }
        }
        // safeUnbox maps a null flag to false, so an unset showCapturePreview hides the preview
        // and shows the tabs.
        if ((dirtyFlags & 0x90L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showCapturePreview)
                androidxDatabindingViewDataBindingSafeUnboxShowCapturePreview = androidx.databinding.ViewDataBinding.safeUnbox(showCapturePreview);
                if((dirtyFlags & 0x90L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowCapturePreview) {
                            dirtyFlags |= 0x8200L;
                    }
                    else {
                            dirtyFlags |= 0x4100L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(showCapturePreview) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowCapturePreviewViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxShowCapturePreview) ? (View.VISIBLE) : (View.GONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(showCapturePreview) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShowCapturePreviewViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxShowCapturePreview) ? (View.GONE) : (View.VISIBLE);
        }
        // A null showZoom unboxes to false. That gives GONE for zoomView and zoomIcon, and false
        // for isZoomAbleView.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showZoom)
                androidxDatabindingViewDataBindingSafeUnboxShowZoom = androidx.databinding.ViewDataBinding.safeUnbox(showZoom);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowZoom) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(showZoom) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowZoomViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxShowZoom) ? (View.VISIBLE) : (View.GONE);
        }
        // The two visibilities are always opposite. True shows the capture preview root and hides
        // tabContainer, and false does the reverse.
        if ((dirtyFlags & 0x90L) != 0) {

            this.capturePreviewLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCapturePreviewViewVISIBLEViewGONE);
            this.tabContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCapturePreviewViewGONEViewVISIBLE);
        }
        // Colour roles: the title, body and footer text and both tab indicators use
        // bodyTitleTextColor. Subtitle and description use bodySubTitleTextColor. Tip text, icon2
        // and zoomIcon use themeColor. zoomView and the root use backGroundColor, and the divider
        // uses strokeColor. icon1 alone gets the nullable iconColor, through setCustomIconTint.
        if ((dirtyFlags & 0x88L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.tab1Indicator, appColorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.tab2Indicator, appColorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.icon1, appColorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.icon2, appColorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.zoomView, backGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.zoomIcon, appColorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.rootLayout, backGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.divider, strokeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, appColorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, appColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.tipText, appColorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, appColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodyText, appColorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.footerText, appColorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // One unboxed flag turns zooming on or off through isZoomAbleView and also sets the
            // visibility of both views, so all three change together.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.isZoomAbleView(this.zoomView, androidxDatabindingViewDataBindingSafeUnboxShowZoom);
            this.zoomView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowZoomViewVISIBLEViewGONE);
            this.zoomIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowZoomViewVISIBLEViewGONE);
        }
        // The five fixed phrase keys depend only on the view model, so a loading change does not
        // redo them.
        if ((dirtyFlags & 0x82L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "7406", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.tipText, "7460", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.descriptionText, "7420", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.bodyText, "7408", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.footerText, "7409", viewModelPendingList);
        }
        // The subtitle key is "7412" when loading is true and "7407" when it is false or null. For
        // example, setLoading(null) unboxes to false, so "7407" is passed along with the current
        // pendingList.
        if ((dirtyFlags & 0xa2L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.subtitleText, subtitlePhraseKey, viewModelPendingList);
        }
        // Runs the included layout's pending bindings on every pass, after this layout's own views
        // have been updated.
        executeBindingsOn(capturePreviewLayout);
    }
}

/*
 * Implements the fragment_result binding: it maps the layout's views into the base fields, tracks
 * changed inputs in a bit mask and pushes values into the views through BindingAdapter. Setters
 * and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the mask under the lock, then runs only the blocks whose mask bits are set. Bit
 * 0x800, set by invalidateAll, is part of every mask, so a full invalidation recomputes
 * everything. The included decline reasons binding is invalidated, checked, given the lifecycle
 * owner and executed together with this one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;
import com.sp.shuftipro_sdk.viewModels.ResultViewModel;

import java.util.List;

public class FragmentResultBindingImpl extends FragmentResultBinding  {

    /**
     * Describes the single include. The view at binding slot 2 (layoutDetails) contains
     * decline_reasons_layout, and its binding lands in slot 22. 27 is the total number of slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2
            , new String[] {"decline_reasons_layout"}
            , new int[] {22}
            , new int[] {com.sp.shuftipro_sdk.R.layout.decline_reasons_layout});
        // These views are located by resource id. They fill slots 23 to 26 of the bindings array,
        // but no field is taken from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sp.shuftipro_sdk.R.id.fl_wv_loader, 23);
        sViewsWithIds.put(com.sp.shuftipro_sdk.R.id.fl_wv_loader_verified, 24);
        sViewsWithIds.put(com.sp.shuftipro_sdk.R.id.sub_container_pending, 25);
        sViewsWithIds.put(com.sp.shuftipro_sdk.R.id.fl_wv_loader_pending, 26);
    }

    public FragmentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 27-slot array. Each slot holds the view or
        // included binding for that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, slot 0 becomes layoutHeader and slot 3
        // becomes webViewMain. A cast that does not match the type in a slot throws
        // ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[16]
            , (Button) bindings[21]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (DeclineReasonsLayoutBinding) bindings[22]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (WebView) bindings[3]
            , (WebView) bindings[17]
            , (WebView) bindings[13]
            , (WebView) bindings[9]
            , (WebView) bindings[6]
            );
        // The views have already been located, so their tags are overwritten here. Container
        // layouts get an empty string and the other views get null.
        this.layoutResult.setTag("");
        this.buttonPrimary.setTag(null);
        this.layoutBody.setTag("");
        this.layoutHeader.setTag(null);
        this.layoutBackground.setTag(null);
        this.layoutFooter.setTag("");
        // Registers the included binding with this one. The overrides below also forward
        // invalidation, pending checks, the lifecycle owner and execution to it.
        this.setContainedBinding(this.declineReasonsLayout);
        this.layoutDetails.setTag("");
        this.textLink.setTag(null);
        this.textSubtitle1.setTag(null);
        this.textSubtitle2.setTag(null);
        this.textTitle1.setTag(null);
        this.textTitle2.setTag(null);
        this.textBody.setTag(null);
        this.textNote.setTag(null);
        this.textStatus1.setTag(null);
        this.textStatus2.setTag(null);
        this.layoutContainer.setTag("");
        this.webViewMain.setTag(null);
        this.webViewSecondary.setTag(null);
        this.webViewTertiary.setTag(null);
        this.webViewPending.setTag(null);
        this.webViewVerified.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    /**
     * Sets 0x400, which is part of all three icon masks. Replacing the view model therefore
     * re-reads the icons and re-registers their LiveData. 75 is the same id that setVariable
     * routes here.
     */
    @Override
    public void setResultViewModel(@Nullable ResultViewModel Model) {
        this.mResultViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Sets 0x80. That bit is in the masks for result text, custom text, pendingList and the status
     * flag, so all four are re-read from the new model.
     */
    @Override
    public void setMainViewModel(@Nullable MainViewModel Model) {
        this.mMainViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Sets 0x200. Only the color block in executeBindings includes that bit.
     */
    @Override
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Assigns the mask instead of ORing into it. 2048 is 0x800, which every mask in
     * executeBindings contains, so older bits add nothing. This also replaces the all-ones initial
     * value of mDirtyFlags once the constructor calls it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048L;
        }
        this.declineReasonsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding reports its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (declineReasonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * LiveData registered through updateLiveDataRegistration is observed with this owner. The
     * included binding gets the same owner so its LiveData updates too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.declineReasonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData under a local id changes. The ids map to bits as follows: 0
     * result 0x1, 1 failed icon 0x2, 2 pending icon 0x4, 3 success icon 0x8, 4 custom text 0x10, 5
     * decline layout 0x20, 6 status flag 0x40. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onFailedIconChanged(fieldId);
            case 2 :
                return onPendingIconChanged(fieldId);
            case 3 :
                return onSuccessIconChanged(fieldId);
            case 4 :
                return onCustomTextChanged(fieldId);
            case 5 :
                return onDeclineLayoutChanged(fieldId);
            case 6 :
                return onStatusFlagChanged(fieldId);
        }
        return false;
    }
    /**
     * Each on…Changed helper follows the same pattern. Only fieldId 0 sets its bit and returns
     * true, which lets the base class schedule a rebind; any other fieldId is ignored.
     */
    public final boolean onCustomTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeclineLayoutChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFailedIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPendingIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Changes that arrive while the views are being updated set fresh bits and cause another pass
     * rather than being lost, because the mask was already cleared.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so every block in this pass sees the same objects
        // even if a setter runs meanwhile.
        MainViewModel mainViewModel = mMainViewModel;
        AppColors colors = mColors;
        ResultViewModel resultModel = mResultViewModel;
        String resultText;
        String customText;
        List pendingList;
        int linkVisibility;

        // 0x8d1 combines every bit that affects values from the main view model: invalidation
        // 0x800, the model 0x80, the status flag 0x40, custom text 0x10 and result text 0x1.
        if ((dirtyFlags & 0x8d1L) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                // Registering under id 0 replaces any observer on a LiveData from a previous
                // model. A null model registers null and yields null text.
                LiveData resultLiveData = mainViewModel != null ? mainViewModel.resultLiveData : null;
                updateLiveDataRegistration(0, resultLiveData);
                resultText = resultLiveData != null ? (String) resultLiveData.getValue() : null;
            } else {
                resultText = null;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                LiveData customTextLiveData = mainViewModel != null ? mainViewModel.customTextLiveData : null;
                updateLiveDataRegistration(4, customTextLiveData);
                customText = customTextLiveData != null ? (String) customTextLiveData.getValue() : null;
            } else {
                customText = null;
            }
            // pendingList is a plain field, not LiveData, so it is re-read only under 0x80 or
            // 0x800. Changing it on the same model shows up only after setMainViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x880L) != 0 && mainViewModel != null) {
                pendingList = mainViewModel.pendingList;
            } else {
                pendingList = null;
            }
            long statusFlagDirty = dirtyFlags & 0x8c0L;
            if (statusFlagDirty != 0) {
                LiveData statusFlagLiveData = mainViewModel != null ? mainViewModel.statusFlagLiveData : null;
                updateLiveDataRegistration(6, statusFlagLiveData);
                // safeUnbox turns a null Boolean into false, so with no model or no value the link
                // stays VISIBLE. When the flag is true, bit 0x2000 is also added to the local
                // mask; otherwise 0x1000 is added.
                boolean statusFlag = ViewDataBinding.safeUnbox(statusFlagLiveData != null ? (Boolean) statusFlagLiveData.getValue() : null);
                if (statusFlagDirty != 0) {
                    dirtyFlags |= statusFlag ? 0x2000L : 0x1000L;
                }
                // the link is hidden while the flag is set
                linkVisibility = statusFlag ? View.GONE : View.VISIBLE;
            } else {
                // This default is applied only under 0x8c0, where the real value is computed
                // above.
                linkVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never applied. Every block that uses these values checks a mask
            // that lies inside 0x8d1.
            linkVisibility = View.VISIBLE;
            customText = null;
            resultText = null;
            pendingList = null;
        }

        // 0xa00 means invalidation or setColors. Example: after only setColors, the snapshot is
        // 0x200 and matches this mask but none of the model or icon masks, so only colors are
        // pushed.
        long colorsDirty = dirtyFlags & 0xa00L;
        int backGroundColor;
        int colorWhite;
        int themeColor;
        int primaryBtnBorderColor;
        int bodyTextColor;
        int resultStatusTextColor;
        int primaryBtnBackGroundColor;
        int primaryBtnTextColor;
        int bodySubTitleTextColor;
        int bodyTitleTextColor;
        // A dirty but null colors object leaves every color at 0, and those zeros are still passed
        // to the views below.
        if (colorsDirty != 0 && colors != null) {
            backGroundColor = colors.getBackGroundColor();
            colorWhite = colors.getColorWhite();
            bodyTextColor = colors.getBodyTextColor();
            resultStatusTextColor = colors.getResultStatusTextColor();
            primaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
            primaryBtnTextColor = colors.getPrimaryBtnTextColor();
            bodyTitleTextColor = colors.getBodyTitleTextColor();
            themeColor = colors.getThemeColor();
            bodySubTitleTextColor = colors.getBodySubTitleTextColor();
            primaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
        } else {
            primaryBtnBorderColor = 0;
            bodyTextColor = 0;
            backGroundColor = 0;
            colorWhite = 0;
            resultStatusTextColor = 0;
            primaryBtnBackGroundColor = 0;
            primaryBtnTextColor = 0;
            bodyTitleTextColor = 0;
            themeColor = 0;
            bodySubTitleTextColor = 0;
        }

        String successIcon;
        String pendingIcon;
        String failedIcon;
        // 0xc0e covers the result view model 0x400, invalidation and the three icon bits. Each
        // icon is re-read only under its own bit. Example: a pending icon change (0x4) fails 0xc02
        // and 0xc08, so the failed and success WebViews are left alone.
        if ((dirtyFlags & 0xc0eL) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData failedIconLiveData = resultModel != null ? resultModel.failedIcon : null;
                updateLiveDataRegistration(1, failedIconLiveData);
                failedIcon = failedIconLiveData != null ? (String) failedIconLiveData.getValue() : null;
            } else {
                failedIcon = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData pendingIconLiveData = resultModel != null ? resultModel.pendingIcon : null;
                updateLiveDataRegistration(2, pendingIconLiveData);
                pendingIcon = pendingIconLiveData != null ? (String) pendingIconLiveData.getValue() : null;
            } else {
                pendingIcon = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData successIconLiveData = resultModel != null ? resultModel.successIcon : null;
                updateLiveDataRegistration(3, successIconLiveData);
                successIcon = successIconLiveData != null ? (String) successIconLiveData.getValue() : null;
            } else {
                successIcon = null;
            }
        } else {
            failedIcon = null;
            pendingIcon = null;
            successIcon = null;
        }

        // The same result text is passed to five container layouts.
        if ((dirtyFlags & 0x881L) != 0) {
            BindingAdapter.setResult(this.layoutResult, resultText);
            BindingAdapter.setResult(this.layoutBody, resultText);
            BindingAdapter.setResult(this.layoutFooter, resultText);
            BindingAdapter.setResult(this.layoutDetails, resultText);
            BindingAdapter.setResult(this.layoutContainer, resultText);
        }
        // The button's border and background come from separate colors, while both status labels
        // use colorWhite for border and fill. textLink receives both the theme color and the body
        // text color.
        if (colorsDirty != 0) {
            BindingAdapter.setCustomTextColor(this.buttonPrimary, primaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.buttonPrimary, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.layoutBackground, backGroundColor);
            BindingAdapter.setCustomTextColorLink(this.textLink, themeColor, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.textSubtitle1, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textSubtitle2, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textTitle1, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textTitle2, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textBody, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textNote, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.textStatus1, resultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.textStatus1, colorWhite, colorWhite, null);
            BindingAdapter.setCustomTextColor(this.textStatus2, resultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.textStatus2, colorWhite, colorWhite, null);
        }
        // Each view gets a fixed key together with pendingList. Only pendingList varies, so this
        // block runs only for a model change or full invalidation.
        if ((dirtyFlags & 0x880L) != 0) {
            BindingAdapter.setPhraseText(this.buttonPrimary, "420", pendingList);
            BindingAdapter.setPhraseText(this.textSubtitle2, "211", pendingList);
            BindingAdapter.setPhraseText(this.textTitle1, "7626", pendingList);
            BindingAdapter.setPhraseText(this.textTitle2, "75", pendingList);
            BindingAdapter.setPhraseText(this.textNote, "465", pendingList);
            BindingAdapter.setPhraseText(this.textStatus1, "7621", pendingList);
            BindingAdapter.setPhraseText(this.textStatus2, "352", pendingList);
        }
        // Visibility is written only under the status-flag mask; otherwise the link keeps whatever
        // visibility it already had.
        if ((dirtyFlags & 0x8c0L) != 0) {
            this.textLink.setVisibility(linkVisibility);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            BindingAdapter.setCustomText(this.textBody, customText);
        }
        // The same failed icon goes to three WebViews. When the model or its LiveData is missing,
        // null is passed to loadUrlString.
        if ((dirtyFlags & 0xc02L) != 0) {
            BindingAdapter.loadUrlString(this.webViewMain, failedIcon);
            BindingAdapter.loadUrlString(this.webViewSecondary, failedIcon);
            BindingAdapter.loadUrlString(this.webViewTertiary, failedIcon);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapter.loadUrlString(this.webViewPending, pendingIcon);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingAdapter.loadUrlString(this.webViewVerified, successIcon);
        }
        // The included binding runs last in the same pass, after this layout's own views are
        // updated.
        executeBindingsOn(this.declineReasonsLayout);
    }

    /**
     * Routes each known variable id to its typed setter and returns true. An object of the wrong
     * type for a known id throws ClassCastException, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setMainViewModel((MainViewModel) variable);
            return true;
        }
        // variable 74 is accepted but not used by this layout
        if (74 == variableId) {
            return true;
        }
        if (6 == variableId) {
            setColors((AppColors) variable);
            return true;
        }
        if (75 == variableId) {
            setResultViewModel((ResultViewModel) variable);
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

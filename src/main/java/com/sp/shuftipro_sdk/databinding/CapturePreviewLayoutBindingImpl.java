/*
 * Keeps the capture-preview views in step with three inputs: a MainViewModel, the declineVisible
 * Boolean and an AppColors palette. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under the object lock, notifies observers and requests a rebind. Later, executeBindings takes
 * and clears the mask, then updates only the views whose inputs changed. The Boolean sets the
 * submit button's enabled state, visibility and phrase key and the wait views' visibility. The
 * palette colours buttons, texts and background through BindingAdapter, and the view model's
 * pendingList goes to every phrase-text lookup. invalidateAll sets a bit that every mask in
 * executeBindings includes, so the first pass applies everything.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class CapturePreviewLayoutBindingImpl extends CapturePreviewLayoutBinding {

    /**
     * Views that have an ID but no binding expression, keyed by ID and mapped to slots 10 to 12 of
     * the bindings array; slots 0 to 9 hold the tagged views, whose tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPagger, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.dotsLayout, 12);
    }

    public CapturePreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-element array, so indices 0 to 12 are
        // all addressable.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public CapturePreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[8]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[11]
            );
        // Clears the layout tags that let mapBindings find these ten views, once each view has its
        // slot.
        this.submitButton.setTag(null);
        this.submitWaitBtn.setTag(null);
        this.submitWaitLayout.setTag(null);
        this.submitWaitProgress.setTag(null);
        this.submittingText.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.separatorView.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x13, 0x12, 0x18, 0x11),
                // so this one bit forces every view update; assignment is enough because it
                // already covers the per-variable bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters and executeBindings use.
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
        if (61 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (11 == variableId) {
            setDeclineVisible((Boolean) variable);
        }
        else if (74 == variableId) {
            // accepted, but not bound to any view
            View captureVisible = (View) variable;
        }
        else if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model; masks 0x13 and 0x11 test it, and both guard phrase
            // lookups that read pendingList.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setDeclineVisible(@Nullable Boolean DeclineVisible) {
        this.mDeclineVisible = DeclineVisible;
        synchronized(this) {
            // Bit 0x2 marks declineVisible; masks 0x12 and 0x13 test it, so it drives the submit
            // button's state, visibility and phrase and the wait views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setColors(@Nullable AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // Bit 0x8 marks the palette; only mask 0x18 tests it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so no watched field triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and resets the mask in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        Boolean declineVisible = mDeclineVisible;
        AppColors colors = mColors;
        int colorsPrimaryBtnTextColor = 0;
        List mainViewModelPendingList;
        int waitViewsVisibility;
        int submitButtonVisibility;
        String submitButtonPhrase;
        boolean submitButtonEnabled;

        // 0x13 covers the view model, declineVisible and the invalidateAll bit; pendingList and
        // the Boolean-derived values are worked out only when one of them is set.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    mainViewModelPendingList = viewModel.pendingList;
                }
                else {
                    mainViewModelPendingList = null;
                }

                // safeUnbox turns a null Boolean into false, so a binding with no declineVisible
                // behaves as if it were false.
                boolean declineVisibleUnboxed = ViewDataBinding.safeUnbox(declineVisible);
            if((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= declineVisibleUnboxed ? 0x40L : 0x20L;
            }
                long declineVisibleDirty = dirtyFlags & 0x12L;
                // Worked case with 0x2 set: true gives wait views VISIBLE, a disabled INVISIBLE
                // button and an empty phrase key; false gives wait views GONE, an enabled VISIBLE
                // button and the non-empty key.
                if (declineVisibleDirty != 0 && !declineVisibleUnboxed) {
                    waitViewsVisibility = View.GONE;
                }
                else {
                    waitViewsVisibility = View.VISIBLE;
                }
                submitButtonEnabled = !declineVisibleUnboxed;
            if(declineVisibleDirty != 0) {
                dirtyFlags |= !declineVisibleUnboxed ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= !declineVisibleUnboxed ? 0x400L : 0x200L;
            }
                if((dirtyFlags & 0x12L) != 0) {
                    submitButtonVisibility = !declineVisibleUnboxed ? View.VISIBLE : View.INVISIBLE;
                }
                else {
                    // Reached when only the view-model bit is set; these values are not written,
                    // since the block that applies them needs 0x12.
                    submitButtonVisibility = View.VISIBLE;
                    submitButtonEnabled = false;
                }
                submitButtonPhrase = !declineVisibleUnboxed ? "1221" : "";
        }
        else {
            // None of these defaults reach a view: every apply block below tests a mask lying
            // inside 0x13, which is clear here.
            submitButtonEnabled = false;
            submitButtonVisibility = View.VISIBLE;
            waitViewsVisibility = View.VISIBLE;
            mainViewModelPendingList = null;
            submitButtonPhrase = null;
        }
        long colorsDirty = dirtyFlags & 0x18L;
        int colorsBackGroundColor;
        int colorsSecondaryBtnBackGroundColor;
        int colorsBodyTitleTextColor;
        int colorsBodySubTitleTextColor;
        int colorsSecondaryBtnTextColor;
        int colorsSecondaryBtnBorderColor;
        int colorsPrimaryBtnBackGroundColor;
        int colorsPrimaryBtnBorderColor;
        // A dirty but null palette falls to the zeros below, so every adapter call then gets
        // colour 0; the primary text colour keeps its initial 0.
        if (colorsDirty != 0 && colors != null) {
            colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
            colorsBackGroundColor = colors.getBackGroundColor();
            colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
            colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
            colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
            colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
            colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
        }
        else {
            colorsPrimaryBtnBorderColor = 0;
            colorsPrimaryBtnBackGroundColor = 0;
            colorsSecondaryBtnTextColor = 0;
            colorsSecondaryBtnBorderColor = 0;
            colorsSecondaryBtnBackGroundColor = 0;
            colorsBackGroundColor = 0;
            colorsBodySubTitleTextColor = 0;
            colorsBodyTitleTextColor = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
            this.submitButton.setVisibility(submitButtonVisibility);
            this.submitWaitLayout.setVisibility(waitViewsVisibility);
            this.separatorView.setVisibility(waitViewsVisibility);
        }
        // Primary-button colours go to the submit button, the wait layout and the submitting text,
        // secondary-button colours to the wait button; setProgressTint gets the palette itself,
        // which may be null.
        if (colorsDirty != 0) {
            BindingAdapter.setCustomTextColor(this.submitButton, colorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.submitButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.submitWaitBtn, colorsSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.submitWaitBtn, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.submitWaitLayout, colorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.submitWaitLayout, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setProgressTint(this.submitWaitProgress, colors);
            BindingAdapter.setCustomTextColor(this.submittingText, colorsPrimaryBtnTextColor);
            BindingAdapter.setBackgroundColor(this.containerLayout, colorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.subTitleText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
        // texts are looked up by phrase key in the view model's list
        if ((dirtyFlags & 0x13L) != 0) {
            // Reapplied when the view model or declineVisible changes, because the key and the
            // list it is looked up in come from those two inputs.
            BindingAdapter.setPhraseText(this.submitButton, submitButtonPhrase, mainViewModelPendingList);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Fixed phrase keys, so only a new view model or invalidateAll (mask 0x11) needs these
            // lookups redone.
            BindingAdapter.setPhraseText(this.submitWaitBtn, "36", mainViewModelPendingList);
            BindingAdapter.setPhraseText(this.submittingText, "1221", mainViewModelPendingList);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

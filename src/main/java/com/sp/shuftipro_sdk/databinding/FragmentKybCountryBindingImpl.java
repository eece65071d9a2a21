/*
 * Implements the country-step binding with a bit mask that records which inputs changed, so that
 * executeBindings applies only the view updates they affect. Each setter stores its value, ORs in
 * its bit, notifies listeners with the variable's id and requests a rebind; setVariable maps
 * numeric ids onto those setters. executeBindings snapshots and clears the mask under the lock,
 * unboxes the flags with null counting as false, and derives visibility constants and colour
 * values. It then pushes them to the views block by block, each block guarded by the bits it
 * depends on. Bit 0x200L, set by invalidateAll, is part of every guard that leads to a view
 * update, so it forces a full refresh.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class FragmentKybCountryBindingImpl extends FragmentKybCountryBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one view mapped by id: R.id.rv_country_list goes to index 16, which the constructor
        // casts to countryRecycler.
        sViewsWithIds.put(R.id.rv_country_list, 16);
    }
    // views
    public final ConstraintLayout mboundView1;
    /**
     * mboundView1 and this view are inner containers with no field in the parent class;
     * executeBindings shows one and hides the other according to showMiddle.
     */
    public final ConstraintLayout mboundView4;

    public FragmentKybCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16; index 16 is filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public FragmentKybCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[15]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[14]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            );
        // Every mapped view except countryRecycler has its tag cleared here.
        this.continueButton.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.buttonLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Slots 1 and 4 have no parent field, so they are cast and kept here.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.footnoteText.setTag(null);
        this.emptyText.setTag(null);
        this.headingText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings sees 0x200L and writes every view, using false
        // flags and 0 colours for variables not yet set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200L alone is enough, because every update guard
                // includes it. This also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a variable set since the last pass but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id and returns false for an unknown id. A value of the
        // wrong type fails at the cast with a ClassCastException before any field changes.
        boolean variableSet = true;
        if (1 == variableId) {
            setShowTop((Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (11 == variableId) {
            setShowBottom((Boolean) variable);
        }
        else if (30 == variableId) {
            setShowMiddle((Boolean) variable);
        }
        else if (74 == variableId) {
            // accepted without being stored; only the type is checked
            View view = (View) variable;
        }
        else if (27 == variableId) {
            setShowOptions((Boolean) variable);
        }
        else if (28 == variableId) {
            setShowExtra((Boolean) variable);
        }
        else if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else if (2 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(@Nullable AppColors Colors) {
        // Bit 0x80L makes executeBindings re-read every colour and re-style all text colours,
        // backgrounds and the progress tint.
        this.mColors = Colors;
        // The bit is ORed under the same lock that executeBindings holds while it snapshots and
        // clears the mask, so a value set during a pass keeps its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Listeners registered on this binding receive the same id that setVariable accepts for
        // this variable.
        notifyPropertyChanged(6);
        // Only schedules executeBindings, so several setters called in a row lead to a single
        // pass.
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2L triggers only the phrase-text block; pendingList is read from the view
            // model at rebind time, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setShowBottom(@Nullable Boolean ShowBottom) {
        this.mShowBottom = ShowBottom;
        synchronized(this) {
            // Bit 0x4L updates continueButton and buttonLayout together, since they always take
            // opposite visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setShowMiddle(@Nullable Boolean ShowMiddle) {
        this.mShowMiddle = ShowMiddle;
        synchronized(this) {
            // Bit 0x8L updates only mboundView1 and mboundView4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setShowOptions(@Nullable Boolean ShowOptions) {
        this.mShowOptions = ShowOptions;
        synchronized(this) {
            // Bit 0x20L updates emailInput and titleText, and also re-evaluates hintText, because
            // the 0x260L guard covers showOptions and showExtra together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setShowExtra(@Nullable Boolean ShowExtra) {
        this.mShowExtra = ShowExtra;
        synchronized(this) {
            // Bit 0x40L alone touches only hintText.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public final void setShowTop(@Nullable Boolean ShowTop) {
        this.mShowTop = ShowTop;
        synchronized(this) {
            // Bit 0x1L updates phoneInput and subtitleText, and re-evaluates footnoteText together
            // with showFooter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setShowFooter(@Nullable Boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            // Bit 0x100L re-evaluates only footnoteText, through the 0x301L guard it shares with
            // showTop.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent passes 0 local fields, so no observable object is ever registered and there
        // is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // After the snapshot the mask is cleared; any bit a setter sets from this point on stays
        // in the field for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same value.
        Boolean showTop = mShowTop;
        MainViewModel viewModel = mViewModel;
        Boolean showBottom = mShowBottom;
        Boolean showMiddle = mShowMiddle;
        Boolean showOptions = mShowOptions;
        Boolean showExtra = mShowExtra;
        AppColors Colors = mColors;
        Boolean showFooter = mShowFooter;

        // These defaults (false flags, 0 visibility, which is View.VISIBLE, and 0 colours) are
        // written only by blocks whose guards pass, so an unchanged view keeps its current state.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTop = false;
        int showTopViewVISIBLEViewGONE = 0;
        List viewModelPendingList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBottom = false;
        int showBottomViewINVISIBLEViewVISIBLE = 0;
        int showBottomViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowMiddle = false;
        int showMiddleViewVISIBLEViewGONE = 0;
        int showMiddleViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOptions = false;
        int showOptionsViewVISIBLEViewGONE = 0;
        int colorsGetBodyBackGroundColor = 0;
        int colorsGetBackGroundColor = 0;
        int colorsGetStrokeColor = 0;
        int colorsGetBodyTextColor = 0;
        int colorsGetPrimaryBtnBackGroundColor = 0;
        int colorsGetPrimaryBtnTextColor = 0;
        int colorsGetBodyTitleTextColor = 0;
        int colorsGetPrimaryBtnBorderColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowExtra = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowFooter = false;
        int showOptionsShowExtraViewVISIBLEViewGONE = 0;
        int showTopShowFooterViewVISIBLEViewGONE = 0;

        // Runs when showTop, showFooter or a full refresh is pending, because footnoteText needs
        // showTop even when only showFooter changed.
        if ((dirtyFlags & 0x301L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowTop = ViewDataBinding.safeUnbox(showTop);
            if (androidxDatabindingViewDataBindingSafeUnboxShowTop) {
                // This local-only bit lets the showFooter block below read mShowFooter; with
                // showTop false, showFooter stays false without being unboxed.
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            // The narrower 0x201L guard leaves phoneInput and subtitleText alone when only
            // showFooter changed.
            if ((dirtyFlags & 0x201L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowTop) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
                showTopViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowTop ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            if (viewModel != null) {
                // With a null view model the list stays null, and null is what each setPhraseText
                // call receives.
                viewModelPendingList = viewModel.pendingList;
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowBottom = ViewDataBinding.safeUnbox(showBottom);
            if (androidxDatabindingViewDataBindingSafeUnboxShowBottom) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            // An inverse pair: showBottom true gives continueButton INVISIBLE and buttonLayout
            // VISIBLE, and false or null gives the opposite. INVISIBLE keeps each view's space in
            // the layout.
            showBottomViewINVISIBLEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxShowBottom ? View.INVISIBLE : View.VISIBLE;
            if (androidxDatabindingViewDataBindingSafeUnboxShowBottom) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
            showBottomViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxShowBottom ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowMiddle = ViewDataBinding.safeUnbox(showMiddle);
            if (androidxDatabindingViewDataBindingSafeUnboxShowMiddle) {
                dirtyFlags |= 0x20002000L;
            }
            else {
                dirtyFlags |= 0x10001000L;
            }
            // Example: showMiddle true gives mboundView4 GONE and mboundView1 VISIBLE; null
            // unboxes to false and flips both.
            showMiddleViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxShowMiddle ? View.GONE : View.VISIBLE;
            showMiddleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowMiddle ? View.VISIBLE : View.GONE;
        }
        // 0x260L covers showOptions and showExtra because hintText depends on both; the inner
        // 0x220L guard limits emailInput and titleText to showOptions changes.
        if ((dirtyFlags & 0x260L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowOptions = ViewDataBinding.safeUnbox(showOptions);
            if (androidxDatabindingViewDataBindingSafeUnboxShowOptions) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowOptions) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
                showOptionsViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowOptions ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // With Colors null, all eight colours stay 0, and those zeros are still applied to the
            // views below.
            if (Colors != null) {
                colorsGetBodyBackGroundColor = Colors.getBodyBackGroundColor();
                colorsGetBackGroundColor = Colors.getBackGroundColor();
                colorsGetStrokeColor = Colors.getStrokeColor();
                colorsGetBodyTextColor = Colors.getBodyTextColor();
                colorsGetPrimaryBtnBackGroundColor = Colors.getPrimaryBtnBackGroundColor();
                colorsGetPrimaryBtnTextColor = Colors.getPrimaryBtnTextColor();
                colorsGetBodyTitleTextColor = Colors.getBodyTitleTextColor();
                colorsGetPrimaryBtnBorderColor = Colors.getPrimaryBtnBorderColor();
            }
        }
        // showExtra is only read while showOptions is set, showFooter only while showTop is set
        if ((dirtyFlags & 0x8000L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowExtra = ViewDataBinding.safeUnbox(showExtra);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowFooter = ViewDataBinding.safeUnbox(showFooter);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // Example: showOptions true with showExtra null gives false, so hintText is GONE;
            // showOptions false gives GONE whatever showExtra holds.
            boolean showOptionsAndShowExtra = androidxDatabindingViewDataBindingSafeUnboxShowOptions && androidxDatabindingViewDataBindingSafeUnboxShowExtra;
            if (showOptionsAndShowExtra) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            showOptionsShowExtraViewVISIBLEViewGONE = showOptionsAndShowExtra ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Example: showTop true and showFooter true make footnoteText VISIBLE; showTop false
            // gives GONE, since showFooter was never unboxed.
            boolean showTopAndShowFooter = androidxDatabindingViewDataBindingSafeUnboxShowTop && androidxDatabindingViewDataBindingSafeUnboxShowFooter;
            if (showTopAndShowFooter) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            showTopShowFooterViewVISIBLEViewGONE = showTopAndShowFooter ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.continueButton.setVisibility(showBottomViewINVISIBLEViewVISIBLE);
            this.buttonLayout.setVisibility(showBottomViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The button and buttonLayout use the primary button colours. emailInput and
            // phoneInput pair the stroke colour with the background colour, while nameInput pairs
            // it with the body background colour.
            BindingAdapter.setCustomTextColor(this.continueButton, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.continueButton, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.emailInput, colorsGetBodyTextColor);
            BindingAdapter.setCustomBackGround(this.emailInput, colorsGetStrokeColor, colorsGetBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.phoneInput, colorsGetBodyTextColor);
            BindingAdapter.setCustomBackGround(this.phoneInput, colorsGetStrokeColor, colorsGetBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.nameInput, colorsGetBodyTextColor);
            BindingAdapter.setCustomBackGround(this.nameInput, colorsGetStrokeColor, colorsGetBodyBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.buttonLayout, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.rootLayout, colorsGetBackGroundColor);
            // The whole AppColors object is passed here, null included.
            BindingAdapter.setProgressTint(this.progressBar, Colors);
            BindingAdapter.setCustomTextColor(this.titleText, colorsGetBodyTextColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, colorsGetBodyTextColor);
            // emptyText and headingText take the body title colour, and messageText the primary
            // button text colour, unlike the body-coloured title and subtitle.
            BindingAdapter.setCustomTextColor(this.emptyText, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.headingText, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.messageText, colorsGetPrimaryBtnTextColor);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // continueButton and messageText are given the same key; the three inputs and
            // emptyText get no phrase call from this binding.
            BindingAdapter.setPhraseText(this.continueButton, "46", viewModelPendingList);
            BindingAdapter.setPhraseText(this.titleText, "2286", viewModelPendingList);
            BindingAdapter.setPhraseText(this.hintText, "7645", viewModelPendingList);
            BindingAdapter.setPhraseText(this.subtitleText, "3284", viewModelPendingList);
            BindingAdapter.setPhraseText(this.footnoteText, "7646", viewModelPendingList);
            BindingAdapter.setPhraseText(this.headingText, "3321", viewModelPendingList);
            BindingAdapter.setPhraseText(this.messageText, "46", viewModelPendingList);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.emailInput.setVisibility(showOptionsViewVISIBLEViewGONE);
            this.titleText.setVisibility(showOptionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.phoneInput.setVisibility(showTopViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(showTopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView1.setVisibility(showMiddleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(showMiddleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // hintText's value was combined from both flags above, so it is written under the
            // shared 0x260L guard.
            this.hintText.setVisibility(showOptionsShowExtraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // footnoteText is written under 0x301L, the guard that covers both showTop and
            // showFooter.
            this.footnoteText.setVisibility(showTopShowFooterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the instruction content layout. It turns five visibility flags, a color set and a view
 * model into layout visibility, instruction images, phrase text and text colors. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock, reports the change through
 * notifyPropertyChanged and calls requestRebind. executeBindings later takes and clears those bits
 * and updates only the views tied to them. The constructor locates the views through mapBindings,
 * clears their tags and calls invalidateAll, so the first pass updates every view. One flag,
 * secondary visibility, drives two layouts in opposite directions.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;

public class InstructionContentLayoutBindingImpl extends InstructionContentLayoutBinding {

    /**
     * Maps view ids to slots 45 to 51 of the bindings array that mapBindings fills. Slots 0 to 44
     * hold the views the constructor passes to the superclass and untags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instruction_layout, 45);
        sViewsWithIds.put(R.id.sub_doc_instructions, 46);
        sViewsWithIds.put(R.id.sub_address_doc_instructions, 47);
        sViewsWithIds.put(R.id.cl_address, 48);
        sViewsWithIds.put(R.id.iv_ic_tick, 49);
        sViewsWithIds.put(R.id.tv_provide_orignal_document, 50);
        sViewsWithIds.put(R.id.iv_ic_cancel_warning, 51);
    }

    public InstructionContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 52 slots, one past the highest index 51 in sViewsWithIds, so every
        // mapped view has a place; the filled array then goes to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }
    public InstructionContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order: slot 19 comes first
        // and slot 0 third, so reordering these lines would bind views to the wrong fields.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            );
        // Clears each bound view's tag once mapBindings has found the views through those tags.
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.tertiaryLayout.setTag(null);
        this.quaternaryLayout.setTag(null);
        this.quinaryLayout.setTag(null);
        this.secondaryStep4Image.setTag(null);
        this.secondaryStep1Image.setTag(null);
        this.secondaryStep3Image.setTag(null);
        this.secondaryStep2Image.setTag(null);
        this.fallbackStep1Image.setTag(null);
        this.fallbackStep2Image.setTag(null);
        this.tertiaryStep1Image.setTag(null);
        this.tertiaryStep3Image.setTag(null);
        this.tertiaryStep2Image.setTag(null);
        this.quaternaryStep5Image.setTag(null);
        this.quaternaryStep4Image.setTag(null);
        this.quaternaryStep1Image.setTag(null);
        this.quaternaryStep3Image.setTag(null);
        this.quaternaryStep2Image.setTag(null);
        this.quinaryStep1Image.setTag(null);
        this.quinaryStep3Image.setTag(null);
        this.quinaryStep2Image.setTag(null);
        this.fallbackLayout.setTag(null);
        this.encryptedIdText.setTag(null);
        this.secondaryStep4Text.setTag(null);
        this.secondaryStep1Text.setTag(null);
        this.secondaryStep3Text.setTag(null);
        this.secondaryStep2Text.setTag(null);
        this.fallbackStep1Text.setTag(null);
        this.fallbackStep2Text.setTag(null);
        this.tertiaryStep1Text.setTag(null);
        this.tertiaryStep3Text.setTag(null);
        this.tertiaryStep2Text.setTag(null);
        this.quaternaryStep5Text.setTag(null);
        this.quaternaryStep4Text.setTag(null);
        this.quaternaryStep1Text.setTag(null);
        this.quaternaryStep3Text.setTag(null);
        this.quaternaryStep2Text.setTag(null);
        this.quinaryStep1Text.setTag(null);
        this.quinaryStep3Text.setTag(null);
        this.quinaryStep2Text.setTag(null);
        this.fallbackFirstPhraseText.setTag(null);
        this.fallbackSecondPhraseText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Comes last so every view field and tag is in place before the first full pass is
        // scheduled.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100, which every mask in executeBindings includes (0x102,
     * 0x104, 0x108 and so on), so the next pass refreshes every view group. In the constructor it
     * also overwrites the all-ones value the field starts with, since field initializers run
     * before the constructor body.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; the read holds the same lock the setters use when
     * writing bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always returns false because this binding observes no fields, so edits inside the colors or
     * view model objects reach the views only when a setter or invalidateAll sets a bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches by numeric id, and each handled id matches the one its setter passes to
     * notifyPropertyChanged, such as 35 for setQuaternaryVisible and 61 for setViewModel. Any id
     * not listed leaves variableSet false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (74 == variableId) {
            View search = (View) variable;
        }
        else if (6 == variableId) {
            this.mColors = (com.sp.shuftipro_sdk.models.AppColors) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (35 == variableId) {
            // A value of the wrong type for its id fails the cast with ClassCastException before
            // any field or bit changes.
            setQuaternaryVisible((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        }
        else if (29 == variableId) {
            setTertiaryVisible((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setSecondaryVisible((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setPrimaryVisible((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setQuinaryVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag and sets bit 0x4, then notifies and requests a rebind; the layout itself
     * changes later, in executeBindings, under the 0x104 checks.
     */
    public final void setQuaternaryVisible(java.lang.Boolean quaternaryVisible) {
        this.mQuaternaryVisible = quaternaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 0x10 selects the 0x110 checks, which change only tertiaryLayout.
     */
    public final void setTertiaryVisible(java.lang.Boolean tertiaryVisible) {
        this.mTertiaryVisible = tertiaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x20 selects the 0x120 checks, which change both secondaryLayout and fallbackLayout.
     */
    public final void setSecondaryVisible(java.lang.Boolean secondaryVisible) {
        this.mSecondaryVisible = secondaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x40 selects the 0x140 checks for primaryLayout.
     */
    public final void setPrimaryVisible(java.lang.Boolean primaryVisible) {
        this.mPrimaryVisible = primaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x80 selects the 0x180 checks for quinaryLayout.
     */
    public final void setQuinaryVisible(java.lang.Boolean quinaryVisible) {
        this.mQuinaryVisible = quinaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 0x8 selects the 0x108 block, which rereads encryptedId and pendingList and refreshes
     * every instruction image and phrase text. Passing null leaves both values null for that pass.
     */
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Works from a snapshot of the dirty bits and reads every variable into a local. It computes
     * values for each dirty group, then applies them to the views in blocks keyed by the same
     * masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs while this
        // pass is in progress sets a new bit and schedules another pass, instead of having its bit
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        java.lang.Boolean quaternaryVisible = mQuaternaryVisible;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        java.lang.Boolean tertiaryVisible = mTertiaryVisible;
        java.lang.Boolean secondaryVisible = mSecondaryVisible;
        java.lang.Boolean primaryVisible = mPrimaryVisible;
        java.lang.Boolean quinaryVisible = mQuinaryVisible;
        // These defaults survive when a group's source is null: the text values stay null and the
        // colors stay 0. They are still passed to the views whenever that group's bit is set.
        java.lang.String viewModelEncryptedId = null;
        int bodyTitleTextColorJavaLangIntegerColorsGetBodyTitleTextColor = 0;
        int bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor = 0;
        int quaternaryVisibleViewVISIBLEViewGONE = 0;
        java.util.List viewModelPendingList = null;
        boolean quaternaryVisibleJavaLangBooleanFalse = false;
        boolean tertiaryVisibleJavaLangBooleanFalse = false;
        int tertiaryVisibleViewVISIBLEViewGONE = 0;
        int secondaryVisibleViewVISIBLEViewGONE = 0;
        boolean secondaryVisibleJavaLangBooleanFalse = false;
        int secondaryVisibleViewGONEViewVISIBLE = 0;
        int primaryVisibleViewVISIBLEViewGONE = 0;
        boolean primaryVisibleJavaLangBooleanFalse = false;
        boolean quinaryVisibleJavaLangBooleanFalse = false;
        int quinaryVisibleViewVISIBLEViewGONE = 0;

        // When colors is null, both color ints keep their default of 0.
        if ((dirtyFlags & 0x102L) != 0) {


                if (colors != null) {
                    // read colors.bodyTitleTextColor
                    bodyTitleTextColorJavaLangIntegerColorsGetBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag hides the layout. For
        // example, setQuaternaryVisible(null) followed by a pass gives View.GONE for
        // quaternaryLayout.
        if ((dirtyFlags & 0x104L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(quaternaryVisible)
                quaternaryVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(quaternaryVisible);
            if((dirtyFlags & 0x104L) != 0) {
                if(quaternaryVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(quaternaryVisible) ? View.VISIBLE : View.GONE
                quaternaryVisibleViewVISIBLEViewGONE = ((quaternaryVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x108L) != 0) {



                // A null view model skips both reads. The two fields are read as plain values and
                // nothing here watches them, so changing them in place shows only after
                // setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.encryptedId
                    viewModelEncryptedId = viewModel.encryptedId;
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        if ((dirtyFlags & 0x110L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(tertiaryVisible)
                tertiaryVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(tertiaryVisible);
            if((dirtyFlags & 0x110L) != 0) {
                if(tertiaryVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(tertiaryVisible) ? View.VISIBLE : View.GONE
                tertiaryVisibleViewVISIBLEViewGONE = ((tertiaryVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Derives two opposite visibilities from one flag. True gives VISIBLE for secondaryLayout
        // and GONE for fallbackLayout; false or null gives the reverse, so one of the two is shown
        // after each pass that touches them.
        if ((dirtyFlags & 0x120L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(secondaryVisible)
                secondaryVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(secondaryVisible);
            if((dirtyFlags & 0x120L) != 0) {
                if(secondaryVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(secondaryVisible) ? View.VISIBLE : View.GONE
                secondaryVisibleViewVISIBLEViewGONE = ((secondaryVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x120L) != 0) {
                if(secondaryVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(secondaryVisible) ? View.GONE : View.VISIBLE
                secondaryVisibleViewGONEViewVISIBLE = ((secondaryVisibleJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // As with the other flags, null unboxes to false, which means GONE for primaryLayout.
        if ((dirtyFlags & 0x140L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(primaryVisible)
                primaryVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(primaryVisible);
            if((dirtyFlags & 0x140L) != 0) {
                if(primaryVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(primaryVisible) ? View.VISIBLE : View.GONE
                primaryVisibleViewVISIBLEViewGONE = ((primaryVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null quinary flag likewise yields GONE for quinaryLayout.
        if ((dirtyFlags & 0x180L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(quinaryVisible)
                quinaryVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(quinaryVisible);
            if((dirtyFlags & 0x180L) != 0) {
                if(quinaryVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(quinaryVisible) ? View.VISIBLE : View.GONE
                quinaryVisibleViewVISIBLEViewGONE = ((quinaryVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View updates start here, and each block reuses the mask of the group that computed its
        // value. For example, after only setPrimaryVisible(true), the flags are 0x40, only 0x140
        // matches, and only primaryLayout changes.
        if ((dirtyFlags & 0x140L) != 0) {

            this.primaryLayout.setVisibility(primaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.secondaryLayout.setVisibility(secondaryVisibleViewVISIBLEViewGONE);
            this.fallbackLayout.setVisibility(secondaryVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.tertiaryLayout.setVisibility(tertiaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.quaternaryLayout.setVisibility(quaternaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.quinaryLayout.setVisibility(quinaryVisibleViewVISIBLEViewGONE);
        }
        // Each image view gets its step number from 1 to 5 plus the view model. The numbers repeat
        // across the secondary, tertiary, quaternary, quinary and fallback groups, and 5 is passed
        // only for quaternaryStep5Image.
        if ((dirtyFlags & 0x108L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.secondaryStep4Image, 4, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.secondaryStep1Image, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.secondaryStep3Image, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.secondaryStep2Image, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.fallbackStep1Image, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.fallbackStep2Image, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.tertiaryStep1Image, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.tertiaryStep3Image, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.tertiaryStep2Image, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quaternaryStep5Image, 5, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quaternaryStep4Image, 4, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quaternaryStep1Image, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quaternaryStep3Image, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quaternaryStep2Image, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quinaryStep1Image, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quinaryStep3Image, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.quinaryStep2Image, 2, viewModel);
            // Receives null when the view model was null at the time of this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.encryptedIdText, viewModelEncryptedId);
            // Each phrase view gets a fixed string argument plus the pending list, and several
            // views share an argument: secondaryStep1Text, fallbackStep1Text and
            // quaternaryStep1Text all pass "2797".
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryStep4Text, "3592", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryStep1Text, "2797", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryStep3Text, "3468", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryStep2Text, "7620", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.fallbackStep1Text, "2797", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.fallbackStep2Text, "2799", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.tertiaryStep1Text, "2499", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.tertiaryStep3Text, "3469", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.tertiaryStep2Text, "3469", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quaternaryStep5Text, "3592", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quaternaryStep4Text, "3468", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quaternaryStep1Text, "2797", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quaternaryStep3Text, "3469", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quaternaryStep2Text, "7620", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quinaryStep1Text, "2963", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quinaryStep3Text, "2965", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.quinaryStep2Text, "2964", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.fallbackFirstPhraseText, "42", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.fallbackSecondPhraseText, "42", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.footerText, "2104", viewModelPendingList);
        }
        // Runs last in the pass. encryptedIdText takes the body title color, every other text view
        // listed takes the body subtitle color, and a null colors object passes 0 to each.
        if ((dirtyFlags & 0x102L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.encryptedIdText, bodyTitleTextColorJavaLangIntegerColorsGetBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryStep4Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryStep1Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryStep3Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryStep2Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.fallbackStep1Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.fallbackStep2Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.tertiaryStep1Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.tertiaryStep3Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.tertiaryStep2Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quaternaryStep5Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quaternaryStep4Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quaternaryStep1Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quaternaryStep3Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quaternaryStep2Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quinaryStep1Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quinaryStep3Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.quinaryStep2Text, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.fallbackFirstPhraseText, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.fallbackSecondPhraseText, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.footerText, bodySubTitleTextColorJavaLangIntegerColorsGetBodySubTitleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: colors
        0x4L: quaternaryVisible
        0x8L: viewModel
        0x10L: tertiaryVisible
        0x20L: secondaryVisible
        0x40L: primaryVisible
        0x80L: quinaryVisible
        0x100L: all
    */
}

/*
 * Applies the phone and email entry layout's state to its views. That state is a view model
 * supplying the pending phrase list, a set of colors, and four Boolean switches for phone mode,
 * email mode, progress and the secondary text. Each setter stores its value, ORs one dirty bit
 * under the object lock and requests a rebind. executeBindings takes and clears the bits, reads
 * every variable once and derives visibility values and phrase keys for the groups whose bits are
 * set. It then hands them to BindingAdapter calls or setVisibility, so a change to one variable
 * redoes only the views that depend on it. The constructor calls invalidateAll, so the first pass
 * sets every view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding   {


    /**
     * Maps view ids to slots 28 to 31 of the bindings array, so mapBindings also captures views
     * that have an id but no binding expression.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_selection, 28);
        sViewsWithIds.put(R.id.flag, 29);
        sViewsWithIds.put(R.id.flexLayout, 30);
        sViewsWithIds.put(R.id.resendContainer, 31);
        VIEWS_WITH_IDS = sViewsWithIds;
    }
    // dirty bits: 0x1 phone mode, 0x2 view model, 0x4 progress, 0x10 colors,
    // 0x20 secondary text, 0x40 email mode, 0x80 rebind everything
    public long mDirtyFlags = -1L;
    /**
     * A bound view at slot 8 that the base class does not expose; the binding pass only sets its
     * background to strokeColor.
     */
    public final View mboundView8;


    public FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is the size of the bindings array, covering slots 0 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, VIEWS_WITH_IDS));
    }
    public FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order in these casts must line up with the base constructor's parameter order.
        // Otherwise views land in the wrong fields, or a cast throws ClassCastException on a type
        // mismatch.
        super(bindingComponent, root
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.flexbox.FlexboxLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            );
            // Clears the tag each bound view carried so mapBindings could find it; contentLayout,
            // countryLabel and flexLayout are left untouched.
            this.primaryButton.setTag(null);
            this.secondaryButton.setTag(null);
            this.phoneContainer.setTag(null);
            this.subtitleText.setTag(null);
            this.phoneInput.setTag(null);
            this.emailInput.setTag(null);
            this.logo.setTag(null);
            this.icon1.setTag(null);
            this.icon2.setTag(null);
            this.icon3.setTag(null);
            this.icon4.setTag(null);
            this.icon5.setTag(null);
            this.optionContainer.setTag(null);
            this.resendContainer.setTag(null);
            this.primaryActionContainer.setTag(null);
            this.rootLayout.setTag(null);
            this.emailContainer.setTag(null);
            this.mboundView8 = (android.view.View) bindings[8];
            this.mboundView8.setTag(null);
            this.resendButton.setTag(null);
            this.progressBar.setTag(null);
            this.titleText.setTag(null);
            this.headingText.setTag(null);
            this.hintText.setTag(null);
            this.hintSubText.setTag(null);
            this.footerText.setTag(null);
            this.helperText.setTag(null);
            this.actionText.setTag(null);
            this.secondaryText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets colors, visibility and phrase text before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings (0x81, 0xc2, 0xc0, 0x84, 0x90,
            // 0xa0, 0x82), so overwriting the flags with it makes every block run.
            mDirtyFlags = 0x80L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so field changes never schedule a rebind.
        return false;
    }

    /**
     * Each setter writes its field first, then ORs its own bit under the lock and requests a
     * rebind. The id passed to notifyPropertyChanged, here 11, is the id that setVariable routes
     * to this setter.
     */
    @Override
    public final void setProgressVisible(java.lang.Boolean ProgressVisible) {
        this.mIsProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryVisible(java.lang.Boolean SecondaryVisible) {
        this.mIsSecondaryVisible = SecondaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Setting the view model marks 0x2. That reruns the fixed phrase texts and also the hint and
     * helper phrases that depend on email mode, since all of them read pendingList.
     */
    @Override
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setEmailMode(java.lang.Boolean EmailMode) {
        this.mIsEmailMode = EmailMode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * The phone mode bit 0x1 drives only the two container visibilities.
     */
    @Override
    public final void setPhoneMode(java.lang.Boolean PhoneMode) {
        this.mIsPhoneMode = PhoneMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * The colors bit 0x10 reruns the whole recoloring block, including the progress tint.
     */
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs during the pass marks
            // the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every block of this pass uses the same value
        // even if a field is reassigned meanwhile.
        java.lang.Boolean phoneModeModel = mIsPhoneMode;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        java.lang.Boolean progressVisibleModel = mIsProgressVisible;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        java.lang.Boolean secondaryVisibleModel = mIsSecondaryVisible;
        java.lang.Boolean emailModeModel = mIsEmailMode;
        int phoneModeViewVisibleViewGone = 0;
        int phoneModeViewGoneViewVisible = 0;
        List viewModelPendingList = null;
        boolean safeUnboxEmailMode = false;
        java.lang.String hintTextPhraseKey = null;
        java.lang.String helperTextPhraseKey = null;
        int emailModeViewGoneViewVisible = 0;
        int emailModeViewVisibleViewGone = 0;
        int progressVisibleViewVisibleViewGone = 0;
        int colorsSecondaryBtnTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsSecondaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnTextColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        java.lang.Integer colorsIconColor = null;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;
        int secondaryVisibleViewVisibleViewGone = 0;

        // Runs for phone mode or the rebind-all bit. Example: a null PhoneMode unboxes to false,
        // giving phoneContainer View.VISIBLE and emailContainer View.GONE in the setVisibility
        // block below.
        if ((dirtyFlags & 0x81L) != 0) {

                // read Boolean.safeUnbox(PhoneMode)
                boolean safeUnboxPhoneMode = safeUnbox(phoneModeModel);
                if ((dirtyFlags & 0x81L) != 0) {
                    // the higher bits record which branch was taken
                    if (safeUnboxPhoneMode) {
                        dirtyFlags |= 0x802000L;
                    } else {
                        dirtyFlags |= 0x401000L;
                    }
                }
                phoneModeViewVisibleViewGone = safeUnboxPhoneMode ? View.VISIBLE : View.GONE;
                phoneModeViewGoneViewVisible = safeUnboxPhoneMode ? View.GONE : View.VISIBLE;
        }
        // Entered for the view model, email mode or rebind-all, because the hint and helper
        // phrases need both pendingList and the key chosen by email mode.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.pendingList
                    viewModelPendingList = viewModel.pendingList;
                }
                // read Boolean.safeUnbox(EmailMode)
                safeUnboxEmailMode = safeUnbox(emailModeModel);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (safeUnboxEmailMode) {
                        dirtyFlags |= 0x200800L;
                    } else {
                        dirtyFlags |= 0x100400L;
                    }
                }
                // Runs only for email mode or rebind-all. When just the view model changed, 0x2 &
                // 0xc0 is 0, so these visibility values are neither computed nor applied.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (safeUnboxEmailMode) {
                        dirtyFlags |= 0xa0000L;
                    } else {
                        dirtyFlags |= 0x50000L;
                    }
                }
                // Email mode chooses the key pair, which is resolved against pendingList in the
                // hint and helper block below; the strings are passed as they stand.
                hintTextPhraseKey = safeUnboxEmailMode ? "3590" : "7623";
                helperTextPhraseKey = safeUnboxEmailMode ? "3893" : "3873";
                if ((dirtyFlags & 0xc0L) != 0) {
                    emailModeViewGoneViewVisible = safeUnboxEmailMode ? View.GONE : View.VISIBLE;
                    emailModeViewVisibleViewGone = safeUnboxEmailMode ? View.VISIBLE : View.GONE;
                }
        }
        // A null ProgressVisible unboxes to false, so the bar stays hidden unless true was set.
        if ((dirtyFlags & 0x84L) != 0) {

                // read Boolean.safeUnbox(ProgressVisible)
                boolean safeUnboxProgressVisible = safeUnbox(progressVisibleModel);
                if ((dirtyFlags & 0x84L) != 0) {
                    if (safeUnboxProgressVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                progressVisibleViewVisibleViewGone = safeUnboxProgressVisible ? View.VISIBLE : View.GONE;
        }
        // With null colors every int stays 0 and colorsIconColor stays null, and those values are
        // still applied in the recoloring block below.
        if ((dirtyFlags & 0x90L) != 0) {



                if (colors != null) {
                    // read Colors.secondaryBtnTextColor
                    colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    // read Colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read Colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read Colors.secondaryBtnBorderColor
                    colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read Colors.secondaryBtnBackGroundColor
                    colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    // read Colors.primaryBtnBackGroundColor
                    colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read Colors.primaryBtnTextColor
                    colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    // read Colors.iconColor
                    colorsIconColor = colors.getIconColor();
                    // read Colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read Colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                    // read Colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read Colors.primaryBtnBorderColor
                    colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // read Boolean.safeUnbox(SecondaryVisible)
                boolean safeUnboxSecondaryVisible = safeUnbox(secondaryVisibleModel);
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (safeUnboxSecondaryVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A null SecondaryVisible hides secondaryText, the view that getTvError exposes.
                secondaryVisibleViewVisibleViewGone = safeUnboxSecondaryVisible ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the color reads, so these calls run only in a pass that has just
        // read the colors.
        if ((dirtyFlags & 0x90L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryButton, colorsSecondaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondaryButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.phoneContainer, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phoneInput, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.emailInput, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.logo, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.icon1, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.icon2, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.icon3, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.icon4, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.icon5, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.optionContainer, colorsStrokeColor, colorsBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.resendContainer, colorsStrokeColor, colorsBackGroundColor, null);
            // primaryActionContainer and resendButton are styled like primaryButton, with the
            // primary text color and the primary border and background.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.primaryActionContainer, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.primaryActionContainer, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.rootLayout, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.emailContainer, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.mboundView8, colorsStrokeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.resendButton, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.resendButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            // setProgressTint receives the AppColors object itself, which may be null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setProgressTint(this.progressBar, colors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.headingText, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.hintText, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.hintSubText, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.footerText, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.helperText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.actionText, colorsPrimaryBtnTextColor);
        }
        // Runs when the view model or everything is dirty; primaryButton and actionText are given
        // the same phrase key.
        if ((dirtyFlags & 0x82L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.primaryButton, "181", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryButton, "2519", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.resendButton, "3868", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "2338", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.actionText, "181", viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryText, "3044", viewModelPendingList);
        }
        // phoneContainer and emailContainer always get opposite visibility, because both values
        // come from the same unboxed phone mode.
        if ((dirtyFlags & 0x81L) != 0) {

            this.phoneContainer.setVisibility(phoneModeViewGoneViewVisible);
            this.emailContainer.setVisibility(phoneModeViewVisibleViewGone);
        }
        // When email mode is true, the logo is set for email, optionContainer is hidden and
        // resendContainer is shown; false or null reverses both visibilities.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setEmailOrPhoneLogo(this.logo, safeUnboxEmailMode);
            this.optionContainer.setVisibility(emailModeViewGoneViewVisible);
            this.resendContainer.setVisibility(emailModeViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.progressBar.setVisibility(progressVisibleViewVisibleViewGone);
        }
        // Example: with dirtyFlags 0x2 this block runs and reapplies the hint and helper phrases
        // with the current email-mode keys, while the 0xc0 block above is skipped.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.hintText, hintTextPhraseKey, viewModelPendingList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.helperText, helperTextPhraseKey, viewModelPendingList);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.secondaryText.setVisibility(secondaryVisibleViewVisibleViewGone);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for each id handled here and false for any other. A value of the wrong type
        // throws ClassCastException at its cast.
        if (50 == variableId) {
            setPhoneMode((Boolean) variable);
            return true;
        }
        if (61 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        if (11 == variableId) {
            setProgressVisible((Boolean) variable);
            return true;
        }
        if (74 == variableId) {
            // accepted, but no view of this layout is bound to it
            View view = (View) variable;
            return true;
        }
        if (6 == variableId) {
            setColors((AppColors) variable);
            return true;
        }
        if (57 == variableId) {
            setSecondaryVisible((Boolean) variable);
            return true;
        }
        if (37 == variableId) {
            setEmailMode((Boolean) variable);
            return true;
        }
        return false;
    }
}

/*
 * Implements the consent screen binding: it maps eleven slots, including the footer's own binding,
 * then turns three inputs into view state. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes the bits under the lock and handles each group: it
 * recolours the views from colors, sets the description phrase from the view model's pending list,
 * and sets the title phrase from the verification data's translations. Every pass ends by running
 * the footer's bindings. Invalidation, pending checks and the lifecycle owner are passed through
 * to the footer as well.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentConsentBindingImpl extends FragmentConsentBinding  {

    /**
     * Describes one include under the root (index 0): the sp_footer layout, whose binding goes
     * into slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"sp_footer"},
            new int[] {9},
            new int[] {R.layout.sp_footer});
        sViewsWithIds = new SparseIntArray();
        // tv_encrypted_key has no binding tag, so it is found by id into slot 10 and cast to
        // encryptedKeyText.
        sViewsWithIds.put(R.id.tv_encrypted_key, 10);
    }

    public FragmentConsentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 11 slots: 0 to 8 for tagged views, 9 for the footer binding and 10 for the
        // view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCheckBox) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (SpFooterBinding) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the binding tags left on the mapped views. encryptedKeyText is skipped because it
        // was found by id.
        this.termsCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        // Marks this binding as the footer's container, so footer rebind requests are routed
        // through this binding.
        setContainedBinding(this.footer);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.cardLayout.setTag(null);
        this.termsLink.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so all three groups bind once even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public final void setUnusedVariable() {
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes each of the 0x44, 0x48 and 0x50 masks, so every group rebinds.
                mDirtyFlags = 0x40L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer's own dirty state counts here, so a pending footer change keeps this binding
        // pending.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for five ids and false for all others. Only 6, 61 and 15 reach a setter.
        if (25 == variableId) {
            // accepted without being bound
            Boolean footerVisible = (Boolean) variable;
            return true;
        }
        if (6 == variableId) {
            setColors((AppColors) variable);
            return true;
        }
        if (61 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        if (15 == variableId) {
            setVerificationData((VerificationData) variable);
            return true;
        }
        if (74 == variableId) {
            // accepted without being bound
            View holder = (View) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the footer the same owner, so both bindings work under one lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 drives only the description phrase. Colours and title are left alone unless
            // their bits are set too.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // 0x4 recolours every view in the colour block of executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setVerificationData(VerificationData VerificationData) {
        this.mVerificationData = VerificationData;
        synchronized(this) {
            // 0x10 reruns only the title phrase.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the footer, the only observed field, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // any change of the included footer
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind. 0x1 matches none of the masks, so that pass only
            // reruns the footer's bindings.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and resets under the lock. A setter running during the pass sets a
            // new bit for the next one.
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        MainViewModel viewModel = mViewModel;
        VerificationData verificationData = mVerificationData;
        ArrayList<Translations> dataTranslations = null;
        int colorsBackGroundColor = 0;
        // This colour is boxed so it stays null when colors is null. The other colours fall back
        // to 0.
        Integer colorsIconColor = null;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        int colorsStrokeColor = 0;
        int colorsBodyTextColor = 0;
        int colorsCardBackgroundColor = 0;
        int colorsBodySubTitleTextColor = 0;
        List viewModelPendingList = null;

        // Example: setColors alone leaves 0x4. 0x4 & 0x44 is nonzero, while 0x4 & 0x48 and 0x4 &
        // 0x50 are zero, so only the colours are read.
        if ((dirtyFlags & 0x44L) != 0) {
                if (colors != null) {
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsIconColor = colors.getIconColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsThemeColor = colors.getThemeColor();
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBodyTextColor = colors.getBodyTextColor();
                    colorsCardBackgroundColor = colors.getCardBackgroundColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (viewModel != null) {
                    viewModelPendingList = viewModel.pendingList;
                }
        }
        // Either the verification data or its inner data may be null. Both cases leave
        // dataTranslations null, and it is still passed to setPhraseText.
        if ((dirtyFlags & 0x50L) != 0) {
                Data verificationDataData = null;
                if (verificationData != null) {
                    verificationDataData = verificationData.getData();
                }
                if (verificationDataData != null) {
                    dataTranslations = verificationDataData.getTranslations();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapter.setCustomTextColorLink(this.termsCheckBox, colorsThemeColor, colorsBodyTextColor);
            BindingAdapter.topRoundedBackground(this.rootLayout, colors, colorsBackGroundColor);
            // Both icons get the same tint, which is null when no colours are set.
            BindingAdapter.setCustomIconTint(this.leftIcon, colorsIconColor);
            BindingAdapter.setCustomIconTint(this.rightIcon, colorsIconColor);
            // The card uses the stroke and card background colours with a corner value of 10. The
            // root gets top-rounded corners from the screen background colour instead.
            BindingAdapter.setCustomBackGround(this.cardLayout, colorsStrokeColor, colorsCardBackgroundColor, 10.0F);
            // The link pairs the theme colour with the body sub-title colour, while the checkbox
            // pairs it with the body text colour.
            BindingAdapter.setCustomTextColorLink(this.termsLink, colorsThemeColor, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The literal and the pending list go to the adapter together. The list is null when
            // no view model is set.
            BindingAdapter.setPhraseText(this.descriptionText, "7464", viewModelPendingList);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Uses the same adapter as the description, with the translations list in place of the
            // pending list.
            BindingAdapter.setPhraseText(this.titleText, "1199", dataTranslations);
        }
        // Runs on every pass, even when none of this layout's bits were set, so footer-only
        // changes are applied from here.
        executeBindingsOn(footer);
    }

    // dirty flag bits: 0x1 footer, 0x4 colors, 0x8 viewModel, 0x10 verificationData, 0x40 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

}

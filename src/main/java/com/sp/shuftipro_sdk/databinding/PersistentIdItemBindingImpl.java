/*
 * Fills a saved-identity list item from three inputs: a PersistentProfile for the text values, an
 * AppColors for tints and text colors, and a MainViewModel whose pendingList feeds the phrase
 * lookups. Each setter ORs its own bit into dirtyFlags, and executeBindings runs only the blocks
 * whose mask meets the snapshot. A full rebind (bit 3) passes all three masks. The flags are
 * shared state, guarded by the object's monitor, and the constructor starts with a full rebind
 * pending.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class PersistentIdItemBindingImpl extends PersistentIdItemBinding {

    // Bit 0: profile, bit 1: colors, bit 2: view model changed; bit 3: full rebind requested.
    public long dirtyFlags = -1L;

    public PersistentIdItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Finds 11 tagged views, indices 0 to 10, under root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, null));
    }

    public PersistentIdItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Array index and parameter order differ: for example index 7 becomes iconFirst, index 1
        // becomes iconThird and index 3 becomes fullNameText, so a layout change must keep these
        // indices in step.
        super(component, root, (ImageView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.rootLayout.setTag(null);
        this.labelFirst.setTag(null);
        this.dobText.setTag(null);
        this.labelSecond.setTag(null);
        this.documentNumberText.setTag(null);
        this.labelThird.setTag(null);
        this.fullNameText.setTag(null);
        setRootTag(root);
        // Sets the flags to bit 3 alone, so the first pass runs all three blocks even with every
        // variable still null.
        invalidateAll();

    }


    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Taking and clearing the flags together means a setter racing with this pass sets its bit
        // for the next pass rather than being lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxModelGetDob = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelGetFullName = null;
        AppColors colors = this.mColors;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetThemeColor = 0;
        List androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelGetDocumentNumber = null;

        PersistentProfile model = this.mProfile;
        MainViewModel viewModel = this.mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor = 0;
        // Kept as Integer, so with null colors the icon tint call gets null while the int colors
        // get 0.
        Integer androidxDatabindingViewDataBindingSafeUnboxColorsGetIconColor = null;

        // Mask 0x9 is profile or full rebind. For example, after only setColors the flags are 0x2,
        // and 0x2 & 0x9 is 0, so the profile is not read and its three text views are left
        // unchanged.
        if ((localDirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read profile.dob
                androidxDatabindingViewDataBindingSafeUnboxModelGetDob = model.getDob();
                // read profile.fullName
                androidxDatabindingViewDataBindingSafeUnboxModelGetFullName = model.getFullName();
                // read profile.documentNumber
                androidxDatabindingViewDataBindingSafeUnboxModelGetDocumentNumber = model.getDocumentNumber();
            }
        }
        // Mask 0xa is colors or full rebind; after setColors, 0x2 & 0xa is nonzero, so this block
        // and the color block below both run.
        if ((localDirtyFlags & 0xaL) != 0) {
            if (colors != null) {
                // read colors.iconColor
                androidxDatabindingViewDataBindingSafeUnboxColorsGetIconColor = colors.getIconColor();
                // read colors.themeColor
                androidxDatabindingViewDataBindingSafeUnboxColorsGetThemeColor = colors.getThemeColor();
                // read colors.bodyTextColor
                androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor = colors.getBodyTextColor();
            }
        }
        // Mask 0xc is view model or full rebind; with a null view model the phrase calls receive a
        // null list.
        if ((localDirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.pendingList
                androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList = viewModel.pendingList;
            }
        }
        if ((localDirtyFlags & 0xaL) != 0) {
            // The three icons with a first-style tint take the nullable icon color, while
            // iconFourth takes the theme color through a different adapter.
            BindingAdapter.setCustomIconTint(this.iconFirst, androidxDatabindingViewDataBindingSafeUnboxColorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconSecond, androidxDatabindingViewDataBindingSafeUnboxColorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconThird, androidxDatabindingViewDataBindingSafeUnboxColorsGetIconColor);
            BindingAdapter.setCustomTint(this.iconFourth, androidxDatabindingViewDataBindingSafeUnboxColorsGetThemeColor);
            BindingAdapter.setCustomTextColor(this.labelFirst, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor);
            BindingAdapter.setCustomTextColor(this.dobText, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor);
            BindingAdapter.setCustomTextColor(this.labelSecond, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor);
            BindingAdapter.setCustomTextColor(this.documentNumberText, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor);
            BindingAdapter.setCustomTextColor(this.labelThird, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor);
            BindingAdapter.setCustomTextColor(this.fullNameText, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTextColor);
        }
        if ((localDirtyFlags & 0xcL) != 0) {
            // Each label and value view gets a phrase looked up by its own key string, with the
            // pending list passed alongside; three value views share one key.
            BindingAdapter.setPhraseText(this.labelFirst, "3019", androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList);
            BindingAdapter.setPhraseText(this.dobText, "3526", androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList);
            BindingAdapter.setPhraseText(this.labelSecond, "2146", androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList);
            BindingAdapter.setPhraseText(this.documentNumberText, "3526", androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList);
            BindingAdapter.setPhraseText(this.labelThird, "40", androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList);
            BindingAdapter.setPhraseText(this.fullNameText, "3526", androidxDatabindingViewDataBindingSafeUnboxViewModelPendingList);
        }
        if ((localDirtyFlags & 0x9L) != 0) {
            // These setText calls come after the phrase block, so in a pass where both run they
            // are the last writes to these three views.
            TextViewBindingAdapter.setText(this.dobText, androidxDatabindingViewDataBindingSafeUnboxModelGetDob);
            TextViewBindingAdapter.setText(this.documentNumberText, androidxDatabindingViewDataBindingSafeUnboxModelGetDocumentNumber);
            TextViewBindingAdapter.setText(this.fullNameText, androidxDatabindingViewDataBindingSafeUnboxModelGetFullName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 3 and drops other pending bits; that is harmless because bit 3 alone
            // passes all three masks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Always false: no observable fields are registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids not listed below return false so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // Variable ids: 63 profile, 6 colors, 61 view model.
        if (63 == variableId) {
            // A wrong-typed value fails the cast with a ClassCastException before any state
            // changes.
            setProfile((PersistentProfile) variable);
        } else if (6 == variableId) {
            setColors((AppColors) variable);
        } else if (61 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProfile(@Nullable PersistentProfile profile) {
        this.mProfile = profile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 63, the same id setVariable maps to the profile.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Only bit 1 is set, so the next pass re-runs just the color block.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Only bit 2 is set, so the next pass re-runs just the phrase block.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

}

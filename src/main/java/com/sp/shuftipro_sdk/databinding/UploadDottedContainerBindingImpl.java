/*
 * Fills the UploadDottedContainerBinding fields from the inflated tree and applies colors, view
 * model text and upload state to the views. Each setter stores its value, ORs its bit into
 * mDirtyFlags and requests a rebind; the bits are 0x1 for colors, 0x2 for the front flag, 0x4 for
 * the view model, 0x8 for the back flag and 0x20 for a full invalidation. executeBindings then
 * takes and clears the bits and updates only the views whose inputs are dirty. The back flag
 * decides which one of containerOne and containerTwo is shown. Only while the back side is not
 * uploaded does the front flag choose between previewImage and videoPlayer.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class UploadDottedContainerBindingImpl extends UploadDottedContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only dotted_container is found by id, in slot 8; slots 0 to 7 are found by their binding
        // tags, which gives the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.dotted_container, 8);
    }
    public long mDirtyFlags = -1L;
    /**
     * This field exists only in this class and is taken from slot 4; it gets the theme text color
     * and the phrase text built from the view model.
     */
    public final android.widget.TextView themeText2;

    public UploadDottedContainerBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }
    public UploadDottedContainerBindingImpl(DataBindingComponent component, View root, Object[] parts) {
        super(component, root
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[8]
                , (android.widget.ImageView) parts[6]
                , (android.widget.ImageView) parts[3]
                , (com.makeramen.roundedimageview.RoundedImageView) parts[5]
                , (android.widget.LinearLayout) parts[2]
                , (android.widget.LinearLayout) parts[0]
                , (android.widget.TextView) parts[1]
                , (com.sp.shuftipro_sdk.utilities.VideoPlayerView) parts[7]
                );
        this.containerOne.setTag(null);
        this.uploadIcon.setTag(null);
        this.previewImage.setTag(null);
        this.containerTwo.setTag(null);
        this.rootLayout.setTag(null);
        this.themeText2 = (android.widget.TextView) parts[4];
        this.themeText2.setTag(null);
        this.uploadHintText.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone makes every mask in executeBindings match, because each mask includes
                // it.
                mDirtyFlags = 0x20L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 44, 61 and 55 go to the typed setters; a value of the wrong type makes the cast
        // throw ClassCastException, while null passes through.
        if (6 == variableId) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else if (44 == variableId) {
            setIsFrontUploaded((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        }
        else if (55 == variableId) {
            setIsBackUploaded((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            // accepted, but not used by any binding
            View videoView = (View) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        // Every setter follows the same order: store the value, set its bit under the lock,
        // notify, then schedule. Values are read in executeBindings, so the last of several calls
        // before a pass wins.
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setIsBackUploaded(@Nullable Boolean IsBackUploaded) {
        this.mIsBackUploaded = IsBackUploaded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setIsFrontUploaded(@Nullable Boolean IsFrontUploaded) {
        this.mIsFrontUploaded = IsFrontUploaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter running after this point
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        java.lang.Boolean isFrontUploaded = mIsFrontUploaded;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        java.lang.Boolean isBackUploaded = mIsBackUploaded;
        // Kept as Integer so that null colors passes null to setCustomIconTint, while the int
        // colors fall back to 0.
        java.lang.Integer colorsIconColor = null;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        java.util.List viewModelPendingList = null;
        boolean notBackUploaded = false;
        boolean frontUploaded = false;
        boolean notFrontUploaded = false;
        // Each default is applied only when the mask guarding its setVisibility call matches.
        int containerOneVisibility = View.VISIBLE;
        int containerTwoVisibility = View.VISIBLE;
        int previewImageVisibility = View.VISIBLE;
        int videoPlayerVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x21L) != 0) {
                if (colors != null) {
                    // read colors.IconColor
                    colorsIconColor = colors.getIconColor();
                    // read colors.BodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.ThemeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        // Mask 0x24 means the view model changed or a full invalidation; a null view model gives a
        // null list.
        if ((dirtyFlags & 0x24L) != 0) {
                // read viewModel.pendingList
                viewModelPendingList = (viewModel != null) ? viewModel.pendingList : null;
        }
        // Mask 0x2a covers the front flag, the back flag and a full invalidation, because preview
        // and video visibility depend on both flags; safeUnbox turns a null back flag into false.
        if ((dirtyFlags & 0x2aL) != 0) {
            boolean backUploaded = ViewDataBinding.safeUnbox(isBackUploaded);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= backUploaded ? 0x2000L : 0x1000L;
            }
            notBackUploaded = !backUploaded;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= notBackUploaded ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (notBackUploaded) {
                    // Setting 0x20800 when the back side is not uploaded is what makes the next
                    // block read the front flag; 0x10400 leaves both of those bits clear.
                    dirtyFlags |= 0x20800L;
                }
                else {
                    dirtyFlags |= 0x10400L;
                }
            }
            // Example: with mask 0x28 matching, back TRUE gives containerOne GONE and containerTwo
            // VISIBLE, and back null or FALSE gives the reverse. If only the front flag changed,
            // containerFlags is 0 and these values are computed but not applied, since the
            // setVisibility calls below also require 0x28.
            long containerFlags = dirtyFlags & 0x28L;
            containerOneVisibility = (containerFlags != 0 && backUploaded) ? View.GONE : View.VISIBLE;
            containerTwoVisibility = (containerFlags != 0 && !backUploaded) ? View.GONE : View.VISIBLE;
        }
        // the front side is only read while the back side is not uploaded
        if ((dirtyFlags & 0x20800L) != 0) {
            frontUploaded = ViewDataBinding.safeUnbox(isFrontUploaded);
            if ((dirtyFlags & 0x20000L) != 0) {
                notFrontUploaded = !frontUploaded;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // When the back side is uploaded, both front values are forced to false, so preview
            // and video are both GONE. Example: back null and front TRUE gives previewImage
            // VISIBLE and videoPlayer GONE; back null and front null gives the reverse.
            if (!notBackUploaded) {
                frontUploaded = false;
            }
            if (!notBackUploaded) {
                notFrontUploaded = false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                dirtyFlags |= frontUploaded ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                dirtyFlags |= notFrontUploaded ? 0x200L : 0x100L;
            }
            previewImageVisibility = frontUploaded ? View.VISIBLE : View.GONE;
            videoPlayerVisibility = notFrontUploaded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.containerOne.setVisibility(containerOneVisibility);
            this.containerTwo.setVisibility(containerTwoVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // With null colors, the icon tint gets null and both text colors get 0.
            BindingAdapter.setCustomIconTint(this.uploadIcon, colorsIconColor);
            BindingAdapter.setCustomTextColor(this.themeText2, colorsThemeColor);
            BindingAdapter.setCustomTextColor(this.uploadHintText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Reapplied when either flag changes, since either flag can change which of the two
            // views is shown.
            this.previewImage.setVisibility(previewImageVisibility);
            this.videoPlayer.setVisibility(videoPlayerVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Passes a fixed key string and the view model's pending list, which may be null. This
            // runs only when the view model is set or on a full invalidation, so later changes
            // inside pendingList are not shown until setViewModel is called again.
            BindingAdapter.setPhraseText(this.themeText2, "7385", viewModelPendingList);
        }
    }
}

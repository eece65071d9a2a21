/*
 * Concrete binding for the proof-selection screen. It maps the inflated view array onto the base
 * binding's fields and three extra icons. Each setter records its variable as a bit in mDirtyFlags
 * and schedules a rebind. executeBindings later takes and clears those bits, decides from
 * isSelected, filterType and subtitle which option cards are visible, and applies AppColors
 * through BindingAdapter only for the groups whose bits are set. setVariable routes numeric
 * variable ids to the same setters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class FragmentProofSelectionBindingImpl extends FragmentProofSelectionBinding {

    // Tracks which property changes still need UI refresh work
    public long mDirtyFlags = -1L;

    // Icon views that have no field in the base binding
    @NonNull
    public final ImageView headerIcon;
    /**
     * Icon at views[4]. It and the other two extra icons only get iconColor tinting in
     * executeBindings and never change visibility.
     */
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final ImageView statusIcon;

    // Maps view ids without binding expressions to their index in the views array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ll_sub_container is listed, so mapBindings places it at index 17 even though no
        // field keeps it.
        sViewsWithIds.put(R.id.ll_sub_container, 17);
    }

    // Generated binding constructor
    public FragmentProofSelectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 18 views, indices 0 to 17; the count must exceed the highest index in use,
        // which is 17 from sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
        );
    }

    /**
     * Index layout: 0 is the background and 1 the title. The first option uses 2 to 6 (card,
     * container, cardIcon, text, icon), the second uses 7 to 11 and the third 12 to 16, in the
     * same pattern. headerIcon at 9, statusIcon at 14 and cardIcon at 4 are read below because the
     * base constructor has no slot for them.
     */
    public FragmentProofSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(
                bindingComponent, root,
                (ImageView) views[6], (FrameLayout) views[3], (ConstraintLayout) views[2], (TextView) views[5],
                (ConstraintLayout) views[0], (TextView) views[1],
                (ImageView) views[11], (FrameLayout) views[8], (ConstraintLayout) views[7], (TextView) views[10],
                (ImageView) views[16], (FrameLayout) views[13], (ConstraintLayout) views[12], (TextView) views[15]
                // views[17] is 'll_sub_container' mapped in sViewsWithIds and has no field
        );

        // Clears the binding tags of the bound views
        this.primaryIcon.setTag(null);
        this.primaryContainer.setTag(null);
        this.primaryCard.setTag(null);
        this.primaryText.setTag(null);
        this.backgroundLayout.setTag(null);
        this.titleText.setTag(null);
        this.headerIcon = (ImageView) views[9]; this.headerIcon.setTag(null);
        this.statusIcon = (ImageView) views[14]; this.statusIcon.setTag(null);
        this.cardIcon = (ImageView) views[4]; this.cardIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryContainer.setTag(null);
        this.secondaryCard.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryIcon.setTag(null);
        this.tertiaryContainer.setTag(null);
        this.tertiaryCard.setTag(null);
        this.tertiaryText.setTag(null);

        this.setRootTag(root);
        // Sets the 0x40 bit, which is part of every mask in executeBindings, so the first pass
        // styles all views and sets all three card visibilities before any setter runs.
        this.invalidateAll();
    }

    @Override
    public final void setAppColors(AppColors colors) {
        this.appColors = colors;
        synchronized (this) {
            // Bit 0x8 is checked only through the 0x48 mask, so a color change reapplies tints
            // without recomputing visibility; the lock is the same one executeBindings uses to
            // take the flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String text) {
        this.subtitle = text;
        synchronized (this) {
            // Bit 0x20 feeds only the 0x60 mask, so only the second card's visibility is
            // recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setIsSelected(String flag) {
        this.isSelected = flag;
        synchronized (this) {
            // Bit 0x4 is in the 0x54 mask, which re-runs the first and third card decision
            // together with filterType.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setFilterType(String type) {
        this.filterType = type;
        synchronized (this) {
            // Bit 0x10 joins 0x4 in the 0x54 mask; id 62 matches the filterType branch of
            // setVariable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    // Generated binding hooks
    @Override public final boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    /**
     * Overwrites the flags with 0x40 alone instead of OR-ing; since every mask includes 0x40, that
     * single bit reruns every section.
     */
    @Override public final void  invalidateAll() { synchronized (this) { mDirtyFlags = 0x40L; } this.requestRebind(); }
    /**
     * Returns false because the base constructor registers no observable fields, so updates arrive
     * only through the setters.
     */
    @Override public final boolean onFieldChange(int i, Object o, int j) { return false; }

    // Pushes selection state and theme colors into the option cards
    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the bits under the setters' lock, so a setter running during this pass
        // leaves its bit for the next rebind rather than losing it.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Reads the current state snapshot used by the selection logic
        String isSelected = this.isSelected;
        AppColors appColors = this.appColors;
        String filterType = this.filterType;
        String subtitle = this.subtitle;

        // isSelected equal to "1" enables the first and third options
        long selectionFlags = flags & 0x54L;
        boolean isSelectedActive;
        // The 0x54 mask covers isSelected, filterType and full refresh. When isSelected is "1" the
        // pass adds 0x4000 and 0x100000, which open the filter checks for the third and first
        // card. Otherwise it adds 0x2000 and 0x80000, leaving those checks closed.
        if (selectionFlags != 0) {
            if (isSelected != null) {
                isSelectedActive = isSelected.equals("1");
            } else {
                isSelectedActive = false;
            }
            if (selectionFlags != 0) {
                if (isSelectedActive) {
                    flags |= 0x104000L;
                } else {
                    flags |= 0x82000L;
                }
            }
        } else {
            isSelectedActive = false;
        }

        // Theme colors drive the icon, background and text tints
        int backGroundColor;
        int bodyTextColor;
        int themeColor;
        int themeBackGroundColor;
        Integer iconColor;
        int bodyTitleTextColor;
        int themeLightColor;
        // Colors are read only when the color or full-refresh bit is set and appColors exists. If
        // appColors is null during such a pass, every adapter below receives 0 and a null
        // iconColor.
        if ((flags & 0x48L) != 0 && appColors != null) {
            backGroundColor = appColors.getBackGroundColor();
            bodyTextColor = appColors.getBodyTextColor();
            themeBackGroundColor = appColors.getThemeBackGroundColor();
            iconColor = appColors.getIconColor();
            bodyTitleTextColor = appColors.getBodyTitleTextColor();
            themeLightColor = appColors.getThemeLightColor();
            themeColor = appColors.getThemeColor();
        } else {
            backGroundColor = 0;
            themeColor = 0;
            themeBackGroundColor = 0;
            iconColor = null;
            bodyTextColor = 0;
            bodyTitleTextColor = 0;
            themeLightColor = 0;
        }

        // subtitle equal to "1" shows the second option
        long subtitleFlags = flags & 0x60L;
        int secondaryCardVisibility;
        // Example: subtitle "1" gives VISIBLE, while "0" or null gives GONE. Without bit 0x20 or
        // 0x40 the VISIBLE default is never applied, because setVisibility below uses the same
        // 0x60 mask.
        if (subtitleFlags != 0) {
            boolean isSubtitleActive = subtitle != null && subtitle.equals("1");
            if (subtitleFlags != 0) {
                flags |= isSubtitleActive ? 0x10000L : 0x8000L;
            }
            secondaryCardVisibility = isSubtitleActive ? View.VISIBLE : View.GONE;
        } else {
            secondaryCardVisibility = View.VISIBLE;
        }

        // Filter type "any" allows both the first and the third option
        boolean isAnyFilter;
        // Runs only when isSelected was "1". "any" adds 0x400 and 0x40000; any other filterType
        // adds 0x200 and 0x20000, which enable the exact-match checks below.
        if ((flags & 0x104000L) != 0) {
            isAnyFilter = filterType != null && filterType.equals("any");
            if ((flags & 0x4000L) != 0) {
                if (isAnyFilter) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
            if ((flags & 0x100000L) != 0) {
                if (isAnyFilter) {
                    flags |= 0x40000L;
                } else {
                    flags |= 0x20000L;
                }
            }
        } else {
            isAnyFilter = false;
        }
        boolean isImageAllowed;
        // Without "any", the first card needs filterType exactly "image_only" and the third
        // exactly "video_only"; the comparison is case-sensitive.
        if ((flags & 0x20000L) != 0 && filterType != null) {
            isImageAllowed = filterType.equals("image_only");
        } else {
            isImageAllowed = false;
        }
        boolean isVideoAllowed;
        if ((flags & 0x200L) != 0 && filterType != null) {
            isVideoAllowed = filterType.equals("video_only");
        } else {
            isVideoAllowed = false;
        }
        // These overrides make "any" allow both cards, and force both to false when the selection
        // bits are absent.
        if ((flags & 0x4000L) != 0) {
            if (isAnyFilter) {
                isVideoAllowed = true;
            }
        } else {
            isVideoAllowed = false;
        }
        if ((flags & 0x100000L) != 0) {
            if (isAnyFilter) {
                isImageAllowed = true;
            }
        } else {
            isImageAllowed = false;
        }

        long visibilityFlags = flags & 0x54L;
        int tertiaryCardVisibility;
        int primaryCardVisibility;
        // Worked cases with isSelected "1": "any" shows both cards, "video_only" shows only the
        // third, "image_only" only the first, and null or other values hide both. With isSelected
        // not "1", both are GONE.
        if (visibilityFlags != 0) {
            if (!isSelectedActive) {
                isVideoAllowed = false;
            }
            if (!isSelectedActive) {
                isImageAllowed = false;
            }
            if (visibilityFlags != 0) {
                flags |= isVideoAllowed ? 0x1000L : 0x800L;
            }
            if ((flags & 0x54L) != 0) {
                flags |= isImageAllowed ? 0x100L : 0x80L;
            }
            tertiaryCardVisibility = isVideoAllowed ? View.VISIBLE : View.GONE;
            primaryCardVisibility = isImageAllowed ? View.VISIBLE : View.GONE;
        } else {
            tertiaryCardVisibility = View.VISIBLE;
            primaryCardVisibility = View.VISIBLE;
        }

        // One gate covers all seventeen adapter calls. Containers and cards get
        // themeBackGroundColor or themeLightColor for both color arguments, option icons take
        // themeColor and the extra icons take iconColor.
        if ((flags & 0x48L) != 0) {
            BindingAdapter.setCustomTint(this.primaryIcon, themeColor);
            BindingAdapter.setCustomBackGround(this.primaryContainer, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.primaryCard, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.primaryText, bodyTextColor);
            BindingAdapter.setBackgroundColor(this.backgroundLayout, backGroundColor);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
            BindingAdapter.setCustomIconTint(this.statusIcon, iconColor);
            BindingAdapter.setCustomIconTint(this.cardIcon, iconColor);
            BindingAdapter.setCustomIconTint(this.headerIcon, iconColor);
            BindingAdapter.setCustomTint(this.secondaryIcon, themeColor);
            BindingAdapter.setCustomBackGround(this.secondaryContainer, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.secondaryCard, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.secondaryText, bodyTextColor);
            BindingAdapter.setCustomTint(this.tertiaryIcon, themeColor);
            BindingAdapter.setCustomBackGround(this.tertiaryContainer, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.tertiaryCard, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.tertiaryText, bodyTextColor);
        }
        // Visibility writes use the masks that produced the values, so a color-only change never
        // resets a card the selection logic hid.
        if ((flags & 0x54L) != 0) {
            this.primaryCard.setVisibility(primaryCardVisibility);
            this.tertiaryCard.setVisibility(tertiaryCardVisibility);
        }
        if ((flags & 0x60L) != 0) {
            this.secondaryCard.setVisibility(secondaryCardVisibility);
        }
    }
    // Routes binding variables to their setters
    @Override
    public final boolean setVariable(int i, Object v) {
        // View model
        if (61 == i) { MainViewModel vm = (MainViewModel) v; return true; }
        // view
        else if (74 == i) { View view = (View) v; return true; }
        // isSelected
        else if (5 == i) { setIsSelected((String) v);return true; }
        // appColors
        else if (6 == i){ setAppColors((AppColors) v); return true; }
        // filterType
        else if (62 == i){ setFilterType((String) v); return true; }
        // subtitle
        else if (4 == i){ setSubtitle((String) v); return true; }
        // Unknown ids return false, telling the data-binding caller this layout does not declare
        // that variable.
        return false;
    }

}

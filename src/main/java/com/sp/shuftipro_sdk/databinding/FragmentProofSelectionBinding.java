package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Binding for the proof-selection layout.
 */
public abstract class FragmentProofSelectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView   primaryIcon;       // First option icon
    @NonNull
    public final FrameLayout primaryContainer;  // First option icon wrapper
    @NonNull
    public final ConstraintLayout primaryCard;  // First option card
    @NonNull
    public final TextView          primaryText; // First option label

    // Screen background and heading
    @NonNull
    public final ConstraintLayout backgroundLayout; // Screen background
    @NonNull
    public final TextView         titleText;    // Screen title

    // Second option elements
    @NonNull
    public final ImageView   secondaryIcon;      // Second option icon
    @NonNull
    public final FrameLayout secondaryContainer; // Second option icon wrapper
    @NonNull
    public final ConstraintLayout secondaryCard; // Second option card
    @NonNull
    public final TextView          secondaryText; // Second option label

    //  Third option elements
    @NonNull
    public final ImageView   tertiaryIcon;      // Third option icon
    @NonNull
    public final FrameLayout tertiaryContainer; // Third option icon wrapper
    @NonNull
    public final ConstraintLayout tertiaryCard; // Third option card
    @NonNull
    public final TextView          tertiaryText; // Third option label

    // Property backing fields
    public String filterType; // Decides which of the first and third options may be shown
    /**
     * Only the exact string "1" counts. Null or any other value hides the second card once bound.
     */
    public String subtitle;   // Shows the second option when "1"
    /**
     * Only the exact string "1" counts. Otherwise the first and third cards are hidden, whatever
     * filterType holds; filterType "any", "image_only" or "video_only" picks between them.
     */
    public String isSelected; // Enables the first and third options when "1"
    public AppColors appColors; // Theme colors for the selection screen

    // Generated binding factory methods
    public static FragmentProofSelectionBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProofSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_proof_selection, and the result is cast to this
        // type.
        return (FragmentProofSelectionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_proof_selection);
    }

    @Deprecated
    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentProofSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proof_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so parent layout params are not applied and the view is not
        // attached.
        return (FragmentProofSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proof_selection, null, false, component);
    }

    // Binding variable setters
    public abstract void setFilterType(@Nullable String type);
    public abstract void setSubtitle(@Nullable String text);
    public abstract void setIsSelected(@Nullable String flag);
    public abstract void setAppColors(@Nullable AppColors colors);

    // Constructor wires the generated view references
    public FragmentProofSelectionBinding(
            Object component, View root,
            ImageView primaryIcon,FrameLayout primaryContainer,ConstraintLayout primaryCard,TextView primaryText,
            ConstraintLayout bg,TextView titleText,
            ImageView secondaryIcon,FrameLayout secondaryContainer, ConstraintLayout secondaryCard, TextView secondaryText,
            ImageView tertiaryIcon, FrameLayout tertiaryContainer,  ConstraintLayout tertiaryCard, TextView tertiaryText
    ) {
        // 0 local fields means nothing is observed, which matches onFieldChange in the
        // implementation always returning false.
        super(component, root, 0);
        // Arguments are positional. The implementation passes views by mapped index, so any
        // reordering here must be mirrored there.
        this.primaryIcon = primaryIcon; this.primaryContainer = primaryContainer; this.primaryCard = primaryCard; this.primaryText = primaryText;
        this.backgroundLayout = bg; this.titleText = titleText;
        this.secondaryIcon = secondaryIcon; this.secondaryContainer = secondaryContainer; this.secondaryCard = secondaryCard; this.secondaryText = secondaryText;
        this.tertiaryIcon = tertiaryIcon; this.tertiaryContainer = tertiaryContainer; this.tertiaryCard = tertiaryCard; this.tertiaryText = tertiaryText;
    }
}

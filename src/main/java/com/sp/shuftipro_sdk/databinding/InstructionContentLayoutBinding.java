/*
 * Holds direct references to the views of the instruction content layout, plus the variables a
 * parent sets to choose which group shows. The constructor fills every field once from the
 * subclass's bindings array, and the fields are final. InstructionBottomSheetBindingImpl sets the
 * view model and the five visibility Booleans through the abstract setters and passes the colors
 * by variable id. It then runs this binding's bindings in the same pass. The static inflate and
 * bind methods create or attach the binding through the library's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for R.layout.instruction_content_layout: five groups of instruction steps and a
 * fallback group, each shown by its visibility variable, with the footer text below.
 */
public abstract class InstructionContentLayoutBinding extends ViewDataBinding {
    /**
     * Group containers. The visibility variables below are named after primary, secondary,
     * tertiary, quaternary and quinary; rootLayout and fallbackLayout have no matching variable.
     */
    @NonNull
    public final ConstraintLayout primaryLayout;
    @NonNull
    public final ConstraintLayout secondaryLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout tertiaryLayout;
    @NonNull
    public final ConstraintLayout quaternaryLayout;
    @NonNull
    public final ConstraintLayout quinaryLayout;
    /**
     * Fields follow the constructor's parameter order rather than step number; for example, the
     * secondary images run 4, 1, 3, 2. When editing, match fields by name, not by position.
     */
    @NonNull
    public final ImageView secondaryStep4Image;
    @NonNull
    public final ImageView secondaryStep1Image;
    @NonNull
    public final ImageView secondaryStep3Image;
    @NonNull
    public final ImageView secondaryStep2Image;
    /**
     * The fallback images and texts have no visibility variable of their own.
     */
    @NonNull
    public final ImageView fallbackStep1Image;
    @NonNull
    public final ImageView fallbackStep2Image;
    @NonNull
    public final ImageView tertiaryStep1Image;
    @NonNull
    public final ImageView tertiaryStep3Image;
    @NonNull
    public final ImageView tertiaryStep2Image;
    @NonNull
    public final ImageView quaternaryStep5Image;
    @NonNull
    public final ImageView quaternaryStep4Image;
    @NonNull
    public final ImageView quaternaryStep1Image;
    @NonNull
    public final ImageView quaternaryStep3Image;
    @NonNull
    public final ImageView quaternaryStep2Image;
    @NonNull
    public final ImageView quinaryStep1Image;
    @NonNull
    public final ImageView quinaryStep3Image;
    @NonNull
    public final ImageView quinaryStep2Image;
    /**
     * Sits among the images because the constructor takes it at this position. Keep this order in
     * step with the parameter list.
     */
    @NonNull
    public final ConstraintLayout fallbackLayout;
    /**
     * The texts use the same group-and-step naming as the images and end with the two fallback
     * phrases and the footer.
     */
    @NonNull
    public final TextView encryptedIdText;
    @NonNull
    public final TextView secondaryStep4Text;
    @NonNull
    public final TextView secondaryStep1Text;
    @NonNull
    public final TextView secondaryStep3Text;
    @NonNull
    public final TextView secondaryStep2Text;
    @NonNull
    public final TextView fallbackStep1Text;
    @NonNull
    public final TextView fallbackStep2Text;
    @NonNull
    public final TextView tertiaryStep1Text;
    @NonNull
    public final TextView tertiaryStep3Text;
    @NonNull
    public final TextView tertiaryStep2Text;
    @NonNull
    public final TextView quaternaryStep5Text;
    @NonNull
    public final TextView quaternaryStep4Text;
    @NonNull
    public final TextView quaternaryStep1Text;
    @NonNull
    public final TextView quaternaryStep3Text;
    @NonNull
    public final TextView quaternaryStep2Text;
    @NonNull
    public final TextView quinaryStep1Text;
    @NonNull
    public final TextView quinaryStep3Text;
    @NonNull
    public final TextView quinaryStep2Text;
    @NonNull
    public final TextView fallbackFirstPhraseText;
    @NonNull
    public final TextView fallbackSecondPhraseText;
    @NonNull
    public final TextView footerText;

    /**
     * No setter is declared for colors in this class. The bottom sheet passes them with
     * setVariable and id 6.
     */
    public AppColors mColors;
    public MainViewModel mViewModel;
    /**
     * The bottom sheet always passes non-null values here, because it unboxes its own flags first;
     * a value is true only when its source flag is set.
     */
    public Boolean mPrimaryVisible;
    public Boolean mSecondaryVisible;
    public Boolean mTertiaryVisible;
    public Boolean mQuaternaryVisible;
    public Boolean mQuinaryVisible;

    /**
     * Each argument must be the view its name says. The subclass supplies them in exactly this
     * order from its bindings array, so reordering the parameters means reordering its casts too.
     */
    public InstructionContentLayoutBinding(Object _bindingComponent, View _root,
            ConstraintLayout primaryLayout,
            ConstraintLayout secondaryLayout,
            ConstraintLayout rootLayout,
            ConstraintLayout tertiaryLayout,
            ConstraintLayout quaternaryLayout,
            ConstraintLayout quinaryLayout,
            ImageView secondaryStep4Image,
            ImageView secondaryStep1Image,
            ImageView secondaryStep3Image,
            ImageView secondaryStep2Image,
            ImageView fallbackStep1Image,
            ImageView fallbackStep2Image,
            ImageView tertiaryStep1Image,
            ImageView tertiaryStep3Image,
            ImageView tertiaryStep2Image,
            ImageView quaternaryStep5Image,
            ImageView quaternaryStep4Image,
            ImageView quaternaryStep1Image,
            ImageView quaternaryStep3Image,
            ImageView quaternaryStep2Image,
            ImageView quinaryStep1Image,
            ImageView quinaryStep3Image,
            ImageView quinaryStep2Image,
            ConstraintLayout fallbackLayout,
            TextView encryptedIdText,
            TextView secondaryStep4Text,
            TextView secondaryStep1Text,
            TextView secondaryStep3Text,
            TextView secondaryStep2Text,
            TextView fallbackStep1Text,
            TextView fallbackStep2Text,
            TextView tertiaryStep1Text,
            TextView tertiaryStep3Text,
            TextView tertiaryStep2Text,
            TextView quaternaryStep5Text,
            TextView quaternaryStep4Text,
            TextView quaternaryStep1Text,
            TextView quaternaryStep3Text,
            TextView quaternaryStep2Text,
            TextView quinaryStep1Text,
            TextView quinaryStep3Text,
            TextView quinaryStep2Text,
            TextView fallbackFirstPhraseText,
            TextView fallbackSecondPhraseText,
            TextView footerText) {
        // 0 local observable fields: changes reach the views only through the setters.
        super(_bindingComponent, _root, 0);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.rootLayout = rootLayout;
        this.tertiaryLayout = tertiaryLayout;
        this.quaternaryLayout = quaternaryLayout;
        this.quinaryLayout = quinaryLayout;
        this.secondaryStep4Image = secondaryStep4Image;
        this.secondaryStep1Image = secondaryStep1Image;
        this.secondaryStep3Image = secondaryStep3Image;
        this.secondaryStep2Image = secondaryStep2Image;
        this.fallbackStep1Image = fallbackStep1Image;
        this.fallbackStep2Image = fallbackStep2Image;
        this.tertiaryStep1Image = tertiaryStep1Image;
        this.tertiaryStep3Image = tertiaryStep3Image;
        this.tertiaryStep2Image = tertiaryStep2Image;
        this.quaternaryStep5Image = quaternaryStep5Image;
        this.quaternaryStep4Image = quaternaryStep4Image;
        this.quaternaryStep1Image = quaternaryStep1Image;
        this.quaternaryStep3Image = quaternaryStep3Image;
        this.quaternaryStep2Image = quaternaryStep2Image;
        this.quinaryStep1Image = quinaryStep1Image;
        this.quinaryStep3Image = quinaryStep3Image;
        this.quinaryStep2Image = quinaryStep2Image;
        this.fallbackLayout = fallbackLayout;
        this.encryptedIdText = encryptedIdText;
        this.secondaryStep4Text = secondaryStep4Text;
        this.secondaryStep1Text = secondaryStep1Text;
        this.secondaryStep3Text = secondaryStep3Text;
        this.secondaryStep2Text = secondaryStep2Text;
        this.fallbackStep1Text = fallbackStep1Text;
        this.fallbackStep2Text = fallbackStep2Text;
        this.tertiaryStep1Text = tertiaryStep1Text;
        this.tertiaryStep3Text = tertiaryStep3Text;
        this.tertiaryStep2Text = tertiaryStep2Text;
        this.quaternaryStep5Text = quaternaryStep5Text;
        this.quaternaryStep4Text = quaternaryStep4Text;
        this.quaternaryStep1Text = quaternaryStep1Text;
        this.quaternaryStep3Text = quaternaryStep3Text;
        this.quaternaryStep2Text = quaternaryStep2Text;
        this.quinaryStep1Text = quinaryStep1Text;
        this.quinaryStep3Text = quinaryStep3Text;
        this.quinaryStep2Text = quinaryStep2Text;
        this.fallbackFirstPhraseText = fallbackFirstPhraseText;
        this.fallbackSecondPhraseText = fallbackSecondPhraseText;
        this.footerText = footerText;
    }

    /**
     * The bottom sheet calls this on every rebind, even when the view model has not changed.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * True when the bottom sheet's flag 2 or flag 5 is set.
     */
    public abstract void setPrimaryVisible(@Nullable Boolean primaryVisible);

    /**
     * A false value can also come from a flag that was never set, since the bottom sheet unboxes
     * null to false.
     */
    public abstract void setSecondaryVisible(@Nullable Boolean secondaryVisible);

    public abstract void setTertiaryVisible(@Nullable Boolean tertiaryVisible);

    public abstract void setQuaternaryVisible(@Nullable Boolean quaternaryVisible);

    public abstract void setQuinaryVisible(@Nullable Boolean quinaryVisible);

    @NonNull
    public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // view.
        return (InstructionContentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instruction_content_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InstructionContentLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as the root of an include.
        return (InstructionContentLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.instruction_content_layout);
    }
}

/*
 * Holds the five views of the phone entry layout (title, subtitle, phone input, primary button and
 * footer caption) together with their ConstraintLayout root. The constructor stores each view as
 * given, and getRoot returns the root for the ViewBinding contract.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;

/**
 * Views of sns_fragment_verify_phone2 kept by the phone screen. The fragment looks the views up and
 * builds the binding itself.
 */
public final class SnsFragmentVerifyPhone2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SNSCaptionTextView snsFooter;

    /**
     * The phone input field; screens read the entered number from it and write the known number
     * into it.
     */
    @NonNull
    public final SNSTextInputEditText snsPhoneId;

    @NonNull
    public final SNSPrimaryButton snsPrimaryButton;

    @NonNull
    public final SNSSubtitle2TextView snsSubtitle;

    @NonNull
    public final SNSH1TextView snsTitle;

    /**
     * Only assigns fields and does no lookup or checking, so the argument order must match the
     * parameters exactly; the four text and button widgets are not interchangeable types except
     * where both are SNS widgets.
     */
    public SnsFragmentVerifyPhone2Binding(@NonNull ConstraintLayout rootView,
            @NonNull SNSCaptionTextView snsFooter, @NonNull SNSTextInputEditText snsPhoneId,
            @NonNull SNSPrimaryButton snsPrimaryButton, @NonNull SNSSubtitle2TextView snsSubtitle,
            @NonNull SNSH1TextView snsTitle) {
        this.rootView = rootView;
        this.snsFooter = snsFooter;
        this.snsPhoneId = snsPhoneId;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsSubtitle = snsSubtitle;
        this.snsTitle = snsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

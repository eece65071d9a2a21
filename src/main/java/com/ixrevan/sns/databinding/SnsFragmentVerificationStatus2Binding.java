/*
 * Holds the three views of the status screen layout (a primary button, a comment text and an icon)
 * together with their ConstraintLayout root. The constructor only stores the references it is
 * given, and getRoot hands back the root for the ViewBinding contract.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * Views of sns_fragment_verification_status2 kept by the result screen. The fragment looks the
 * views up and builds the binding itself.
 */
public final class SnsFragmentVerificationStatus2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SNSPrimaryButton snsPrimaryButton;

    @NonNull
    public final SNSSubtitle2TextView snsStatusComment;

    @NonNull
    public final SNSImageView snsStatusIcon;

    /**
     * No lookup or null check happens here, so the caller must pass views that were already found
     * in the inflated layout; each field then keeps that exact instance.
     */
    public SnsFragmentVerificationStatus2Binding(@NonNull ConstraintLayout rootView,
            @NonNull SNSPrimaryButton snsPrimaryButton, @NonNull SNSSubtitle2TextView snsStatusComment,
            @NonNull SNSImageView snsStatusIcon) {
        this.rootView = rootView;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsStatusComment = snsStatusComment;
        this.snsStatusIcon = snsStatusIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

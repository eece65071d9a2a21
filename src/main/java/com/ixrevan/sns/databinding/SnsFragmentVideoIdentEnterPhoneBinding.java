/*
 * Holds the four views of the phone entry layout used for video identification (title, subtitle,
 * phone input and primary button). The constructor only stores the references it is given, and
 * getRoot returns the root for the ViewBinding contract.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;

/**
 * Views of sns_fragment_video_ident_enter_phone kept by the screen. The fragment looks the views up
 * and builds the binding itself.
 */
public final class SnsFragmentVideoIdentEnterPhoneBinding implements ViewBinding {
    /**
     * The root is an SNSBackgroundConstraintLayout rather than a plain ConstraintLayout, so
     * getRoot returns that narrower type.
     */
    @NonNull
    private final SNSBackgroundConstraintLayout rootView;

    @NonNull
    public final SNSTextInputEditText snsPhoneId;

    @NonNull
    public final SNSPrimaryButton snsPrimaryButton;

    @NonNull
    public final SNSSubtitle2TextView snsSubtitle;

    @NonNull
    public final SNSH1TextView snsTitle;

    /**
     * The caller must pass views already found in the inflated layout; nothing here checks them,
     * and there is no footer view as on the other phone screen.
     */
    public SnsFragmentVideoIdentEnterPhoneBinding(@NonNull SNSBackgroundConstraintLayout rootView,
            @NonNull SNSTextInputEditText snsPhoneId, @NonNull SNSPrimaryButton snsPrimaryButton,
            @NonNull SNSSubtitle2TextView snsSubtitle, @NonNull SNSH1TextView snsTitle) {
        this.rootView = rootView;
        this.snsPhoneId = snsPhoneId;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsSubtitle = snsSubtitle;
        this.snsTitle = snsTitle;
    }

    @Override
    @NonNull
    public SNSBackgroundConstraintLayout getRoot() {
        return rootView;
    }
}

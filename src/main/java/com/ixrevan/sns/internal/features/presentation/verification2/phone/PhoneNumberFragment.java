/*
 * Shows the phone-number step of verification. It builds its view binding from the
 * sns_fragment_verify_phone2 layout, gets a PhoneFlowViewModel through PhoneViewModelFactory, and
 * renders each PhoneViewState into the title, subtitle, footer and primary button. A
 * PhoneNumberScreen created in the constructor drives the phone input field. Both the button click
 * and the screen's submit action read the pending PhoneAttempt from the PhoneNumberViewModel
 * inside the flow view model and, when one exists, pass its phone to the host
 * VerificationHostViewModel through submitPhone.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseBindingFragment;
import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewState;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSToolbarView;
import com.ixrevan.sns.databinding.SnsFragmentVerifyPhone2Binding;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.KeyboardHelper;
import com.ixrevan.sns.internal.core.common.SpannableUtils;
import com.ixrevan.sns.internal.core.common.ViewClickHelper;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class PhoneNumberFragment extends BaseBindingFragment<SnsFragmentVerifyPhone2Binding, PhoneViewState, PhoneFlowViewModel> {
    /**
     * Creates the flow view model on the first getValue. Every access to it in this class goes
     * through this field.
     */
    public final Lazy viewModelLazy;

    public final void render(PhoneViewState s) {
        final SnsFragmentVerifyPhone2Binding vb = this.getViewBinding();
        // Nothing is drawn while getViewBinding returns null.
        if (vb == null) return;

        vb.snsTitle.setText(s.title);
        vb.snsSubtitle.setText(s.subtitle);

        KeyboardHelper.bindText(vb.snsFooter, s.footnote);
        int visibility;
        // The footer is shown only when a footnote exists.
        if (s.footnote != null) {
            visibility = View.VISIBLE;

        } else {
            visibility = View.GONE;

        }
        vb.snsFooter.setVisibility(visibility);
        // The span function ignores the text it receives and returns Unit.
        SpannableUtils.applySpans(vb.snsFooter, new UnitStringFunction(0));

        PhoneButtonState button = s.button;
        // When the state carries no button, the button gets null text and stays disabled.
        vb.snsPrimaryButton.setText(button != null ? button.text : null);
        vb.snsPrimaryButton.setEnabled(button != null ? button.enabled : false);

        // bindClick is called on every render with a new lambda that runs onSubmitClicked for this
        // fragment.
        ViewClickHelper.bindClick(() -> onSubmitClicked(this), vb.snsPrimaryButton);
    }

    /**
     * Accepts any string, including null, and does nothing with it. UnitStringFunction calls it.
     */
    public static final Unit ignoreText(String str) {
        return Unit.INSTANCE;
    }

    /**
     * Handles a primary-button tap: disables the button, submits the pending phone if one exists,
     * then hides the keyboard.
     */
    public static final Unit onSubmitClicked(PhoneNumberFragment fragment) {
        SnsFragmentVerifyPhone2Binding vb = fragment.getViewBinding();
        if (vb != null) {
            // The button is disabled before submitting, so a second tap cannot submit again until
            // a later render enables it from button.enabled.
            vb.snsPrimaryButton.setEnabled(false);
        }

        PhoneFlowViewModel flowVm = (PhoneFlowViewModel) fragment.viewModelLazy.getValue();
        PhoneAttempt attempt = flowVm.phoneNumberViewModel.pendingPhone.getValue();
        // pendingPhone is null when no non-blank number was set. In that case nothing is
        // submitted, but the button is still disabled and the keyboard hidden.
        if (attempt != null) {
            ((VerificationHostViewModel) flowVm.hostViewModel).submitPhone(attempt.phone);
        }

        // The binding is fetched again and the keyboard is hidden only if it still exists.
        SnsFragmentVerifyPhone2Binding vb2 = fragment.getViewBinding();
        if (vb2 != null) {
            KeyboardHelper.hideKeyboard(vb2.snsPhoneId);
        }

        return Unit.INSTANCE;
    }

    public PhoneNumberFragment() {
        // Passed as the factory argument of createViewModelLazy, so PhoneViewModelFactory is built
        // only when the view model is first needed.
        Function0 fragFactory = () -> createViewModelFactory(this);

        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);

        // The owner from FragmentOwnerProvider is resolved once on first access, without
        // synchronization. The store producer and the extras producer both use this one instance,
        // so the ViewModelStore and the creation extras come from the same owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLazyInitializer(ownerProducer));

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PhoneFlowViewModel.class),
                new StoreProducer(owner),
                new ExtrasProducer(owner),
                fragFactory);

        // The screen is not kept in a field. Its view model and submit action are lambdas, so
        // neither the view model nor submitPhone is touched during construction.
        new PhoneNumberScreen(this, () -> getPhoneViewModel(this), () -> onPrimaryClick(this));
    }

    /**
     * Supplies PhoneNumberScreen with the same PhoneNumberViewModel that the click handlers read
     * pendingPhone from.
     */
    public static final PhoneNumberViewModel getPhoneViewModel(PhoneNumberFragment fragment) {
        return ((PhoneFlowViewModel) fragment.viewModelLazy.getValue()).phoneNumberViewModel;
    }

    /**
     * Submit action given to PhoneNumberScreen. It only submits, because the screen's
     * onEditorAction disables the button and hides the keyboard itself.
     */
    public static final Unit onPrimaryClick(PhoneNumberFragment fragment) {
        PhoneFlowViewModel flowVm = (PhoneFlowViewModel) fragment.viewModelLazy.getValue();

        PhoneAttempt attempt = flowVm.phoneNumberViewModel.pendingPhone.getValue();
        if (attempt != null) {
            ((VerificationHostViewModel) flowVm.hostViewModel).submitPhone(attempt.phone);
        }

        return Unit.INSTANCE;
    }

    /**
     * Each call returns a new factory bound to this fragment.
     */
    public static final ViewModelProvider.Factory createViewModelFactory(PhoneNumberFragment fragment) {
        return new PhoneViewModelFactory(fragment);
    }

    @Override // com.ixrevan.sns.core.presentation.base.BaseBindingFragment
    public final String getIdDocSetType() {
        return "PHONE_VERIFICATION";
    }

    @Override // com.ixrevan.sns.core.presentation.base.BaseBindingFragment
    public final Screen getScreen() {
        return Screen.ConfirmationContactScreen;
    }

    @Override // com.ixrevan.sns.core.presentation.base.BaseBindingFragment
    public final BaseViewModel getViewModel() {
        // The base class gets the flow view model through the same lazy instance, not a separate
        // copy.
        return (PhoneFlowViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void handleSuccessState(PhoneViewState baseViewState, Bundle savedInstanceState) {
        // Each success state is rendered in full through render.
        render(baseViewState);
    }

    @Override
    public final ViewBinding provideViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container. Passing false leaves attachment to the caller
        // of provideViewBinding.
        View root = inflater.inflate(R.layout.sns_fragment_verify_phone2, container, false);
        // id always holds the view id checked last, so when a lookup fails the resource name of
        // that missing view is the one reported.
        int id = R.id.sns_footer;
        SNSCaptionTextView footer = (SNSCaptionTextView) ViewBindings.findChildViewById(root, id);
        if (footer != null) {
            id = R.id.sns_guideline_end;
            // The guidelines, the phone layout and the toolbar are required to exist but are not
            // stored in the binding.
            if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.sns_guideline_start;
                if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.sns_phone;
                    if ((SNSFlaggedInputLayout) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.sns_phone_id;
                        SNSTextInputEditText phoneId = (SNSTextInputEditText) ViewBindings.findChildViewById(root, id);
                        if (phoneId != null) {
                            id = R.id.sns_primary_button;
                            SNSPrimaryButton primaryButton = (SNSPrimaryButton) ViewBindings.findChildViewById(root, id);
                            if (primaryButton != null) {
                                id = R.id.sns_subtitle;
                                SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) ViewBindings.findChildViewById(root, id);
                                if (subtitle != null) {
                                    id = R.id.sns_title;
                                    SNSH1TextView title = (SNSH1TextView) ViewBindings.findChildViewById(root, id);
                                    if (title != null) {
                                        id = R.id.sns_toolbar;
                                        if ((SNSToolbarView) ViewBindings.findChildViewById(root, id) != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root must be one.
                                            return new SnsFragmentVerifyPhone2Binding(
                                                    (ConstraintLayout) root, footer,
                                                    phoneId, primaryButton, subtitle, title);

                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        // Any missing required view ends inflation with a NullPointerException naming the view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

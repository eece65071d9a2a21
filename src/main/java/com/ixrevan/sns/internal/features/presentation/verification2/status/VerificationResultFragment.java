/*
 * Shows the result of an email or phone contact check: a status icon marked rejected or approved,
 * a comment, and an optional button that leads back to the matching input screen. The constructor
 * sets up a lazily built view model whose factory reads a VerificationStatus from the
 * "result_screen" argument. Without that argument, both the factory and getIdDocSetType throw
 * IllegalArgumentException. handleSuccessState passes each success state to renderState, which
 * fills the views that provideViewBinding found in the inflated layout. The button handler casts
 * the view model's host to VerificationHostViewModel and pushes an input screen onto that host's
 * screen stack.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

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
import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseBindingFragment;
import com.ixrevan.sns.core.presentation.base.BaseViewState;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSStepViewExtensionsKt;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;
import com.ixrevan.sns.databinding.SnsFragmentVerificationStatus2Binding;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.BundleArgumentsUtils;
import com.ixrevan.sns.internal.core.common.JsonConfig;
import com.ixrevan.sns.internal.core.presentation.screen.base.ScreenStack;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.EmailInput;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.HostScreen;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.PhoneInput;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.VerificationStatus;
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerificationResultFragment extends BaseBindingFragment<SnsFragmentVerificationStatus2Binding, StatusViewState, VerificationStatusViewModel> {

    /**
     * Built once in the constructor and resolved on the first getValue call. getViewModel and the
     * click handler both read it, so they work on the same VerificationStatusViewModel.
     */
    @NotNull
    public final Lazy viewModelLazy;

    // Opens the input screen that matches the contact type being verified.
    public static final void onPrimaryButtonClicked(VerificationResultFragment fragment, View view) {
        // Throws ClassCastException if the status view model's host is not a
        // VerificationHostViewModel.
        VerificationHostViewModel hostViewModel = (VerificationHostViewModel) ((VerificationStatusViewModel) fragment.viewModelLazy.getValue()).getHost();
        ScreenStack screenStack = hostViewModel.screenStack;
        ValidationIdentifierType identifierType = hostViewModel.identifierType;
        HostScreen action;
        // A null identifier type fails on the switch itself with NullPointerException. Any enum
        // value other than EMAIL or PHONE throws NoWhenBranchMatchedException.
        switch (identifierType) {
            case EMAIL:
                action = EmailInput.instance;
                break;
            case PHONE:
                action = PhoneInput.instance;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        screenStack.push(action);
    }

    public VerificationResultFragment() {
        // The factory is only built when the view model is first created, so the arguments must be
        // set before getViewModel is first called.
        Function0 initializer = () -> createViewModelFactory(this);
        FragmentProvider fragmentProducer = new FragmentProvider(this);
        // The store owner is produced from this fragment through FragmentProvider.
        // LazyThreadSafetyMode.NONE takes no lock, so this lazy must only be read from one thread.
        // The view model store and the creation extras both come from this one owner lazy.
        Lazy lazyVar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProducer));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerificationStatusViewModel.class),
                new ViewModelStoreProvider(lazyVar), new CreationExtrasProvider(lazyVar), initializer);
    }

    /**
     * Example: a fragment with no arguments, or with no "result_screen" entry, gets
     * IllegalArgumentException here instead of a factory.
     */
    public static final ViewModelProvider.Factory createViewModelFactory(VerificationResultFragment verificationResultFragment) {
        VerificationStatus verificationStatus;
        Bundle arguments = verificationResultFragment.getArguments();
        if (arguments != null) {
            verificationStatus = BundleArgumentsUtils.get(arguments, "result_screen", VerificationStatus.class, null);
        } else {
            verificationStatus = null;
        }
        if (verificationStatus != null) {
            return new VerificationResultViewModelFactory(verificationResultFragment, verificationStatus);
        }
        throw new IllegalArgumentException("VerificationResultFragment requires Status in arguments");
    }

    /**
     * Returns without doing anything when there is no binding.
     */
    public final void renderState(StatusViewState state) {
        SnsFragmentVerificationStatus2Binding viewBinding = getViewBinding();
        if (viewBinding == null) {
            return;
        }
        // isRejected true marks the icon REJECTED and false marks it APPROVED. The drawable is
        // then resolved from iconName by the icon handler in JsonConfig.
        SNSStepViewExtensionsKt.setSnsStepState(viewBinding.snsStatusIcon, state.isRejected ? SNSStepState.REJECTED : SNSStepState.APPROVED);
        viewBinding.snsStatusIcon.setImageDrawable(JsonConfig.INSTANCE.getIconHandler().onResolveIcon(requireContext(), state.iconName));
        viewBinding.snsStatusComment.setText(state.comment);
        // A non-null buttonText shows, labels and enables the button and sets its click handler
        // before returning. An empty string still shows an unlabelled button. A null buttonText
        // hides the button with GONE, so it takes no layout space.
        if (state.buttonText != null) {
            viewBinding.snsPrimaryButton.setVisibility(View.VISIBLE);
            viewBinding.snsPrimaryButton.setText(state.buttonText);
            viewBinding.snsPrimaryButton.setEnabled(true);
            viewBinding.snsPrimaryButton.setOnClickListener(view -> onPrimaryButtonClicked(this, view));
            return;
        }
        viewBinding.snsPrimaryButton.setVisibility(View.GONE);
    }

    /**
     * Reads the argument directly rather than through the view model, so it depends only on the
     * arguments. Example: a status whose verificationType is PHONE yields "PHONE_VERIFICATION".
     */
    @Override
    @NotNull
    public final String getIdDocSetType() {
        VerificationStatus verificationStatus;
        Bundle arguments = getArguments();
        if (arguments != null) {
            verificationStatus = BundleArgumentsUtils.get(arguments, "result_screen", VerificationStatus.class, null);
        } else {
            verificationStatus = null;
        }
        if (verificationStatus == null) {
            throw new IllegalArgumentException("VerificationResultFragment requires Status in arguments");
        }
        ValidationIdentifierType validationIdentifierType = verificationStatus.verificationType;
        switch (validationIdentifierType) {
            case EMAIL:
                return "EMAIL_VERIFICATION";
            case PHONE:
                return "PHONE_VERIFICATION";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    @NotNull
    public final Screen getScreen() {
        // Returns the same analytics screen for both email and phone checks.
        return Screen.ConfirmationContactScreen;
    }

    @Override
    @NotNull
    public final BaseViewModel getViewModel() {
        // On the first call this resolves the lazy, which runs createViewModelFactory and can
        // throw if the argument is missing.
        return (VerificationStatusViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void handleSuccessState(@NotNull StatusViewState state, @Nullable Bundle savedInstanceState) {
        renderState(state);
    }

    @Override
    @NotNull
    public final ViewBinding provideViewBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // With attachToRoot false, the inflated view is returned without being attached to the
        // container.
        View viewInflate = inflater.inflate(R.layout.sns_fragment_verification_status2, container, false);
        // id holds the ID being checked, so the exception below names the first view missing from
        // the layout.
        int id = R.id.sns_guideline_center;
        // The three guidelines and the toolbar are only checked for presence. The binding keeps
        // just the root, the button, the comment and the icon.
        if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.sns_guideline_center)) != null) {
            id = R.id.sns_guideline_end;
            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.sns_guideline_end)) != null) {
                id = R.id.sns_guideline_start;
                if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.sns_guideline_start)) != null) {
                    id = R.id.sns_primary_button;
                    SNSPrimaryButton snsPrimaryButton = (SNSPrimaryButton) ViewBindings.findChildViewById(viewInflate, R.id.sns_primary_button);
                    if (snsPrimaryButton != null) {
                        id = R.id.sns_status_comment;
                        SNSSubtitle2TextView snsStatusComment = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewInflate, R.id.sns_status_comment);
                        if (snsStatusComment != null) {
                            id = R.id.sns_status_icon;
                            SNSImageView snsStatusIcon = (SNSImageView) ViewBindings.findChildViewById(viewInflate, R.id.sns_status_icon);
                            if (snsStatusIcon != null) {
                                id = R.id.sns_toolbar;
                                if (((SNSToolbarView) ViewBindings.findChildViewById(viewInflate, R.id.sns_toolbar)) != null) {
                                    return new SnsFragmentVerificationStatus2Binding((ConstraintLayout) viewInflate, snsPrimaryButton, snsStatusComment, snsStatusIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout has all three guidelines but no sns_primary_button, id was set to
        // that button just before the failed lookup, so the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}

/*
 * Builds the VerificationStatusViewModel for VerificationResultFragment from the status it was
 * given and the parent fragment's view model. create needs the parent fragment to be a
 * FragmentResultHelper whose view model is a ResultHostViewModel. Otherwise it throws
 * IllegalStateException naming both classes. The status's success flag and verification type
 * become inputs to the new view model, together with the common and dynamic repositories from the
 * fragment's service locator.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.VerificationStatus;
import com.ixrevan.sns.internal.features.presentation.verification2.status.ResultHostViewModel;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class VerificationResultViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    public final VerificationResultFragment fragment;

    @NotNull
    public final VerificationStatus resultScreen;

    public VerificationResultViewModelFactory(@NotNull VerificationResultFragment fragment, @NotNull VerificationStatus verificationStatus) {
        // The fragment is the saved-state owner, and its arguments seed the default state of the
        // SavedStateHandle.
        super(fragment, fragment.getArguments());
        this.fragment = fragment;
        this.resultScreen = verificationStatus;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    @NotNull
    public final ViewModel create(@NotNull String key, @NotNull Class modelClass, @NotNull SavedStateHandle handle) {
        // A parent that is not a FragmentResultHelper fails this cast with ClassCastException. A
        // null parent passes the cast and then fails with NullPointerException when getViewModel
        // is called.
        BaseViewModel baseViewModel = ((FragmentResultHelper) this.fragment.getParentFragment()).getViewModel();
        if (!(baseViewModel instanceof ResultHostViewModel)) {
            baseViewModel = null;
        }
        ResultHostViewModel resultHostViewModel = (ResultHostViewModel) baseViewModel;
        if (resultHostViewModel == null) {
            throw new IllegalStateException((Reflection.getOrCreateKotlinClass(VerificationResultFragment.class).getSimpleName() + " requires parent VM to implement " + Reflection.getOrCreateKotlinClass(ResultHostViewModel.class).getSimpleName()).toString());
        }
        ServiceLocator serviceLocator = this.fragment.getServiceLocator();
        VerificationStatus resultScreen = this.resultScreen;
        return new VerificationStatusViewModel(resultHostViewModel, resultScreen.isSuccess, resultScreen.verificationType,
                serviceLocator.commonRepository.getValue(), serviceLocator.dynamicRepository.getValue());
    }
}

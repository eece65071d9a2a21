/*
 * Creates the EnterPhoneViewModel for EnterPhoneFragment, taking all dependencies from the
 * fragment's service locator. The phone request use case gets the common and dynamic repositories.
 * The verification use case gets the common repository and the applicant repository, cast to
 * ApplicantRepository2. The view model also receives both repositories, the SavedStateHandle from
 * the saved-state factory and the locator's phone formatter.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.presentation;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository2;
import com.ixrevan.sns.internal.features.domain.PhoneVerificationUseCase;
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase;

import org.jetbrains.annotations.NotNull;

public final class EnterPhoneViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    private final EnterPhoneFragment fragment;

    public EnterPhoneViewModelFactory(@NotNull EnterPhoneFragment enterPhoneFragment) {
        // The fragment's arguments seed the SavedStateHandle that is later passed to create.
        super(enterPhoneFragment, enterPhoneFragment.getArguments());
        this.fragment = enterPhoneFragment;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    @NotNull
    public <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> modelClass, @NotNull SavedStateHandle handle) {
        ServiceLocator serviceLocator = this.fragment.getServiceLocator();
        // The result is an EnterPhoneViewModel whatever modelClass asks for, and the cast to T is
        // erased so it is not checked here. An applicant repository that is not an
        // ApplicantRepository2 throws ClassCastException.
        return (T) new EnterPhoneViewModel(new PhoneRequestUseCase(serviceLocator.commonRepository.getValue(), serviceLocator.dynamicRepository.getValue()), new PhoneVerificationUseCase(serviceLocator.commonRepository.getValue(), (ApplicantRepository2) serviceLocator.applicantRepository.getValue()), serviceLocator.commonRepository.getValue(), serviceLocator.dynamicRepository.getValue(), handle, serviceLocator.phoneFormatter);
    }
}

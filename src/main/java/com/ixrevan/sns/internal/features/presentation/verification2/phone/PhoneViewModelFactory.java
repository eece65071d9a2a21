/*
 * Creates the PhoneFlowViewModel for a PhoneNumberFragment. The fragment's parent fragment must
 * expose a view model that implements PhoneVerificationHost, and that view model becomes the flow
 * view model's host. The use case and repositories come from the fragment's ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.ViewModelHolder;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase;

import kotlin.jvm.internal.Reflection;

public final class PhoneViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final PhoneNumberFragment fragment;

    public PhoneViewModelFactory(PhoneNumberFragment phoneNumberFragment) {
        super(phoneNumberFragment, phoneNumberFragment.getArguments());
        this.fragment = phoneNumberFragment;
    }

    @Override
    // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        // The parent fragment must implement ViewModelHolder; if there is no parent, or it is
        // another type, this line throws before the host check below is reached.
        BaseViewModel parentViewModel = ((ViewModelHolder) this.fragment.getParentFragment())
                .getViewModel();
        PhoneVerificationHost host = parentViewModel instanceof PhoneVerificationHost
                ? (PhoneVerificationHost) parentViewModel : null;
        // A parent view model that is not a PhoneVerificationHost fails with an
        // IllegalStateException naming both types.
        if (host == null) {
            throw new IllegalStateException(Reflection.getOrCreateKotlinClass(PhoneNumberFragment.class).getSimpleName()
                    + " requires parent VM to implement " + Reflection.getOrCreateKotlinClass(PhoneVerificationHost.class).getSimpleName());
        }
        ServiceLocator serviceLocator = this.fragment.getServiceLocator();
        // PhoneRequestUseCase and the view model both receive commonRepository and
        // dynamicRepository, each fetched through its own getValue call.
        return new PhoneFlowViewModel(host,
                new PhoneRequestUseCase(serviceLocator.commonRepository.getValue(),
                serviceLocator.dynamicRepository.getValue()), serviceLocator.phoneFlowState,
                serviceLocator.commonRepository.getValue(),
                serviceLocator.dynamicRepository.getValue(), savedStateHandle);
    }
}

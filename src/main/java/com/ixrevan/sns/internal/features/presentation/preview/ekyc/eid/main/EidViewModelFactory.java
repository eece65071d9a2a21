/*
 * Builds the EidMainViewModel for an EidMainFragment. The mobile token, URL, certificate PEM and
 * confirmation id are read from the bundle given at construction, and repositories come from the
 * ServiceLocator. The same bundle also goes to the saved-state super constructor as default
 * arguments.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycConfirmationInteractor;

public final class EidViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Bundle arguments;
    public final ServiceLocator dependencies;

    public EidViewModelFactory(EidMainFragment fragment, ServiceLocator serviceLocator, Bundle bundle) {
        super(fragment, bundle);
        this.dependencies = serviceLocator;
        this.arguments = bundle;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        Bundle bundle = this.arguments;
        // With no bundle, all four values are null, and an absent key also yields null through the
        // explicit default.
        String mobileToken = bundle != null ? bundle.getString("eid_mobile_token", null) : null;
        String url = bundle != null ? bundle.getString("eid_url", null) : null;
        String certificatePem = bundle != null ? bundle.getString("eid_certificate_pem", null) : null;
        EkycConfirmationInteractor interactor = new EkycConfirmationInteractor(bundle != null ? bundle.getString("ekyc_confirmation_id", null) : null, this.dependencies.applicantRepository.getValue(), this.dependencies.dynamicRepository.getValue());
        return new EidMainViewModel(mobileToken, url, certificatePem, interactor, savedStateHandle, this.dependencies.commonRepository.getValue(), this.dependencies.dynamicRepository.getValue());
    }
}

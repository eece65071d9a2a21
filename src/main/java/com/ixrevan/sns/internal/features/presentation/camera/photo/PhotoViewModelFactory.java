/*
 * Saved-state factory for the photo screen's view model. It builds a PhotoViewModel from the
 * document type, an optional prefill country from the fragment arguments, repositories and
 * settings from the ServiceLocator, and newly created use cases.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.DocumentUseCase;
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycDynamicDataUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycFlowUseCase;

public final class PhotoViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final String type;
    public final ServiceLocator serviceLocator;
    public final Bundle arguments;

    public PhotoViewModelFactory(PhotoCameraFragment photoCameraFragment, String type, ServiceLocator serviceLocator, Bundle bundle) {
        // The bundle is handed to the superclass as default arguments for the SavedStateHandle and
        // is also kept for reading the prefill country.
        super(photoCameraFragment, bundle);
        this.type = type;
        this.serviceLocator = serviceLocator;
        this.arguments = bundle;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle savedStateHandle) {
        Bundle bundle = this.arguments;
        // Null arguments or a missing "extra_prefill_country" key both give a null prefill
        // country.
        String prefillCountry = bundle != null ? bundle.getString("extra_prefill_country") : null;
        // The key and modelClass are ignored, so this always returns a PhotoViewModel. Each call
        // creates new use case instances and fetches the repositories again through getValue.
        return new PhotoViewModel(this.type, prefillCountry,
                this.serviceLocator.commonRepository.getValue(),
                this.serviceLocator.dynamicRepository.getValue(),
                this.serviceLocator.settings,
                new PhoneRequestUseCase(this.serviceLocator.commonRepository.getValue(),
                        this.serviceLocator.dynamicRepository.getValue()),
                new DocumentUseCase(this.serviceLocator),
                new EkycFlowUseCase(),
                new EkycDynamicDataUseCase(this.serviceLocator.dynamicRepository.getValue()));
    }
}

/*
 * Builds a SelfieViewModel for one Document, using repositories from a ServiceLocator and the
 * SavedStateHandle owned by the selfie fragment.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase;
import com.ixrevan.sns.internal.features.domain.SelfieRequirementsUseCase;

public final class SelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * create reads both repositories from this locator and passes the whole locator to
     * SelfieRequirementsUseCase.
     */
    public final ServiceLocator dependencies;

    public final Document document;

    public SelfieViewModelFactory(
        Document document,
        SelfieFragment owner,
        ServiceLocator serviceLocator,
        Bundle bundle
    ) {
        // SelfieFragment is passed as the saved-state owner for the handles that create receives.
        super(owner, bundle);
        this.document = document;
        this.dependencies = serviceLocator;
    }


    /**
     * The key and modelClass are ignored. Each call builds a fresh SelfieRequirementsUseCase and
     * PhoneRequestUseCase, so nothing is shared between view models.
     */
    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle savedState) {
        SelfieRequirementsUseCase selfieRequirementsUseCase = new SelfieRequirementsUseCase(dependencies);
        return new SelfieViewModel(document, savedState, dependencies.commonRepository.getValue(), dependencies.dynamicRepository.getValue(), selfieRequirementsUseCase,
            new PhoneRequestUseCase(dependencies.commonRepository.getValue(), dependencies.dynamicRepository.getValue()));
    }
}

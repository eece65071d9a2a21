/*
 * Builds the VerificationHostViewModel for a VerificationHostFragment from the fragment's
 * ServiceLocator and a SavedStateHandle. The validation type and the two attempt flags are fixed
 * when the factory is constructed and passed unchanged into every view model it creates. Every
 * helper it builds gets the same SavedStateHandle as the view model, so all of them read and write
 * one saved state.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsStore;
import com.ixrevan.sns.internal.features.presentation.verification.HostStateStore;

import java.util.Map;
import java.util.Set;

public final class HostViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final VerificationHostFragment fragment;

    public final ValidationIdentifierType validationType;

    public final boolean isFirstAttempt;
    public final boolean isSingleDocument;

    public HostViewModelFactory(
            VerificationHostFragment fragment,
            ValidationIdentifierType validationType,
            boolean isFirstAttempt,
            boolean isSingleDocument) {
        // The fragment acts as the saved-state owner, and its arguments Bundle becomes the default
        // content of each SavedStateHandle handed to create.
        super(fragment, fragment.getArguments());
        this.fragment = fragment;
        this.validationType = validationType;
        this.isFirstAttempt = isFirstAttempt;
        this.isSingleDocument = isSingleDocument;
    }

    /**
     * The key and requested class are ignored: a VerificationHostViewModel is returned whatever
     * class was asked for.
     */
    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        ServiceLocator serviceLocator = this.fragment.getServiceLocator();

        // The same savedStateHandle goes into HostStateStore, LatestAttemptHolder,
        // InstructionsStore and the view model itself, so a value any of them stores under a key
        // is visible to the others.
        return new VerificationHostViewModel(validationType, isFirstAttempt, isSingleDocument, new HostStateStore(savedStateHandle, (Map) serviceLocator.stateMap.getValue()), new LatestAttemptHolder(savedStateHandle), serviceLocator.commonRepository.getValue(), serviceLocator.dynamicRepository.getValue(), savedStateHandle, new InstructionsStore(savedStateHandle, serviceLocator.dynamicRepository.getValue(), (Set) serviceLocator.instructionSet.getValue()));
    }
}

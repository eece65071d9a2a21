/*
 * Creates SimplePreviewViewModel instances with a given DocumentInteractor and the common and
 * dynamic repositories from a ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.documents.DocumentInteractor;

public final class SimplePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ServiceLocator dependencies;
    public final DocumentInteractor documentInteractor;

    /**
     * The bundle comes before the ServiceLocator here, which is the reverse of the other preview
     * factories.
     */
    public SimplePreviewViewModelFactory(DocumentInteractor documentInteractor, SimplePreviewFragment fragment, Bundle bundle, ServiceLocator serviceLocator) {
        super(fragment, bundle);
        this.documentInteractor = documentInteractor;
        this.dependencies = serviceLocator;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle savedState) {

        // The key, modelClass and savedState are all unused, so the view model gets no
        // SavedStateHandle and keeps nothing across process restoration.
        return new SimplePreviewViewModel(this.documentInteractor, dependencies.commonRepository.getValue(), dependencies.dynamicRepository.getValue());
    }

}

/*
 * Builds the PoaViewModel for one Document, creating its use cases, submitter and preview
 * controller from repositories, config and session taken from a ServiceLocator. The fragment given
 * to the constructor is the saved-state owner, so the SavedStateHandle passed to create is
 * restored with the screen. That one handle is shared by the PreviewController, its
 * SecondSideHandler and the view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.SdkSession;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.DocumentSettingsProvider;
import com.ixrevan.sns.internal.features.domain.DocumentSubmitter;
import com.ixrevan.sns.internal.features.domain.ExifRotator;
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase;
import com.ixrevan.sns.internal.features.domain.documents.DocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdPairHelper;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdValidator;
import com.ixrevan.sns.internal.features.domain.utils.LoggerUtils;
import com.ixrevan.sns.internal.features.presentation.utils.PreviewController;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSideHandler;
import com.ixrevan.sns.internal.features.presentation.utils.SecondSidePolicy;

public final class PoaViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Each create call reads repositories, config and the session from this locator through
     * getValue().
     */
    public final ServiceLocator dependencies;

    /**
     * The document goes to the view model, the DocumentSubmitter, the PreviewController and the
     * SecondSideHandler.
     */
    public final Document document;

    public PoaViewModelFactory(
        Document document,
        PoaPreviewFragment fragment,
        ServiceLocator serviceLocator,
        Bundle bundle
    ) {
        // The fragment is the saved-state owner and the bundle supplies default arguments for the
        // handles that create receives.
        super(fragment, bundle);
        this.document = document;
        this.dependencies = serviceLocator;
    }

    /**
     * The key and modelClass are ignored, so every call returns a new PoaViewModel.
     */
    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle savedState) {
        // This one PhoneRequestUseCase goes to both the PreviewController and the view model, so
        // they use the same instance.
        PhoneRequestUseCase phoneRequestUseCase = new PhoneRequestUseCase(dependencies.commonRepository.getValue(), dependencies.dynamicRepository.getValue());
        Document document = this.document;
        CommonRepository commonRepository = dependencies.commonRepository.getValue();
        DynamicRepository dynamicRepository = dependencies.dynamicRepository.getValue();
        ServiceLocator serviceLocator = this.dependencies;
        SdkSession sdkSession = serviceLocator.sdkSession;
        MrtdUseCase mrtdUseCase = new MrtdUseCase(dependencies);
        DocumentSubmitter documentSubmitter = new DocumentSubmitter(this.document, dependencies.applicantRepository.getValue(), dependencies.dynamicRepository.getValue());
        // The PreviewController and its SecondSideHandler get the same savedState as the view
        // model, so all three read and write one saved state. The handler is fixed to
        // SecondSidePolicy.AlwaysPrompt.
        PreviewController previewController = new PreviewController(
            document, savedState, dependencies.dynamicRepository.getValue(), dependencies.documentStatusProvider.getValue(), new ExifRotator(), new DocumentSettingsProvider(serviceLocator), dependencies.appConfig.getValue(), phoneRequestUseCase, new LoggerUtils(), new MrtdValidator(serviceLocator), new MrtdPairHelper(serviceLocator),
            new SecondSideHandler(savedState, document, SecondSidePolicy.AlwaysPrompt));

        DocumentsUseCase documentsUseCase = new DocumentsUseCase(dependencies.sdkSession);
        return new PoaViewModel(this.document, savedState, commonRepository, dynamicRepository, sdkSession, phoneRequestUseCase, previewController, mrtdUseCase, documentSubmitter, documentsUseCase) ;
    }
}

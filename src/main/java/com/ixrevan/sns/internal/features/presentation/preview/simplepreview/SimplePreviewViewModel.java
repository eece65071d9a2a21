/*
 * A view model that builds its screen state as a cold flow from a SimplePreviewViewStateBuilder.
 * The builder is given the base screen state and this view model, which gives it access to the
 * document interactor.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.presentation.base.ScreenViewState;
import com.ixrevan.sns.core.presentation.base.ViewModelConfig;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.documents.DocumentInteractor;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SimplePreviewViewModel extends BaseViewModel2 {

    public final DocumentInteractor documentInteractor;

    public SimplePreviewViewModel(
        DocumentInteractor documentInteractor,
        CommonRepository commonRepository,
        DynamicRepository dynamicRepository
    ) {
        // The two ViewModelConfig flags are combined with bitwise OR, so the base class is
        // configured with both STRINGS and APPLICANT.
        super(commonRepository, dynamicRepository, new ViewModelConfig(ViewModelConfig.STRINGS | ViewModelConfig.APPLICANT));
        this.documentInteractor = documentInteractor;
    }

    @Override
    public final Flow buildViewStateFlow(ScreenViewState screenViewState) {
        // FlowKt.flow creates a cold flow, so the builder block runs again for each collector.
        return FlowKt.flow(new SimplePreviewViewStateBuilder(screenViewState, this));
    }
}

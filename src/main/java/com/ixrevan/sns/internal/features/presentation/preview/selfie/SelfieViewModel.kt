/*
 * Backs the selfie screen with a single view state of the step's title and photo brief, built from
 * the resolved strings. It also provides an upload that sends the photo through the repository the
 * caller passes. The upload runs in viewModelScope with progress shown around it. Success fires a
 * finish event with a result, and any exception goes to throwError with the document type.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase
import com.ixrevan.sns.internal.features.domain.SelfieRequirementsUseCase
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/** The selfie step: its instructions, and the upload of the photo taken. */
class SelfieViewModel(
    private val document: Document,
    private val handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val requirements: SelfieRequirementsUseCase,
    private val phoneRequestUseCase: PhoneRequestUseCase,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)) {

    /** The selfie screen's instructions. */
    class SelfieViewState(val title: CharSequence?, val hint: CharSequence?) : BaseViewState()

    /**
     * Also the tag handed to throwError when the upload fails.
     */
    override val documentType: String get() = document.type.value

    /**
     * Emits this one state and completes; with no strings loaded, both texts are null.
     */
    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> = flowOf(
        SelfieViewState(state.strings?.resolve("sns_step_SELFIE_title"), state.strings?.resolve("sns_step_SELFIE_photo_brief"))
    )

    /** Uploads the selfie; the screen closes when it is stored. */
    fun upload(repository: ApplicantRepository, file: File) {
        // The upload runs in viewModelScope, so it ends with the view model and not with the
        // fragment's view.
        viewModelScope.launch {
            showProgress(true)
            try {
                // A document whose docType is null is sent as SELFIE; a set docType is kept. copy
                // leaves the stored document unchanged.
                repository.uploadDocument(document.copy(docType = document.docType ?: "SELFIE"), file, null)
                // Fires only after uploadDocument returns without throwing.
                fireEvent(FinishScreenEvent(withResult = true))
            } catch (e: Exception) {
                // Any exception is reported through throwError rather than escaping the coroutine.
                throwError(e, documentType)
            } finally {
                // Clears the progress whether the upload succeeded or threw.
                showProgress(false)
            }
        }
    }
}

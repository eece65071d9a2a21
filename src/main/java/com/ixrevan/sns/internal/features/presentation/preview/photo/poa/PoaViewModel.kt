/*
 * Runs the proof-of-address step. It builds a single view state of title and scan brief from the
 * resolved strings. On submit it hands the photo to the preview controller, then uploads the
 * document and file through the document submitter inside viewModelScope. Progress is shown around
 * the upload; success fires a finish event with a result, and a failure goes to throwError with
 * the document type.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.core.domain.SdkSession
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.DocumentSubmitter
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase
import com.ixrevan.sns.internal.features.domain.documents.DocumentsUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase
import com.ixrevan.sns.internal.features.presentation.utils.PreviewController
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/** The proof-of-address step: its instructions, and the upload of the document photo. */
class PoaViewModel(
    private val document: Document,
    private val handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val sdkSession: SdkSession,
    private val phoneRequestUseCase: PhoneRequestUseCase,
    private val previewController: PreviewController,
    private val mrtdUseCase: MrtdUseCase,
    private val documentSubmitter: DocumentSubmitter,
    private val documentsUseCase: DocumentsUseCase,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)) {

    class PoaViewState(val title: CharSequence?, val hint: CharSequence?) : BaseViewState()

    /**
     * This value is also the tag passed to throwError on failure.
     */
    override val documentType: String get() = document.type.value

    /**
     * flowOf emits this one state and completes; when state.strings is null, both title and hint
     * are null.
     */
    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> = flowOf(
        PoaViewState(state.strings?.resolve("sns_step_PROOF_OF_RESIDENCE_title"), state.strings?.resolve("sns_step_PROOF_OF_RESIDENCE_scan_brief"))
    )

    /** Uploads the photo; the step ends when it is stored. */
    fun submit(file: File) {
        // Runs before the coroutine is launched, so it happens even if the upload later fails.
        previewController.accept(file, 0)
        viewModelScope.launch {
            showProgress(true)
            try {
                // Sends one document-file pair.
                documentSubmitter.submit(listOf(document to file), null)
                // This is reached only when submit returns without throwing.
                fireEvent(FinishScreenEvent(withResult = true))
            } catch (e: Exception) {
                // Any exception from the upload is handed to throwError, tagged with the document
                // type, instead of escaping the coroutine.
                throwError(e, documentType)
            } finally {
                // finally clears the progress after success and after failure alike.
                showProgress(false)
            }
        }
    }
}

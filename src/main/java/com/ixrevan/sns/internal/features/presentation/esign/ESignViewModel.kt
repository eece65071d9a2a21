/*
 * Runs the e-sign step as a form-backed view model. One MutableStateFlow of ESignState drives the
 * screen through Loading, DocumentForm, SignForm, OtpInput and ResultForm, and form field values
 * are kept in a separate map. Loading builds one form page of text fields. Continuing from
 * DocumentForm sends those values, asks the server to sign the listed documents and moves to code
 * entry; checkCode confirms the code and reaches ResultForm, where continuing finishes the screen
 * with a result. Every server step runs inside guarded, which routes failures to throwError and
 * clears the loading flag.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.core.presentation.form.model.FormFieldHelper.toFieldId
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.form.FieldId
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.TextInputField
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.esign.ESignDocumentList as ESignDocuments
import com.ixrevan.sns.internal.features.data.model.esign.EsignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.EsignDataRequest
import com.ixrevan.sns.internal.features.data.model.esign.EsignRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRemoteDataSource
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.Request

/** Downloads e-sign documents. */
class ESignDocumentUseCase(private val serviceLocator: ServiceLocator) {
    /**
     * Downloads one document to dir/fileName and returns that file. Any failure, including a
     * non-successful response or a write error, comes back as a failed Result rather than being
     * thrown.
     */
    suspend fun download(dir: File, repository: ApplicantRepository, documentId: Int, fileName: String): Result<File> = runCatching {
        // The session URL is used as a prefix without adding a separator, so it must end with a
        // slash for the path to join.
        val url = serviceLocator.session.url + "resources/sdk/applicant/resources/$documentId?preview=false"
        val file = File(dir, fileName)
        // The blocking OkHttp execute and the file write run on the IO dispatcher, so callers may
        // be on the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // use closes the response, and with it the body stream, even when check throws.
            serviceLocator.requestClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code}" }
                // An existing file with the same name is truncated and overwritten.
                file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
        }
        file
    }
}

/**
 * The e-sign step: loads the documents, collects the signer's data, requests signing (a code is
 * sent), confirms it with the code, and shows the signed documents.
 */
class ESignViewModel(
    val applicantRepository: ApplicantRepository,
    val documentUseCase: ESignDocumentUseCase,
    val downloadDir: File,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val handle: SavedStateHandle,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)), FormViewModel {

    /**
     * Single source of the screen's UI state: buildViewStateFlow exposes it, and every transition
     * below replaces it.
     */
    private val state = MutableStateFlow(ESignState())
    /**
     * Stays null until loadDocuments succeeds. It then holds one page, at index 0, of text fields
     * built from the documents' fields.
     */
    private val form = MutableStateFlow<FormState?>(null)
    /**
     * Field values keyed by FieldId in insertion order. requestSigning sends only the first value
     * of each field.
     */
    private val values = LinkedHashMap<FieldId, List<String>>()
    /**
     * Set just before the finish-with-result event, so isFinishingWithResult already reads true
     * while that event is handled.
     */
    private var finishing = false

    override val formState: StateFlow<FormState?> get() = form

    /**
     * A fixed set type, used both as the document type and as the type passed with every error to
     * throwError.
     */
    val idDocSetType: String get() = "E_SIGN"

    override val documentType: String get() = idDocSetType

    /** The loaded documents, once loaded. */
    var eSignData: ESignDocuments? = null
        private set

    val documents: ESignDocuments? get() = eSignData

    /** The arguments of the code screen: the signed document. */
    val dismissArgs: Bundle? get() = bundleOf("ARG_DOCUMENT" to Document(DataTypeModel(idDocSetType), "E_SIGN"))

    /**
     * Only cancelSigning reads it; there it is cancelled if set.
     */
    var bottomSheetJob: Job? = null

    /**
     * Each call launches ESignLoadContinuation with this view model in viewModelScope, so that
     * launch is not tied to collection of the returned flow. The returned flow re-emits every
     * ESignState unchanged.
     */
    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> {
        viewModelScope.launch { ESignLoadContinuation(this@ESignViewModel) }
        return this.state.map { it }
    }

    fun currentState(): ESignState = state.value

    fun updateState(block: (ESignState) -> ESignState) {
        state.value = block(state.value)
    }

    fun isFinishingWithResult(): Boolean = finishing

    /**
     * OtpInput maps to the contact-confirmation screen and ResultForm to the status screen.
     * Loading, DocumentForm and SignForm all map to the document preview.
     */
    fun screen(): Screen = when (state.value.screenState) {
        is OtpInput -> Screen.ConfirmationContactScreen
        ResultForm -> Screen.StatusScreen
        else -> Screen.ESignDocumentPreviewScreen
    }

    /**
     * Fetches the applicant on every call rather than keeping the id.
     */
    private suspend fun applicantId(): String = commonRepository.getApplicant().id

    /**
     * The cast requires the repository's data source to be the remote one; otherwise it throws
     * ClassCastException, which guarded then reports.
     */
    private fun api() = (applicantRepository.dataSource as ApplicantRemoteDataSource).applicantApi

    suspend fun loadDocuments() {
        guarded {
            // A null reply is turned into an error so it reaches throwError like any other
            // failure, and the screen then stays in Loading.
            val docs = api().initEsign(applicantId()) ?: error("No e-sign documents")
            eSignData = docs
            // fields.orEmpty() means documents without fields still give a page, just an empty
            // one. Each field is tagged "esign".
            form.value = FormState(listOf(FormPage(docs.fields.orEmpty().map { TextInputField(it, "esign") })), 0)
            // Replaces the whole state with DocumentForm, preview analytics, the sign button text
            // and the button enabled; the remaining flags fall back to their defaults.
            state.value = ESignState(DocumentForm, ESignScreenChange(Screen.ESignDocumentPreviewScreen, emptyMap()),
                getString("sns_esign_action_sign"), true)
        }
    }

    /**
     * Only DocumentForm and ResultForm react. Clicks while loading, signing or entering the code
     * do nothing.
     */
    fun onContinueClick() {
        when (state.value.screenState) {
            DocumentForm -> viewModelScope.launch { requestSigning() }
            ResultForm -> {
                finishing = true
                fireEvent(FinishScreenEvent(withResult = true))
            }
            else -> Unit
        }
    }

    private suspend fun requestSigning() {
        // Without loaded documents the call returns without doing anything.
        val docs = eSignData ?: return
        guarded {
            // Shows the sheet with a progress indicator, and no warning or button, while the two
            // requests run.
            state.value = state.value.copy(screenState = SignForm(BottomSheetData(getString("sns_esign_signing"), true, null, null)))
            // Sends each field's first value keyed by FieldId.field, or an empty string for an
            // empty list. If two ids share one field name, the later one in insertion order wins.
            api().provideEsignData(applicantId(), EsignDataRequest(values.mapKeys { it.key.field }.mapValues { it.value.firstOrNull().orEmpty() }))
            // Asks to sign every listed document id. A null reply keeps the current documents, so
            // the code screen then takes its identifier from their existing confirmation.
            val reply = api().requestEsign(applicantId(), EsignRequest(docs.items.orEmpty().map { it.id })) ?: docs
            eSignData = reply
            state.value = state.value.copy(screenState = OtpInput(reply.confirmation?.identifier,
                ResendParams(getString("sns_confirmation_code_action_resend"), null), getString("sns_esign_code_description")))
        }
    }

    /**
     * A null reply keeps the previous documents. The new state replaces the old one entirely, so
     * isLoading, isReset and isUpdated all fall back to false.
     */
    suspend fun checkCode(code: String) {
        guarded {
            eSignData = api().confirmEsign(applicantId(), EsignConfirmRequest(code)) ?: eSignData
            state.value = ESignState(ResultForm, ESignScreenChange(Screen.StatusScreen, emptyMap()), getString("sns_esign_action_continue"), true)
        }
    }

    /**
     * Resending repeats the whole request, including sending the field values again.
     */
    suspend fun resendCode() = requestSigning()

    suspend fun cancelSigning(data: ESignDocuments) {
        bottomSheetJob?.cancel()
        state.value = state.value.copy(screenState = DocumentForm, isLoading = false)
    }

    suspend fun closeDocument() {
        fireEvent(FinishScreenEvent(withResult = false))
    }

    suspend fun closeOtpInput() {
        state.value = state.value.copy(screenState = DocumentForm, isLoading = false)
    }

    /**
     * Pure function. In SignForm it drops the sheet, so hasBottomSheet becomes false; any other
     * state comes back unchanged.
     */
    fun withBottomSheetDismissed(state: ESignState): ESignState =
        if (state.screenState is SignForm) state.copy(screenState = SignForm(null)) else state

    /**
     * Opens the preview of the downloaded file by name, with no destination fragment.
     */
    fun onDocumentDownloaded(documentId: Int, file: File) {
        fireEvent(ESignDocumentList(null, file.name))
    }

    fun onDocumentDownloadFailed(documentId: Int, error: Throwable) = throwError(error, idDocSetType)

    /**
     * Returns null if the field was never set or was set to an empty list.
     */
    override fun valueOf(id: FieldId): String? = values[id]?.firstOrNull()

    override fun valuesOf(id: FieldId): List<String>? = values[id]

    override fun onValueChanged(field: FormField, value: String) {
        // Replaces any earlier values with a one-element list.
        values[field.toFieldId()] = listOf(value)
    }

    override fun onValuesChanged(field: FormField, values: List<String>) {
        this.values[field.toFieldId()] = values
    }

    /**
     * On an exception, clears isLoading and hands the error with the set type to throwError. The
     * finally block clears isLoading again, so it ends false however the block finishes.
     */
    private suspend fun guarded(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            state.value = state.value.copy(isLoading = false)
            throwError(e, idDocSetType)
        } finally {
            state.value = state.value.copy(isLoading = false)
        }
    }
}

/** Builds the e-sign view model from the service locator. */
internal class ESignViewModelFactory(
    private val fragment: ESignFragment,
    private val serviceLocator: ServiceLocator,
    arguments: Bundle?,
) : AbstractSavedStateViewModelFactory(fragment, arguments) {
    /**
     * Always builds an ESignViewModel, whatever modelClass asks for, hence the unchecked cast. The
     * app's cache directory becomes the download directory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = ESignViewModel(
        serviceLocator.applicantRepository.value,
        ESignDocumentUseCase(serviceLocator),
        fragment.requireContext().cacheDir,
        serviceLocator.commonRepository.value,
        serviceLocator.dynamicRepository.value,
        handle,
    ) as T
}

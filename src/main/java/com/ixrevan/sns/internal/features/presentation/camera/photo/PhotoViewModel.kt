/*
 * Holds the document step's picker in three MutableStateFlows (selected country, options and
 * selected option) and combines them into the PhotoViewState that PhotoCameraFragment renders.
 * buildViewStateFlow also starts the country load. Choosing a country asks DocumentUseCase for
 * that country's document types, turns them into ChooserItems and clears the selection, while
 * choosing an option stores it. documentFor then builds the Document that the fragment photographs
 * and uploads. onCountriesLoaded, onOptionsLoaded and onDocumentTypeSelected are each called after
 * their step.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewIntent
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.core.domain.SdkSession
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdentityType
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.CountryState
import com.ixrevan.sns.internal.features.domain.DocumentRequest
import com.ixrevan.sns.internal.features.domain.DocumentResult
import com.ixrevan.sns.internal.features.domain.DocumentUseCase
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase
import com.ixrevan.sns.internal.features.domain.ekyc.EkycDynamicDataUseCase
import com.ixrevan.sns.internal.features.domain.ekyc.EkycFlowUseCase
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The document picker of a document step: the issuing country and the document types it offers;
 * the chosen one decides what is photographed.
 */
class PhotoViewModel(
    override val documentType: String,
    /** A country to preselect, from the step's arguments. */
    val countryCode: String?,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val settings: SdkSession.Settings,
    private val countriesUseCase: PhoneRequestUseCase,
    val documentUseCase: DocumentUseCase,
    private val ekycFlowUseCase: EkycFlowUseCase,
    private val ekycDynamicDataUseCase: EkycDynamicDataUseCase,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS or ViewModelConfig.APPLICANT)) {

    /** What the screen shows: the country, the choices and the chosen one. */
    data class PhotoViewState(
        val title: CharSequence?,
        val country: CountryItem?,
        val picker: PickerState?,
        val selected: ChooserItem?,
    ) : com.ixrevan.sns.core.presentation.base.BaseViewState()

    /**
     * The country list from fetchCountries; it stays null until loaded, or if the fetch fails.
     */
    private val countries = MutableStateFlow<CountryState?>(null)
    val countryState: StateFlow<CountryState?> get() = countries
    /**
     * Written when a CountrySelectedIntent arrives, before that country's options load;
     * documentFor and loadResultIds read its code.
     */
    val selectedCountry = MutableStateFlow<CountryItem?>(null)
    /**
     * An empty list gives a null picker in the state, so no choices are shown.
     */
    private val options = MutableStateFlow<List<ChooserItem>>(emptyList())
    val selectedOption = MutableStateFlow<ChooserItem?>(null)

    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> {
        // A new country fetch starts each time this is called; a failed result leaves countries
        // null and passes an empty list to onCountriesLoaded.
        viewModelScope.launch {
            val loaded = countriesUseCase.fetchCountries(false).getOrNull()
            countries.value = loaded
            onCountriesLoaded(loaded?.countries.orEmpty())
        }
        // For example, documentType IDENTITY resolves sns_step_IDENTITY_title; an unresolved key
        // falls back to the IDENTITY title, and missing strings give a null title.
        val title = state.strings?.resolve("sns_step_${documentType}_title") ?: state.strings?.resolve("sns_step_IDENTITY_title")
        // combine emits once all three flows have a value (each starts with one) and again on any
        // change, so clearing selectedOption also unchecks the radio buttons.
        return combine(selectedCountry, options, selectedOption) { country, items, selected ->
            PhotoViewState(title, country, if (items.isEmpty()) null else Chooser(items, selected), selected)
        }
    }

    override fun intent(intent: ViewIntent) {
        when (intent) {
            is CountrySelectedIntent -> viewModelScope.launch {
                selectedCountry.value = intent.countryItem
                countryChange(intent.countryItem)
            }
            else -> Unit
        }
    }

    /** A country was chosen: its document types become the choices. */
    suspend fun countryChange(country: CountryItem) {
        // The request carries the country code and the doc set type; a null result or a null
        // resultId gives an empty list, which hides the picker.
        val result = documentUseCase(DocumentRequest(country.code, documentType))
        val items = result?.resultId?.let { loadResultOptions(result, it) }.orEmpty()
        options.value = items
        // Clears the selection so a type chosen for the previous country cannot be photographed
        // under the new one.
        selectedOption.value = null
        onOptionsLoaded(items)
    }

    suspend fun selectOption(option: ChooserItem) {
        selectedOption.value = option
        onDocumentTypeSelected(option)
    }

    /** The document type names of a result. */
    suspend fun loadResultIds(resultId: String): List<String> =
        selectedCountry.value?.let { documentUseCase(DocumentRequest(it.code, resultId))?.docTypes }.orEmpty()

    /**
     * Each server type name becomes an option: a known IdentityType gives a
     * DocumentOptionIdentifier, anything else a DocumentTypeOption. The title comes from
     * sns_iddoc_type_<type>, or else from the name itself, for example RESIDENCE_PERMIT becomes
     * "Residence permit".
     */
    suspend fun loadResultOptions(result: DocumentResult, resultId: String): List<ChooserItem> = result.docTypes.map { type ->
        val identity = IdentityType.of(type)
        val option = if (identity != null) DocumentOptionIdentifier(result.countryCode, identity) else DocumentTypeOption(result.countryCode, type)
        ChooserItem(option, getStrings().resolve("sns_iddoc_type_$type") ?: type.replace('_', ' ').lowercase().replaceFirstChar { it.titlecase(Locale.ROOT) })
    }

    /** The type name an option stands for. */
    fun typeOf(item: ChooserItem): String = when (val option = item.documentOption) {
        is DocumentOptionIdentifier -> option.identityType.value
        is DocumentTypeOption -> option.value
    }

    /** The document to photograph for the chosen option (null until one is chosen). */
    fun documentFor(side: String?): Document? {
        // Null until an option is chosen, which is why PhotoCameraFragment drops photos taken
        // earlier.
        val option = selectedOption.value ?: return null
        // The country code is null if an option was chosen while selectedCountry was unset.
        return Document(DataTypeModel(documentType), typeOf(option), side, selectedCountry.value?.code)
    }
}

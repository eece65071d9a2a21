/*
 * Builds the phone step's view state. Each collection first loads the countries, then combines the
 * phone model's pending attempt with the country. Each combined value refreshes the phone input
 * with the applicant and country and copies a pending number into the shared phone state. It then
 * emits the texts and the button.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.CountryState
import com.ixrevan.sns.internal.features.domain.PhoneConfig
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The phone step of a contact verification: the phone field (with the applicant's country) and
 * the submit button; the host verifies the submitted number.
 */
class PhoneFlowViewModel(
    @JvmField val hostViewModel: PhoneVerificationHost,
    private val countriesUseCase: PhoneRequestUseCase,
    /** The number being verified, shared with the host's later steps. */
    private val phoneFlowState: MutableStateFlow<String>,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    handle: SavedStateHandle,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS or ViewModelConfig.APPLICANT)) {

    @JvmField
    val phoneNumberViewModel = PhoneNumberViewModel(this, handle, DataTypeModel("PHONE_VERIFICATION"), "SNSPhoneVerification", PhoneConfig())

    /**
     * Stays null until the fetch below finishes. It also stays null when the fetch fails, and the
     * state is still built with no country.
     */
    private val country = MutableStateFlow<CountryState?>(null)

    override val documentType: String get() = "PHONE_VERIFICATION"

    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> = flow {
        // Runs again on every new collection, so each collection fetches the countries again
        // before anything is emitted.
        country.value = countriesUseCase.fetchCountries(true).getOrNull()
        val strings = state.strings
        emitAll(combine(phoneNumberViewModel.pendingPhone, country) { attempt, countryState ->
            phoneNumberViewModel.updateInputState(state.applicant, countryState, null)
            // A null attempt leaves the shared number as it was, so a cleared field does not erase
            // a number already submitted.
            attempt?.let { phoneFlowState.value = it.phone }
            // For a PhoneAttempt, the button is enabled only with at least six digits. "+12345"
            // has five and is disabled; "+123456" is enabled.
            PhoneViewState(
                strings?.resolve("sns_confirmation_contact_phone_title"),
                strings?.resolve("sns_confirmation_contact_phone_subtitle"),
                strings?.resolve("sns_confirmation_contact_phone_footnote"),
                PhoneButtonState(strings?.resolve("sns_confirmation_contact_action_continue"), attempt?.valid == true),
            )
        })
    }
}

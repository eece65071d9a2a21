/*
 * Drives a screen that asks for a phone number before video identification. On creation it fetches
 * a country list into a state flow. The base view model's screen data (applicant and strings) is
 * combined with the phone controller's pending input, the countries and a submit flag to build
 * each ViewState. onSubmit saves the pending phone through the verification use case. It then
 * fires SetResult on success or reports the error. Phone input itself is handled by
 * PhoneNumberViewModel, which is given this view model and the saved state handle.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ViewStateItem
import com.ixrevan.sns.internal.core.common.fromHtml
import com.ixrevan.sns.internal.core.domain.SdkSession
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.ErrorInfo
import com.ixrevan.sns.internal.features.data.model.common.ApplicantData
import com.ixrevan.sns.internal.features.data.model.common.fromValue
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ConfigExtensions
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.domain.PhoneConfig
import com.ixrevan.sns.internal.features.domain.PhoneVerificationUseCase
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase
import com.ixrevan.sns.internal.features.domain.CountryState
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneInputState
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneNumberViewModel
import com.ixrevan.sns.internal.log.AppLogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal class EnterPhoneViewModel(
    private val countriesUseCase: PhoneRequestUseCase,
    private val setApplicantPhoneUseCase: PhoneVerificationUseCase,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    handle: SavedStateHandle,
    private val extensionProvider: ConfigExtensions,
) : BaseViewModel2(
    commonRepository,
    dynamicRepository,
    ViewModelConfig(ViewModelConfig.STRINGS or ViewModelConfig.APPLICANT)
) {

    /**
     * Texts may be null while strings are not resolved, and the default instance is shown until
     * applicant and strings data exist.
     */
    data class ViewState(
        val title: CharSequence? = null,
        val subtitle: CharSequence? = null,
        val primaryButton: ButtonState? = null,
    ) : BaseViewState()

    data class ButtonState(
        val text: CharSequence? = null,
        val enabled: Boolean = false,
    )

    /**
     * One-shot event fired after the phone was stored in the applicant.
     */
    data object SetResult : BaseEvent

    /**
     * Set while a save is running; it both guards against double submits and disables the primary
     * button through the combined flow.
     */
    private val _submitInProgress = MutableStateFlow(false)
    /**
     * Stays null until loadCountries succeeds, so the first view states are built without country
     * data.
     */
    private val _countryData = MutableStateFlow<CountryState?>(null)
    override val documentType: String get() = "VIDEO_IDENT"
    /**
     * Shares this view model's lifecycle and saved state, so entered input can be restored with
     * the screen.
     */
    internal val phoneNumberController = PhoneNumberViewModel(
        this,
        handle,
        DataTypeModel.fromValue("VIDEO_IDENT"),
        "SNSVideoIdent",
        PhoneConfig(),
    )

    init {
        loadCountries()
    }

    private fun buildViewState(
        applicantData: ApplicantData,
        resolver: StringResolver,
        state: PhoneInputState?,
        countryState: CountryState?,
        loading: Boolean
    ): ViewState {
        // Must run before locked is read, because it refreshes the controller's input state from
        // the current applicant and countries.
        phoneNumberController.updateInputState(applicantData, countryState, null)

        // A missing input state counts as unlocked, so the regular title, subtitle and action
        // strings are used.
        val locked = phoneNumberController.inputState.value?.locked ?: false

        // The resolved string is turned into styled text using the session's common data; a
        // missing key leaves the title null.
        val title = resolver.resolve(if (locked) STR_LOCKED_TITLE else STR_TITLE)?.fromHtml((extensionProvider as SdkSession).data.common)
        val subtitle = resolver.resolve(if (locked) STR_LOCKED_SUBTITLE else STR_SUBTITLE)?.fromHtml((extensionProvider as SdkSession).data.common)

        return ViewState(
            title = title,
            subtitle = subtitle,
            primaryButton = ButtonState(
                text = resolver.resolve(if (locked) STR_LOCKED_ACTION_CONTINUE else STR_ACTION_CONTINUE),
                enabled = state?.valid == true && !loading
            )
        )
    }

    private fun loadCountries() {
        viewModelScope.launch {
            // Countries are requested with this flag; if the applicant or the phone verification
            // data type is absent, it is false.
            val isPhoneRequired = getData()?.applicant?.findDataType(DataTypeModel.fromValue("PHONE_VERIFICATION"))?.isRequired ?: false
            val res = countriesUseCase.fetchCountries(isPhoneRequired)
            when {
                // A failed fetch is reported as a screen error and leaves _countryData null.
                res.isFailure -> throwError(ErrorInfo(res.exceptionOrNull() ?: return@launch), documentType)
                else -> _countryData.value = res.getOrNull()
            }
        }
    }

    override fun buildViewStateFlow(data: ScreenViewState): Flow<ViewStateItem> {
        // Until the base data has both applicant and strings, a single empty state is emitted
        // instead of combining flows.
        val applicant = data.applicant ?: return flowOf(ViewState())
        val strings = data.strings ?: return flowOf(ViewState())
        // Any change in pending phone, country data or submit flag rebuilds the whole state.
        return combine(
            phoneNumberController.pendingPhone,
            _countryData,
            _submitInProgress
        ) { phoneInfo, phoneData, phoneInProgress ->
            buildViewState(
                applicantData = applicant,
                resolver = strings,
                state = phoneInfo,
                countryState = phoneData,
                loading = phoneInProgress
            )
        }
    }

    fun onSubmit() {
        // Does nothing when no phone has been entered yet.
        phoneNumberController.pendingPhone.value?.phone?.let { phone ->
            if (!_submitInProgress.compareAndSet(false, true)) return@let
            AppLogs.i("EnterPhoneViewModel", "Phone entered, trying to save it in applicant...")
            // Shown before the coroutine starts so the progress appears at once, even though the
            // save runs on the IO dispatcher.
            showProgress(true)
            viewModelScope.launch(Dispatchers.IO) {
                // Progress stays visible until the phone has been saved or the attempt failed
                try {
                    _submitInProgress.value = true
                    try {
                        setApplicantPhoneUseCase.execute(phone).fold(
                            onFailure = {
                                AppLogs.w("EnterPhoneViewModel", "Can not save applicant phone")
                                throwError(it, "VIDEO_IDENT", SNSViewState.EnterPhone)
                            },
                            onSuccess = {
                                AppLogs.i("EnterPhoneViewModel", "Phone successfully saved in applicant!")
                                fireEvent(SetResult)
                            }
                        )
                    } finally {
                        // Clearing the flag re-enables the button via buildViewStateFlow, whatever
                        // the outcome.
                        _submitInProgress.value = false
                    }
                } finally {
                    // The outer finally hides progress even if the flag reset or error reporting
                    // throws.
                    showProgress(false)
                }
            }
        }
    }

    companion object {

        private const val STR_SUBTITLE = "sns_confirmation_contact_phone_beforeVideoIdent_subtitle"
        private const val STR_TITLE = "sns_confirmation_contact_phone_beforeVideoIdent_title"
        private const val STR_ACTION_CONTINUE = "sns_confirmation_contact_phone_beforeVideoIdent_action_continue"

        /**
         * The locked variants are picked whenever the controller's input state reports the phone
         * as locked.
         */
        private const val STR_LOCKED_SUBTITLE = "sns_confirmation_contact_phoneLocked_beforeVideoIdent_subtitle"
        private const val STR_LOCKED_TITLE = "sns_confirmation_contact_phoneLocked_beforeVideoIdent_title"
        private const val STR_LOCKED_ACTION_CONTINUE = "sns_confirmation_contact_phoneLocked_beforeVideoIdent_action_continue"
    }
}

/*
 * Drives the result screen shown after a contact check, choosing its title, image and retry button
 * from the success flag and the identifier type. BaseViewModel2 calls buildViewStateFlow with the
 * loaded dynamic state, and each call emits a single StatusViewState. On success, onFirstAttach
 * waits two seconds and then posts HostEvent.Close to the host.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.verification2.host.HostEvent
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal class VerificationStatusViewModel(
    val host: ResultHostViewModel,
    private val success: Boolean,
    private val identifierType: ValidationIdentifierType,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS or ViewModelConfig.APPLICANT)) {

    /**
     * super.onFirstAttach() runs first so the base class finishes its own setup before the close
     * timer starts.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()

        // On success the host is closed after a short pause
        if (success) viewModelScope.launch {
            // The wait runs in viewModelScope, so if the view model is cleared within the 2000 ms
            // the Close event is never posted.
            delay(2000L.milliseconds)
            (host as VerificationHostViewModel).events.post(HostEvent.Close)
        }
    }

    /**
     * Strings can be null, and then title and primaryButtonTitle are null as well.
     */
    override fun buildViewStateFlow(dynamicState: ScreenViewState): Flow<StatusViewState> {
        val strings = dynamicState.strings
        // Only EMAIL maps to "email"; every other identifier type maps to "phone".
        val idtString = if (identifierType == ValidationIdentifierType.EMAIL) "email" else "phone"
        // For example, EMAIL with success false gives the key
        // "sns_confirmation_result_email_failure_title".
        val titleKey = if (success) {
            String.format("sns_confirmation_result_%s_success_title", idtString)
        } else {
            String.format("sns_confirmation_result_%s_failure_title", idtString)
        }

        // flowOf emits this one state and then completes.
        return flowOf(
            StatusViewState(
                title = strings?.getString(titleKey),
                image = if (success) SNSIconHandler.SNSResultIcons.SUCCESS.imageName else SNSIconHandler.SNSResultIcons.FAILURE.imageName,
                primaryButton = !success,
                primaryButtonTitle = if (!success) strings?.getString("sns_confirmation_result_action_tryAgain") else null
            )
        )
    }
}

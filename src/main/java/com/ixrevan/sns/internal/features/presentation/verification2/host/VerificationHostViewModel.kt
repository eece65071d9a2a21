/*
 * Drives a contact verification for one identifier type. Init pushes the input screen only when
 * the saved stack is empty, so recreation keeps the screens already pushed. requestCode sends the
 * contact to the server, then stores the returned attempt and the identifier, and posts
 * RequestCode so the fragment opens code entry. verifyCode checks the code against the latest
 * attempt's id and pushes a result screen, which the fragment shows as the new top. resendCode
 * repeats requestCode with the stored identifier.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.core.presentation.screen.base.ScreenStack
import com.ixrevan.sns.internal.core.presentation.screen.navigation.EmailInput
import com.ixrevan.sns.internal.core.presentation.screen.navigation.PhoneInput
import com.ixrevan.sns.internal.core.presentation.screen.navigation.VerificationStatus
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsStore
import com.ixrevan.sns.internal.features.presentation.verification.HostStateStore
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationHost
import com.ixrevan.sns.internal.features.presentation.verification2.status.ResultHostViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Verifies the applicant's email or phone: the input screen, the code sent to the contact, and
 * the result. Its screens live in a saved stack, so they survive recreation.
 */
class VerificationHostViewModel(
    @JvmField val identifierType: ValidationIdentifierType,
    private val isFirstAttempt: Boolean,
    private val isSingleDocument: Boolean,
    private val stateStore: HostStateStore,
    private val latestAttempt: LatestAttemptHolder,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    handle: SavedStateHandle,
    private val instructions: InstructionsStore,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)), PhoneVerificationHost, ResultHostViewModel {

    @JvmField
    val screenStack = ScreenStack(handle)

    val events = HostEvents()

    init {
        // The stack is only empty on first creation. After process recreation it already holds
        // screens, and pushing again would duplicate the input screen.
        if (screenStack.screens.isEmpty()) {
            screenStack.push(if (identifierType == ValidationIdentifierType.EMAIL) EmailInput.instance else PhoneInput.instance)
        }
    }

    /**
     * Used as the error tag and in the state store key, for example
     * "identifier_PHONE_VERIFICATION".
     */
    override val documentType: String
        get() = if (identifierType == ValidationIdentifierType.EMAIL) "EMAIL_VERIFICATION" else "PHONE_VERIFICATION"

    /** The screen stack; its top is the screen to show. */
    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> = screenStack.screensFlow

    /**
     * Phone and email both end in requestCode. The request field is chosen by identifierType, not
     * by which submit method was called.
     */
    override fun submitPhone(phone: String) = requestCode(phone)

    fun submitEmail(email: String) = requestCode(email)

    /** Sends a code to the contact and asks the screen for it. */
    fun requestCode(identifier: String) {
        viewModelScope.launch {
            showProgress(true)
            try {
                val request = if (identifierType == ValidationIdentifierType.EMAIL) IdentifierConfirmationRequest(email = identifier)
                else IdentifierConfirmationRequest(phone = identifier)
                // The progress indicator is on from before this call until the finally block, on
                // success and on failure.
                val reply = commonRepository.requestIdentifierConfirmation(request)
                // A reply without an id throws IllegalStateException. The catch below reports it
                // like any other error, and nothing is stored or posted.
                val attempt = VerificationAttempt(identifier, reply.id ?: error("No confirmation id"))
                // Writes the attempt to the holder's saved-state key. verifyCode and resendCode
                // read the latest attempt from latestAttemptFlow.
                latestAttempt.latestAttemptDelegate.handle[latestAttempt.latestAttemptDelegate.key] = attempt
                // HostStateStore also copies the identifier into its shared map, so a later host
                // of the same step can find it.
                stateStore["identifier_$documentType"] = identifier
                events.post(HostEvent.RequestCode(identifier, reply.codeLength))
            } catch (e: Exception) {
                throwError(e, documentType)
            } finally {
                showProgress(false)
            }
        }
    }

    /** Checks the entered code; the result screen follows either way. */
    fun verifyCode(code: String) {
        // With no attempt stored yet, this returns at once and shows no progress.
        val attempt = latestAttempt.latestAttemptFlow.value as? VerificationAttempt ?: return
        viewModelScope.launch {
            showProgress(true)
            val verified = try {
                // A null or false verified flag counts as a failed check, and the failed result
                // screen is pushed.
                commonRepository.verifyIdentifierConfirmation(attempt.verificationId, code).verified == true
            } catch (e: Exception) {
                throwError(e, documentType)
                // After an error the result is null, so no screen is pushed and code entry stays
                // on screen.
                null
            } finally {
                showProgress(false)
            }
            if (verified != null) screenStack.push(VerificationStatus(verified, identifierType))
        }
    }

    /** Sends the last code again. */
    fun resendCode() {
        (latestAttempt.latestAttemptFlow.value as? VerificationAttempt)?.let { requestCode(it.identifier) }
    }
}

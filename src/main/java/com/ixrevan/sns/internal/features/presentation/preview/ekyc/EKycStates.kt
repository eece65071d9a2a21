package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse

/** What the e-KYC screen shows. */
sealed interface EKycScreenState

/**
 * Waiting for the code the provider sent: the check, the resend label and the seconds left
 * until a resend is offered.
 */
open class EKycState(
    open val response: EkycResponse? = null,
    val resendText: CharSequence? = null,
    val time: Long = 0,
) : EKycScreenState {
    open fun copy(resendText: CharSequence? = this.resendText, time: Long = this.time): EKycState =
        EKycState(response, resendText, time)
}

/** Nothing loaded yet. */
object EKycIdleState : EKycState()

/** Asking for the confirmation code: the button label, an error message and the resend timeout. */
data class EKycConfirmationState(
    val label: CharSequence?,
    val message: CharSequence?,
    val timeout: Long,
    override val response: EkycResponse?,
) : EKycState(response)

/** The check's result. */
data class EKycResultState(
    val title: CharSequence,
    val subtitle: CharSequence?,
    val img: String,
    val label: CharSequence?,
) : EKycScreenState

/** Confirming failed; the check stays open for another code. */
data class EKycConfirmationErrorState(
    val ex: Exception,
    val response: EkycResponse?,
) : EKycScreenState

/** The provider's page to open in a browser. */
data class EKycBrowserState(
    val title: String,
    val url: String,
    val allowExternal: Boolean,
    val externalBrowserLabel: String?,
) : EKycScreenState

/** Shows a message with a dismiss button. */
data class EkycInstructionsEvent(val message: CharSequence, val action: String?) : BaseEvent

/** Submits the entered code. */
class EKycSubmitAction(
    private val viewModel: EkycViewModel,
    private val response: EkycResponse?,
    private val code: CharSequence,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.submitEkyc(response, code)
}

typealias EKycViewModel = EkycViewModel

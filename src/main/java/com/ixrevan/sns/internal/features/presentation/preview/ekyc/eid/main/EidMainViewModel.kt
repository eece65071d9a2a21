/*
 * Drives the eID reading: start opens an authentication session through Authentication.start with
 * the URL, token and certificate from the constructor. The callback handlers created here receive
 * this view model and report back through its handle and show methods. The screen state combines
 * three flows (step, progress and card presence), so a change to any of them emits a new
 * EidViewState. Errors go out as EidErrorEvent and come back through onErrorAction, which
 * restarts, steps back, asks for the PUK or finishes the screen. The wrapper and context from
 * start are reused by PIN change, unblocking and restarts, and their sessions are closed in
 * onCleared.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ekyc.EkycConfirmationInteractor
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.AuthadaWrapper
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidAuthCallback
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason
import de.authada.library.api.CheckFailedReason
import de.authada.library.api.SecretWrong
import de.authada.library.api.authentication.Authentication
import de.authada.library.api.authentication.Pin
import de.authada.library.api.pinChanger.PinChanger
import de.authada.library.api.unblock.Unblocker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The eID step: starts a session with the eID service, shows the legal information, asks for
 * the PIN and reads the card, then confirms the result with the server. Errors become dialogs
 * with a next action.
 */
class EidMainViewModel(
    private val mobileToken: String?,
    private val url: String?,
    private val certificatePem: String?,
    private val interactor: EkycConfirmationInteractor,
    private val handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)) {

    /** What the screen shows: the current step, the read progress and whether a card is present. */
    data class EidViewState(val step: Parcelable, val progress: Int, val cardPresent: Boolean) : BaseViewState()

    /** An error dialog: texts (string keys) and what happens on its button. */
    data class EidErrorEvent(
        val text: String,
        val reason: SNSEidExceptionReason,
        val titleRes: String?,
        val descriptionRes: String?,
        val actionRes: String?,
        val actionId: Parcelable,
    ) : BaseEvent

    /**
     * Read progress in percent as shown on the screen. JvmField exposes it as a plain field to
     * Java callers, and progress is the same flow under another name.
     */
    @JvmField
    val authenticationProgress = MutableStateFlow(0)

    val progress: MutableStateFlow<Int> get() = authenticationProgress

    /**
     * Starts at Scanning; sendAction, dispatchAction and the reading methods replace it.
     */
    private val step = MutableStateFlow<Parcelable>(Scanning.INSTANCE)
    private val cardPresent = MutableStateFlow(false)
    private var wrapper: AuthadaWrapper? = null
    /**
     * Kept from start for later PIN changes, unblocking and restarts.
     */
    private var context: Context? = null
    /**
     * The session data handed over by startEidSession.
     */
    private var sessionData: Map<*, *> = emptyMap<Any, Any>()

    var isFinished = false

    override val documentType: String get() = "E_KYC"

    /**
     * Each of the three flows starts with a value, so the first state is Scanning, 0 and false.
     */
    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> =
        combine(step, authenticationProgress, cardPresent) { s, p, c -> EidViewState(s, p, c) }

    /** Starts the session; the screen gives its activity (the reader needs it). */
    fun start(wrapper: AuthadaWrapper, context: Context) {
        // The wrapper and context are stored before the session starts, so the callbacks and later
        // restarts can use them.
        this.wrapper = wrapper
        this.context = context
        isFinished = false
        showProgress(true)
        // The previous authentication is closed before the new one replaces it; this is what lets
        // a restart from onErrorAction begin a fresh session.
        wrapper.closeAuthentication()
        // The progress shown above stays until an error dialog or another call hides it.
        wrapper.authentication = Authentication.start(context, url, mobileToken, certificatePem, StartCallbackHandler(this))
    }

    suspend fun startEidSession(data: HashMap<*, *>, tokens: Array<String>) {
        sessionData = data
        // Only the number of tokens is logged, not the tokens themselves.
        EidLogger.log("Session started with ${tokens.size} extra tokens")
    }

    /**
     * Sets any step as given, unlike sendAction, which ignores ChangePin.
     */
    fun dispatchAction(action: Parcelable) {
        step.value = action
    }

    /**
     * ChangePin leaves the step unchanged; every other action becomes the new step.
     */
    fun sendAction(action: Parcelable) {
        when (action) {
            is ChangePin -> Unit
            else -> step.value = action
        }
    }

    /** Reads the card with the entered PIN (and CAN when asked). */
    fun authenticate(pinValue: String, can: String?) {
        // Does nothing while there is no authentication session, for example before start.
        val auth = wrapper?.authentication ?: return
        val pin = Pin(pinValue, can)
        // The step goes back to Scanning while the card is read; EidAuthCallback receives the same
        // Pin.
        step.value = Scanning.INSTANCE
        auth.authenticate(pin, EidAuthCallback(AuthCallbackHandler(this), pin))
    }

    fun changePin(oldPin: String, newPin: String) {
        // Needs the context from start and returns silently without it; an earlier PIN changer is
        // closed before the new one replaces it.
        val ctx = context ?: return
        step.value = PinChanging.INSTANCE
        wrapper?.closePinChanger()
        wrapper?.pinChanger = PinChanger.start(ctx, oldPin, newPin, PinChangeCallbackImpl(this))
    }

    fun unblock(puk: String) {
        // Needs the context from start and returns silently without it; an earlier unblocker is
        // closed before the new one replaces it.
        val ctx = context ?: return
        step.value = PinUnlocking.INSTANCE
        wrapper?.closeUnblocker()
        wrapper?.unblocker = Unblocker.start(ctx, puk, PinUnblockerCallbackImpl(this))
    }

    fun setCardPresent(present: Boolean) {
        cardPresent.value = present
    }

    fun handleCardCheckFailed(reason: CheckFailedReason, pin: Pin?) {
        // Handles only two reasons. One PIN try left asks for the PIN again with the CAN required,
        // and no eID card shows a dialog whose retry starts over. Any other reason does nothing
        // here.
        when (reason) {
            CheckFailedReason.ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED -> sendAction(RequestPin(SecretWrong.PIN_WRONG_ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED))
            CheckFailedReason.NO_EID_CARD -> showErrorDialog(
                text = "No eID card",
                reason = SNSEidExceptionReason.CardLost,
                titleRes = "sns_eid_error_cardLost_title",
                descriptionRes = "sns_eid_error_cardLost_subtitle",
                actionRes = "sns_oops_action_retry",
                actionId = EidMainAction.StartOver,
            )
        }
    }

    /**
     * The Pin is not passed on; both overloads ask for the PIN again with the given reason.
     */
    fun handleSecretWrong(secretWrong: SecretWrong, pin: Pin?) = handleSecretWrong(secretWrong)

    fun handleSecretWrong(secretWrong: SecretWrong) {
        EidLogger.log("Secret wrong: $secretWrong")
        sendAction(RequestPin(secretWrong))
    }

    fun handleNfcNotActive() = showNfcDisabled()

    fun showNfcDisabled() {
        // Hides the progress; the fragment then turns the event into a dialog whose retry starts
        // over.
        showProgress(false)
        fireEvent(NFCDisabledEvent.INSTANCE)
    }

    fun showError(text: String, actionId: Parcelable) =
        showErrorDialog(text, SNSEidExceptionReason.GeneralError, null, null, "sns_oops_action_retry", actionId)

    fun showError(text: String, reason: SNSEidExceptionReason, titleRes: String?, descriptionRes: String?, actionRes: String?, actionId: Parcelable) =
        showErrorDialog(text, reason, titleRes, descriptionRes, actionRes, actionId)

    /** An error with one description string; its button retries unless another action is given. */
    fun showErrorCoded(text: String, reason: SNSEidExceptionReason, descriptionRes: String?, actionId: Parcelable?) =
        showErrorDialog(text, reason, "sns_oops_title", descriptionRes ?: "sns_oops_subtitle", "sns_oops_action_retry", actionId ?: EidMainAction.StartOver)

    /**
     * With the defaults, the dialog button sends EkycResult. That action is not a restart,
     * CancelReading or RequestPuk, so onErrorAction finishes the screen without a result.
     */
    fun showGenericError(text: String, reason: SNSEidExceptionReason, descriptionRes: String? = null, actionId: Parcelable = EidMainAction.EkycResult) =
        showErrorCoded(text, reason, descriptionRes, actionId)

    /**
     * Uses the timeout description; by default the button starts over.
     */
    fun showMessageAndAct(text: String, actionId: Parcelable = EidMainAction.StartOver) =
        showErrorDialog(text, SNSEidExceptionReason.GeneralError, null, "sns_eid_error_timeout", "sns_oops_action_retry", actionId)

    fun showErrorDialog(
        text: String,
        reason: SNSEidExceptionReason,
        titleRes: String?,
        descriptionRes: String?,
        actionRes: String?,
        actionId: Parcelable,
    ) {
        // Every error dialog passes through here: it is logged, the progress is hidden and the
        // event is fired.
        EidLogger.log("Error: $text ($reason)")
        showProgress(false)
        fireEvent(EidErrorEvent(text, reason, titleRes, descriptionRes, actionRes, actionId))
    }

    /** The error dialog's button was pressed. */
    fun onErrorAction(actionId: Parcelable) {
        // StartOver and CloseAndRestart run start again with the kept wrapper and context, and do
        // nothing if start never ran. CancelReading goes back to the legal information. RequestPuk
        // becomes the step, so the screen asks for the PUK. Any other action finishes the screen
        // without a result.
        when (actionId) {
            is StartOver, is CloseAndRestart -> {
                val w = wrapper
                val ctx = context
                if (w != null && ctx != null) start(w, ctx)
            }
            is CancelReading -> step.value = EidMainAction.LegalInfo
            is RequestPuk -> step.value = actionId
            else -> fireEvent(FinishScreenEvent(withResult = false))
        }
    }

    /** The card was read: confirm the result with the server, then finish the step. */
    fun confirm(applicantId: String, result: String) {
        // On success the screen finishes with a result; on failure throwError is called with
        // E_KYC. Either way, the progress is hidden once the interactor's call returns.
        viewModelScope.launch {
            showProgress(true)
            interactor.confirm(applicantId, result)
                .onSuccess { fireEvent(FinishScreenEvent(withResult = true)) }
                .onFailure { throwError(it, documentType) }
            showProgress(false)
        }
    }

    /**
     * Closes the authentication, PIN changer and unblocker held by the wrapper before the base
     * class clears.
     */
    override fun onCleared() {
        wrapper?.closeAuthentication()
        wrapper?.closePinChanger()
        wrapper?.closeUnblocker()
        super.onCleared()
    }

    companion object {
        /**
         * Static entry point for Java callers.
         */
        @JvmStatic
        fun showNfcDisabled(viewModel: EidMainViewModel) = viewModel.showNfcDisabled()
    }
}

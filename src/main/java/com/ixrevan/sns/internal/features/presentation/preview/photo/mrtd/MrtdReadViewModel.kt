/*
 * Backs the MRTD read screen. It keeps the document type, set type and the skip and fallback
 * attempt limits in the SavedStateHandle, and it owns an NfcReader whose state feeds the view
 * state flow. User intents are routed to retry, skip or fallback. Reading is started with
 * mrtdRepository.collectMrtdState on the IO dispatcher from three places: retry, a Close when
 * skipping is allowed, and startReading, which is handed to ExitConfirmationViewModel. Errors from
 * the reader and from missing strings go to throwError, tagged with the set type.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewIntent
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.core.common.FinishEvent
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.presentation.nfc.NfcReader
import com.ixrevan.sns.internal.core.presentation.nfc.NfcState
import com.ixrevan.sns.internal.core.presentation.screen.base.StateProperty
import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdRepository
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCaseBase
import com.ixrevan.sns.internal.features.domain.utils.LoggerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

internal class MrtdReadViewModel(
    handle: SavedStateHandle,
    private val logger: LoggerUtils,
    private val idDocSetConfig: IdDocSetConfig,
    mrtdUseCase: MrtdUseCaseBase,
    private val mrtdRepository: MrtdRepository,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS or ViewModelConfig.APPLICANT)) {

    private val idDocType: String by StateProperty(handle, "STATE_IDDOCTYPE", idDocSetConfig.idDocType, false)
    private val idDocSetType: String by StateProperty(
        handle,
        "STATE_IDDOCSETTYPE",
        idDocSetConfig.idDocSet.type.value,
        false,
    )

    /**
     * When canSkip is false, the configured attemptsToSkip is ignored and Integer.MAX_VALUE is
     * used instead. With canSkip true and attemptsToSkip 3, the value is 3.
     */
    private val attemptsToSkip: Int by StateProperty(
        handle,
        "STATE_ATTEMPTS_TO_SKIP",
        if (idDocSetConfig.canSkip) idDocSetConfig.attemptsToSkip else Integer.MAX_VALUE,
        false,
    )

    private val attemptsToFallback: Int by StateProperty(
        handle,
        "STATE_ATTEMPTS_TO_FALLBACK",
        idDocSetConfig.attemptsToFallback,
        false,
    )

    /**
     * The reader reports failures through handleError, so they reach throwError together with
     * idDocSetType.
     */
    private val nfcReader = NfcReader(viewModelScope, handle, idDocSetConfig, mrtdUseCase, ::handleError)
    /**
     * startReading and a no-op lambda are passed as the two callbacks, so only one of them
     * restarts collection.
     */
    private val exitConfirmation = ExitConfirmationViewModel(
        viewModelScope,
        handle,
        ::startReading,
        { },
    )

    private val mrtdActions = MrtdEventDispatcher(this)

    init {
        viewModelScope.launch {
            LoggerUtils.logDebug(logger, "SNSMRTDReadViewModel", "Start to collect events")
        }
    }

    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> {
        val strings = state.strings
        // No view state can be built without strings, so the error is reported and an empty flow
        // is returned, leaving the screen with nothing to render.
        if (strings == null) {
            LoggerUtils.logError(logger, "SNSMRTDReadViewModel", "buildViewStateFlow: no strings or config")
            handleError(IllegalStateException("Empty strings"))
            return emptyFlow<Nothing>()
        }

        // The resolver yields null for a missing key, which lets resolverWithType fall through.
        // For example, the format "title_%s" with idDocType PASSPORT tries "title_PASSPORT" first
        // and then the fallback key.
        val resolver = strings::invoke
        // Looks up the key formatted with the document type, falling back to the plain key.
        val resolverWithType: (String, String) -> String? = { keyFormat, fallbackKey ->
            resolver(String.format(keyFormat, idDocType)) ?: resolver(fallbackKey)
        }

        return ViewStateFlow(nfcReader.state, resolver, resolverWithType, this)
    }

    override fun intent(intent: ViewIntent) {
        LoggerUtils.logDebug(logger, "SNSMRTDReadViewModel", "intent, $intent")
        when (intent) {
            is MrtdViewIntent -> {
                when (intent) {
                    MrtdViewIntent.RetryReadIntent -> {
                        // Progress is shown before the launch. Only the retry path passes true to
                        // collectMrtdState; every other call site passes false.
                        showProgress(true)
                        viewModelScope.launch(Dispatchers.IO) {
                            mrtdRepository.collectMrtdState(this, this@MrtdReadViewModel, true)
                        }
                    }
                    MrtdViewIntent.SkipIntent -> nfcReader.skip()
                    MrtdViewIntent.FallbackIntent -> nfcReader.fallback()
                }
            }
            else -> super.intent(intent)
        }
    }

    override fun onFinishCalled(reason: FinishEvent): Boolean {
        // Decides locally whether finishing may go ahead. Because of the && below,
        // super.onFinishCalled is not even called when this is false.
        val shouldFinish = when {
            nfcReader.state.value is NfcState -> true
            reason == FinishReason.Close -> {
                // If skipping is not allowed, Close raises the exit confirmation flag; otherwise
                // it shows progress and restarts state collection.
                if (!idDocSetConfig.canSkip) {
                    exitConfirmation.required = true
                } else {
                    showProgress(true)
                    viewModelScope.launch(Dispatchers.IO) {
                        mrtdRepository.collectMrtdState(this, this@MrtdReadViewModel, false)
                    }
                }

                // Close never finishes the screen from this branch; the confirmation or the
                // restarted collection handles what happens next.
                false
            }
            else -> true
        }

        return shouldFinish && super.onFinishCalled(reason)
    }

    private fun handleError(error: Throwable) {
        throwError(error, idDocSetType)
    }

    /**
     * Used as the exit confirmation callback and mirrors the Close path: it shows progress, then
     * collects the MRTD state on IO with false.
     */
    private fun startReading() {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) {
            mrtdRepository.collectMrtdState(this, this@MrtdReadViewModel, false)
        }
    }
}

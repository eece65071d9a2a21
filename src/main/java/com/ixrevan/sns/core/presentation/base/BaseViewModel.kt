package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.core.common.FinishEvent
import com.ixrevan.sns.internal.features.data.model.common.TranslationSet
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The base of the SDK's view models: one-off events for the screen, a progress flag and errors,
 * and the SDK strings.
 */
abstract class BaseViewModel(
    protected val dynamicRepository: DynamicRepository,
) : ViewModel() {

    /** An error the screen shows (and reports): what failed, in which document set. */
    data class ErrorEvent(
        val error: Any,
        val idDocSetType: String,
        val viewState: BaseViewModel2.SNSViewState?,
    ) : BaseEvent

    /** Asks the screen to close; the result, if any, goes to whoever opened it. */
    data class FinishScreenEvent(val withResult: Boolean) : BaseEvent

    private val eventChannel = Channel<BaseEvent>(Channel.UNLIMITED)

    /** Events in the order they were fired; each is delivered once. */
    val eventFlow: Flow<BaseEvent> = eventChannel.receiveAsFlow()

    private val progressState = MutableStateFlow(false)

    val progressFlow: StateFlow<Boolean> get() = progressState

    fun fireEvent(event: BaseEvent) {
        eventChannel.trySend(event)
    }

    fun showProgress(show: Boolean) {
        progressState.value = show
    }

    /**
     * Reports an error to the screen. The error is a Throwable, an ErrorInfo or another error
     * description; viewState names the screen to return to after the error, if any.
     */
    @JvmOverloads
    fun throwError(error: Any, idDocSetType: String, viewState: BaseViewModel2.SNSViewState? = null) {
        progressState.value = false
        fireEvent(ErrorEvent(error, idDocSetType, viewState))
    }

    /** The SDK strings for the session's language. */
    open suspend fun getStrings(): StringResolver = dynamicRepository.getStrings()

    /** The translations of the session's language; null when they cannot be loaded. */
    open suspend fun getConfig(): TranslationSet? = runCatching { dynamicRepository.getConfig() }.getOrNull()

    /** The string for the key; the key itself when the strings have none. */
    open suspend fun getString(key: String): String = getStrings().getString(key) ?: key

    /**
     * Called when the screen is about to close (back or close button). Returning false keeps it
     * open.
     */
    open fun onFinishCalled(reason: FinishEvent): Boolean = true
}

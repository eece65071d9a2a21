package com.ixrevan.sns.internal.core.presentation.nfc

import android.nfc.tech.IsoDep
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCaseBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A chip reading in progress. */
interface ReadState

/** Waiting for the chip to be held to the phone. */
object ListeningState : ReadState

/** The end of a chip reading. */
sealed class NfcState {
    /** The chip was read and its data sent. */
    object Done : NfcState()

    /** Reading failed (message), or is given up for the fallback document. */
    data class Failed(val message: String?, val fallback: IdDocSetConfig?) : NfcState()

    /** The reading was left out. */
    object Skipped : NfcState()
}

/** The continuation a chip read resumes (the reader's own name for it). */
interface NfcReadContinuation : Continuation<Any?> {
    companion object {
        fun wrap(continuation: Continuation<Any?>): NfcReadContinuation = object : NfcReadContinuation {
            override val context: CoroutineContext get() = continuation.context
            override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
        }
    }
}

/**
 * Reads a passport chip over NFC: listening until a tag is held to the phone, then reading it with
 * the step's reader; the outcome is an NfcState. Errors go to onError.
 */
class NfcReader(
    private val scope: CoroutineScope,
    private val handle: SavedStateHandle,
    private val config: IdDocSetConfig,
    private val useCase: MrtdUseCaseBase,
    private val onError: (Throwable) -> Unit,
) {
    private val mutableState = MutableStateFlow<Any?>(null)

    val state: StateFlow<Any?> get() = mutableState

    private var attempts: Int
        get() = handle.get<Int>("nfc_attempts") ?: 0
        set(value) {
            handle["nfc_attempts"] = value
        }

    fun listen() {
        mutableState.value = ListeningState
    }

    /** A tag was discovered: read it. */
    fun read(isoDep: IsoDep) {
        scope.launch {
            mutableState.value = ReadingProgressState(0)
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    useCase.readMrtd(isoDep, { progress: Any? -> mutableState.value = ReadingProgressState(progress as? Int ?: 0); Unit },
                        NfcReadContinuation.wrap(cont))
                }
                mutableState.value = NfcState.Done
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                attempts += 1
                val fallback = if (attempts >= config.attemptsToFallback) config else null
                mutableState.value = NfcState.Failed(e.message, fallback)
                onError(e)
            }
        }
    }

    fun skip() {
        mutableState.value = NfcState.Skipped
    }

    fun fallback() {
        mutableState.value = NfcState.Failed(null, config)
    }
}

package co.evvalio.android_sdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Map a `StateFlow` by transforming its current value into a new value of type `R` and producing
 * another `StateFlow`.
 *
 * - SharingStarted.Eagerly is used internally, meaning the mapping is resolved as soon as possible.
 *   Take into account that the mapping starts at the moment this is invoked.
 *
 * @param initialValue The value of type `R` that will emit first before the mapping function is
 * applied to the [StateFlow] value.
 *
 * @param transform Mapping function, run in the given [scope].
 */
internal fun <T, R> StateFlow<T>.mapStateFlow(
    scope: CoroutineScope,
    initialValue: R,
    transform: suspend (value: T) -> R
): StateFlow<R> { return this.map { transform(it) }
        .stateIn(scope, SharingStarted.Eagerly, initialValue)
}

/**
 * Collect a flow like with `collect`, but only collecting events when the [owner] lifecycle is in
 * `Lifecycle.State.CREATED` state, and suspending output until again is back to created or greater.
 */
internal fun <T> Flow<T>.repeatCollectWithWhenCreated(
    owner: LifecycleOwner,
    collector: FlowCollector<T>
): Job {
    // repeatOnLifecycle suspends until the owner is destroyed, so the returned Job stays active
    // until then. Cancel it to stop collecting sooner.
    return owner.lifecycleScope.launch {
        // The owner only drops below CREATED when it is destroyed, so this collects once from
        // creation until destruction rather than restarting.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) { this@repeatCollectWithWhenCreated.collect(collector) }
    }
}

/**
 * Collect a flow like with `collect`, but only collecting events when the [owner] lifecycle is in
 * `Lifecycle.State.RESUMED` state, and suspending output until again is back to resumed.
 */
internal fun <T> Flow<T>.repeatCollectWithWhenResumed(
    owner: LifecycleOwner,
    collector: FlowCollector<T>
): Job {
    return owner.lifecycleScope.launch {
        // Collection is cancelled at every pause and restarted on resume, so a cold flow runs
        // again from its start and a StateFlow delivers its current value again each time.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { this@repeatCollectWithWhenResumed.collect(collector) }
    }
}

/**
 * Collect a flow like with `collect`, but only collecting events when the [owner] lifecycle is in
 * `Lifecycle.State.STARTED` state, and suspending output until again is back to started or greater.
 */
internal fun <T> Flow<T>.repeatCollectWithWhenStarted(
    owner: LifecycleOwner,
    collector: FlowCollector<T>
): Job {
    return owner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and restarts from the
        // beginning when it is started again.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { this@repeatCollectWithWhenStarted.collect(collector) }
    }
}

/**
 * This [MutableSharedFlow] is used for handling any event that has to render only once on any screen,
 * as replaying a [SharedFlow] will lead to show the same single event more than once.
 * It buffers at most one undelivered event; on overflow the oldest one is dropped.
 */
internal fun <T> singleEventFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

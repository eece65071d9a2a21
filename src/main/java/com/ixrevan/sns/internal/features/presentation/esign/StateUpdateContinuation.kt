package com.ixrevan.sns.internal.features.presentation.esign

/**
 * Returns a copy of the state with the update flag set.
 */
fun StateUpdateContinuation(state: ESignState): ESignState {
    // Every other field keeps its current value.
    return state.copy(isUpdated = true)
}

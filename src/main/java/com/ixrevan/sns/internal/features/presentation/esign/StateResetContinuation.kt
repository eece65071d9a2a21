package com.ixrevan.sns.internal.features.presentation.esign

/**
 * Returns a copy of the state with the reset flag set.
 */
fun StateResetContinuation(state: ESignState): ESignState {
    // Every other field keeps its current value.
    return state.copy(isReset = true)
}

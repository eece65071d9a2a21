package com.ixrevan.sns.internal.core.common

/**
 * Why a screen is asked to close. FinishReason itself is the back button; FinishReason.Close is
 * the close button.
 */
sealed interface FinishEvent

object FinishReason : FinishEvent {
    object Close : FinishEvent

    override fun toString() = "Back"
}

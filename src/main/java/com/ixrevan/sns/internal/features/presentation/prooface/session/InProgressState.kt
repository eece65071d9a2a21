/*
 * Session state that pairs a SessionStatus with an AnswerType, and prints both fields through a
 * short toString.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.common.AnswerType

internal data class InProgressState(val status: SessionStatus, val answer: AnswerType) : SessionState {
    override fun toString(): String = "InProgress(status=$status, answer=$answer)"
}

package com.ixrevan.sns.internal.core.presentation.widget

/** The state of a verification step as its icon shows it. */
enum class SNSStepState {
    INIT,
    PENDING,
    APPROVED,
    REJECTED,
}

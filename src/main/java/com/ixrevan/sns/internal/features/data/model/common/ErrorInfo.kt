package com.ixrevan.sns.internal.features.data.model.common

/** An error to show on the error screen, with the exception that caused it. */
data class ErrorInfo(val error: Throwable)

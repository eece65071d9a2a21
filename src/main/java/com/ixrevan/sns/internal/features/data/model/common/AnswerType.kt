package com.ixrevan.sns.internal.features.data.model.common

/**
 * The review answer the server gives for a step or a liveness session.
 */
enum class AnswerType(val value: String) {
    Green("GREEN"),
    Red("RED"),
    Yellow("YELLOW"),
    Error("ERROR"),
}

/*
 * Describes sending chat content with optional string attributes; each instance draws a random
 * request id.
 */
package com.amazonaws.ivs.chat.messaging.requests

import java.util.UUID

data class SendMessageRequest(
    val content: String,
    val attributes: Map<String, String>? = null
) {

    internal val action = RequestAction.SEND_MESSAGE
    val requestId = UUID.randomUUID().toString()

}

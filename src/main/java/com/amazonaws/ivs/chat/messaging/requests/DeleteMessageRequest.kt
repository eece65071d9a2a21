/*
 * Describes deleting a chat message, serialized with its id under the JSON key "Id"; each instance
 * draws a random request id.
 */
package com.amazonaws.ivs.chat.messaging.requests

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class DeleteMessageRequest(
    @SerializedName("Id")
    val messageId: String,
    val reason: String? = null
) {

    internal val action = RequestAction.DELETE_MESSAGE
    val requestId = UUID.randomUUID().toString()

}

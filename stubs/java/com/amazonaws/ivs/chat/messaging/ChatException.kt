/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here). */
package com.amazonaws.ivs.chat.messaging

import com.amazonaws.ivs.chat.messaging.entities.ChatError

/**
 * A rejected request as an exception.
 */
class ChatException(val error: ChatError) : Exception(error.errorMessage)

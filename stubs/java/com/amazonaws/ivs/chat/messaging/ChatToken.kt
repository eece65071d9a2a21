/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here). */
package com.amazonaws.ivs.chat.messaging

import java.util.Date

/**
 * A chat token from the app's backend, with its optional expiry times.
 */
data class ChatToken(
    val token: String,
    val sessionExpirationTime: Date? = null,
    val tokenExpirationTime: Date? = null,
)

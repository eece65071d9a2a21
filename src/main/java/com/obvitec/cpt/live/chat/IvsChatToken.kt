/*
 * A chat token string with optional session and token expiry times, both null unless supplied.
 */
package com.obvitec.cpt.live.chat

import java.util.Date

data class IvsChatToken(
    val token: String,
    val sessionExpirationTime: Date? = null,
    val tokenExpirationTime: Date? = null,
)

/*
 * Carries a chat token with its region and two expiry times, all nullable strings.
 */
package com.obvitec.cpt.entity

data class LiveChatTokenEntity(
    val token: String? = null,
    val region: String? = null,
    val sessionExpirationTime: String? = null,
    val tokenExpirationTime: String? = null
)

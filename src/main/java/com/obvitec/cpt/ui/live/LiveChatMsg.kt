/*
 * Holds one live chat message's text, sender display data and role.
 */
package com.obvitec.cpt.ui.live

data class LiveChatMsg(
    val id: String,
    val nickname: String,
    val content: String,
    val avatarUrl: String? = null,
    val role: LiveChatRole = LiveChatRole.USER,
    val userId: String? = null,
)

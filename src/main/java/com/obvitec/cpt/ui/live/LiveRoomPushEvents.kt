/*
 * Recognises and reads custom IVS chat events for the live room. Event names are compared ignoring
 * case, and a name matches a constant with or without the "custom:" prefix. Message text and the
 * target user id are read from event attributes by trying known key lists in order.
 */
package com.obvitec.cpt.ui.live

import com.amazonaws.ivs.chat.messaging.entities.ChatEvent

/**
 * IVS 聊天自定义事件名。
 */
internal object LiveRoomPushEvents {
    const val ANNOUNCEMENT_EVENT = "custom:ANNOUNCEMENT"
    const val RISK_WARNING_EVENT = "custom:RISK_WARNING"
    const val TIPS_EVENT = "custom:TIPS"
    const val MUTE_ALL_EVENT = "custom:MUTE_ALL"
    const val UNMUTE_ALL_EVENT = "custom:UNMUTE_ALL"
    /** 主播下播广播 */
    const val STREAM_STOPPED_EVENT = "custom:STREAM_STOPPED"

    /** 被踢/禁用 */
    const val USER_BANNED_EVENT = "USER_BANNED"

    /**
     * Keys are tried in this order, and the first one with a non-blank value wins.
     */
    val USER_ID_KEYS = listOf("userId", "user_id", "uid", "targetUserId")

    val TEXT_KEYS =
        listOf(
            "content",
            "message",
            "text",
            "body",
            "tip",
            "tips",
            "announcement",
            "warning",
        )

    /**
     * Blank values become null, and other values are returned trimmed.
     */
    fun getTrimmedAttribute(
        map: Map<String, String>,
        key: String,
    ): String? = map[key]?.takeIf { it.isNotBlank() }?.trim()

    /** 自定义事件文案：优先常用字段名，其次「非 type / eventName」的第一条非空属性值 */
    fun extractMessageText(event: ChatEvent): String {
        val m = event.attributes ?: return ""
        for (k in TEXT_KEYS) {
            val v = m[k]
            if (!v.isNullOrBlank()) return v.trim()
        }
        // As a fallback, the first non-blank value under any other key is returned, in the map's
        // iteration order.
        for ((k, v) in m) {
            if (v.isBlank()) continue
            if (k.equals("type", ignoreCase = true) || k.equals("eventName", ignoreCase = true)) continue
            return v.trim()
        }
        return ""
    }

    fun getEventNameOrEmpty(event: ChatEvent): String = event.eventName?.trim().orEmpty()

    fun matchesEventName(
        event: ChatEvent,
        expected: String,
    ): Boolean {
        val name = getEventNameOrEmpty(event)
        if (name.equals(expected, ignoreCase = true)) return true
        // For example, expected "custom:TIPS" accepts "TIPS", "tips" or "Custom:Tips". An expected
        // value without the prefix, such as "USER_BANNED", also accepts "custom:USER_BANNED".
        val suffix = expected.removePrefix("custom:")
        return name.equals(suffix, ignoreCase = true) ||
            name.equals("custom:$suffix", ignoreCase = true)
    }

    /**
     * 禁用事件中的 user 是否与当前登录用户一致。
     * 无属性或缺 userId 字段时视为一致。
     */
    fun matchesUserId(
        event: ChatEvent,
        userId: String?,
    ): Boolean {
        val m = event.attributes ?: return true
        val targetId =
            USER_ID_KEYS.asSequence()
                .mapNotNull { k -> getTrimmedAttribute(m, k) }
                .firstOrNull()
                ?: return true
        // A target id exists at this point, so a null or blank current user never matches.
        // Otherwise the trimmed id must equal userId exactly.
        return !userId.isNullOrBlank() && targetId == userId
    }
}

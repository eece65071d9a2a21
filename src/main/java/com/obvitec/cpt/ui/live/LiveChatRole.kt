package com.obvitec.cpt.ui.live

/**
 * Who a chat line comes from: a viewer, the streamer or an admin, or a system line (tips,
 * announcement, risk notice) shown in its own style.
 */
enum class LiveChatRole {
    USER,
    STREAMER,
    ADMIN,
    TIPS,
    ANNOUNCEMENT,
    RISK
}

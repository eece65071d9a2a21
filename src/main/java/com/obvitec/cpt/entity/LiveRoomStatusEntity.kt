/*
 * Holds one live room's status as nullable fields, each defaulting to null, and derives booleans
 * and display strings from them through computed getters. The derived values are recomputed on
 * each access and never change the stored fields. isAllMuted and isLive compare integer codes
 * against 1, so null or any other code reads as false.
 */
package com.obvitec.cpt.entity

/**
 * 直播间状态信息
 */
data class LiveRoomStatusEntity(
    // 基础信息
    val liveRoomId: Long? = null,                        // 直播间ID
    val playbackUrl: String? = null,                     // 播放地址
    
    // 观看人数统计
    val viewerCount: Long? = null,                       // 当前观看人数
    val totalViewerCount: Long? = null,                  // 总观看人数（累计）
    val peakViewerCount: Long? = null,                   // 峰值观看人数
    
    // 直播时长信息
    val streamDurationSeconds: Long? = null,             // 推流时长（秒）
    val streamStartTime: String? = null,                 // 推流开始时间
    val timeZone: String? = null,                        // 时区
    
    // 直播状态
    val allMuted: Int? = null,                          // 全员禁言：1=是
    val liveStatus: Int? = null,                        // 直播状态：1=直播中
    val monitorStatus: Int? = null,                     // 监控状态
    val health: String? = null,                         // 健康状况
    
    // 主播信息
    val streamerId: Long? = null,                        // 主播ID
    val streamerName: String? = null,                   // 主播姓名
    
    val streamerAvatar: String? = null,                  // 主播头像URL
    
    // 直播间信息
    val showAvatar: String? = null,                      // 直播间展示头像URL
    val title: String? = null,                           // 直播间标题
    val description: String? = null,                     // 直播间描述
    val intro: String? = null,                           // 直播间简介
) {
    // 计算属性
    val isAllMuted: Boolean get() = allMuted == 1
    val isLive: Boolean get() = liveStatus == 1

    /**
     * Example: showAvatar " " with streamerAvatar "a.png" yields "a.png"; if both are null or
     * blank, the result is null.
     */
    val displayAvatar: String?
        /**
         * 获取显示头像（showAvatar 优先，其次主播头像；空白视为无）
         */
        get() = showAvatar?.takeIf { it.isNotBlank() } ?: streamerAvatar?.takeIf { it.isNotBlank() }
    
    /**
     * Gives an empty string when streamerName is null, so callers always get a non-null String.
     */
    val streamerNameOrEmpty: String get() = streamerName.orEmpty()
}

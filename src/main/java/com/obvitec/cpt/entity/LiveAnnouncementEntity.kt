/*
 * Models a live-room announcement whose type is a string code, to be compared after trimming
 * against the constants below.
 */
package com.obvitec.cpt.entity

data class LiveAnnouncementEntity(
    val id: Long? = null,
    val liveRoomId: Long? = null,
    val announcementType: String? = null,
    val content: String? = null,
    val createTime: String? = null
) {
    /**
     * A null type yields an empty string, never null.
     */
    fun getTrimmedAnnouncementType(): String = announcementType?.trim().orEmpty()

    companion object {
        const val TYPE_ANNOUNCEMENT = "1"
        const val TYPE_RISK = "2"
        const val TYPE_TIPS = "3"
    }
}

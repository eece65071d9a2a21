/*
 * Holds one live plan record with nullable fields and derives display values from it: image URLs
 * with fallbacks, a numeric status parsed from text, an activity flag, and a start time in
 * milliseconds.
 */
package com.obvitec.cpt.entity

data class LivePlanEntity(
    val id: Long? = null,
    val liveRoomId: Long? = null,
    val title: String? = null,
    val intro: String? = null,
    val startTime: String? = null,
    val startTimestamp: Any? = null,
    val timeZone: String? = null,
    val streamerId: Long? = null,
    val streamerName: String? = null,
    val streamerAvatar: String? = null,
    val showAvatar: String? = null,
    val banner: String? = null,
    val showBanner: String? = null,
    val playbackUrl: String? = null,
    val peakViewerCount: Long? = null,
    val viewerCount: Long? = null,
    val allMuted: Int? = null,
    val planStatus: Int? = null,
    val liveStatus: Int? = null,
    val planLiveStatus: String? = null,
    val typeName: String? = null,
    val duration: String? = null,
    val wishCount: Long? = null,
    val wished: Boolean? = null,
    val reserveCount: Int? = null,
    val liveFlag: Int? = null,
    val livingFlag: Int? = null
) {

    /**
     * Returns showAvatar unless it is null or blank, then streamerAvatar under the same test,
     * otherwise null.
     */
    fun resolveAvatar(): String? {
        return showAvatar?.takeIf { it.isNotBlank() }
            ?: streamerAvatar?.takeIf { it.isNotBlank() }
    }

    fun resolveBanner(): String? {
        return showBanner?.takeIf { it.isNotBlank() }
            ?: banner?.takeIf { it.isNotBlank() }
    }

    val streamerNameOrEmpty: String
        get() = streamerName.orEmpty()

    val isStatusFive: Boolean
        get() = planLiveStatusCode == 5

    val isStatusThree: Boolean
        get() = planLiveStatusCode == 3

    /**
     * Status codes 1, 2 and 4 count as active, and 3 and 5 as inactive; a null, unparseable or
     * other code falls back to planStatus or liveStatus equalling 1.
     */
    val isActive: Boolean
        get() {
            val code = planLiveStatusCode
            if (code == 1 || code == 2 || code == 4) return true
            if (code == 3 || code == 5) return false
            return planStatus == 1 || liveStatus == 1
        }

    /**
     * Parsing through Double accepts "2.0" as 2 and truncates "2.7" to 2; non-numeric text gives
     * null.
     */
    val planLiveStatusCode: Int?
        get() = planLiveStatus?.toDoubleOrNull()?.toInt()

    // Values below 10^12 are taken as seconds and converted to milliseconds.
    val startTimeMillis: Long?
        get() {
            val raw = startTimestamp ?: return null
            // Numbers, numeric strings and other values whose text is numeric are accepted;
            // fractions are truncated, and zero, negative or unparseable values give null.
            val value = when (raw) {
                is Number -> raw.toLong()
                is String -> raw.trim().toDoubleOrNull()?.toLong()
                else -> raw.toString().trim().toDoubleOrNull()?.toLong()
            }?.takeIf { it > 0L }
            if (value != null) {
                // For example, 1700000000 becomes 1700000000000, while 1700000000000 is returned
                // unchanged.
                return if (value < 1_000_000_000_000L) value * 1000L else value
            }
            return null
        }

}

/*
 * Maps three nullable flags to non-null booleans; living and allMuted read as false unless
 * explicitly true.
 */
package com.obvitec.cpt.entity

data class LiveRoomStatusSummaryEntity(
    val living: Boolean? = null,
    val canEnter: Boolean? = null,
    val allMuted: Boolean? = null
) {
    val isLiving: Boolean get() = living == true
    // 未明确禁止（null 或 true）即可进入
    val isCanEnter: Boolean get() = canEnter != false
    val isAllMutedTrue: Boolean get() = allMuted == true
}

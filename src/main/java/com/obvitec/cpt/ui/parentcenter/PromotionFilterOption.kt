/*
 * Filter choice pairing a shown label with its API value.
 */
package com.obvitec.cpt.ui.parentcenter

data class PromotionFilterOption(
    val id: String,
    val label: String,
    val apiValue: String,
    val inviteLink: String? = null,
    val accountId: Long? = null
)

package com.ixrevan.sns.internal.features.data.model.common.remote.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One field of a server-defined form (questionnaire, applicant data, e-sign data): its name,
 * texts, input type, whether it is required and, for choices, its options.
 */
@Serializable
data class FieldResponse(
    val name: String? = null,
    val title: String? = null,
    val hint: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val example: String? = null,
    val isHtmlLabel: Boolean? = null,
    val options: List<Option>? = null,
) {
    @Serializable
    data class Option(
        val value: String? = null,
        val label: String? = null,
        val extra: JsonElement? = null,
    )
}

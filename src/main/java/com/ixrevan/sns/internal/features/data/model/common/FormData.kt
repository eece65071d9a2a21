package com.ixrevan.sns.internal.features.data.model.common

import kotlinx.serialization.Serializable

/** A filled questionnaire: its sections by id, each with its answered items by id. */
@Serializable
data class FormData(
    @JvmField val id: String? = null,
    @JvmField val sections: Map<String, FormSection> = emptyMap(),
)

@Serializable
data class FormSection(@JvmField val items: Map<String, FormField> = emptyMap())

/** One answer: a single value, or several for multi-value items. */
@Serializable
data class FormField(
    @JvmField val value: String? = null,
    @JvmField val values: List<String>? = null,
)

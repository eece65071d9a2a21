package com.ixrevan.sns.internal.features.data.model.common

import kotlinx.serialization.Serializable

/**
 * The applicant as the SDK sees it: identity, contact data and the document types its level
 * requires.
 */
@Serializable
data class ApplicantData(
    val id: String,
    val email: String? = null,
    override val phone: String? = null,
    val country: String? = null,
    val requiredIdDocs: List<RequiredDocType> = emptyList(),
) : PhoneInputType {

    /** A phone the applicant already has is kept, not entered again. */
    override val phoneLocked: Boolean
        get() = !phone.isNullOrBlank()

    fun findDataType(type: DataTypeModel): RequiredDocType? = requiredIdDocs.firstOrNull { it.type == type.value }

    fun id(): String = id
}

/** One document type the level asks for. */
@Serializable
data class RequiredDocType(
    val type: String,
    val isRequired: Boolean = true,
    val countries: List<String>? = null,
    val docTypes: List<String>? = null,
)
